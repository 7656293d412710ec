/*
 * A single ad event: a type from the nested enum, string-to-string extras, optional untyped data
 * and an optional error carried as AdInfo, delivered through AdEventListener.onAdEvent.
 */
package com.naver.zentemex.videoadvertise;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdEvent {

    interface AdEventListener {
        void onAdEvent(@NotNull AdEvent adEvent);
    }

    @NotNull
    AdEventType getType();

    @NotNull
    Map<String, String> getExtras();

    @Nullable
    Object getData();

    @Nullable
    AdInfo getError();

    /**
     * Kinds cover playback progress and quartiles, user clicks and touches, ad break notices,
     * metadata loading and host lifecycle changes.
     */
    enum AdEventType {
        ALL_ADS_COMPLETED,
        LOG,
        CLICKED,
        COMPLETED,
        CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED,
        FIRST_QUARTILE,
        IMPRESSION,
        MIDPOINT,
        PAUSED,
        RESUMED,
        SKIPPED,
        START,
        ICON_CLICKED,
        THIRD_QUARTILE,
        LOADED,
        PROGRESS,
        SHOW_AD_BREAK_NOTICE,
        HIDE_AD_BREAK_NOTICE,
        SCHEDULED,
        AD_META_LOADED,
        STREAM_AD_CLICKED,
        TOUCH_EVENT,
        HOST_SUSPENDED,
        HOST_RESTORED,
        HOST_PAUSED,
        HOST_RESUMED
    }

}
