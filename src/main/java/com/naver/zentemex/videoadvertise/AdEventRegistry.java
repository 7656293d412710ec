/*
 * Adds and removes handlers per string event type; each handler takes errors as AdInfo and events
 * as AdException.
 */
package com.naver.zentemex.videoadvertise;

import org.jetbrains.annotations.NotNull;

public interface AdEventRegistry {

    void addEventListener(@NotNull String type, @NotNull AdEventHandler listener);

    void removeEventListener(@NotNull String type, @NotNull AdEventHandler listener);

    interface AdEventHandler {
        void onError(@NotNull AdInfo adInfo);

        void onEvent(@NotNull AdException adEvent);
    }

}
