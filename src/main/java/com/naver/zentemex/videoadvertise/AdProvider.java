/*
 * An ad source's lifecycle, with init, container attachment, prepare and release. It has separate
 * add and remove pairs for AdException and AdEvent listeners and a nullable last error.
 */
package com.naver.zentemex.videoadvertise;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdProvider {

    void init();

    void attachContainer(@NotNull AdContainer container);

    void prepare();

    void addEventListener(@NotNull AdException.AdExceptionListener eventListener);

    void removeEventListener(@NotNull AdException.AdExceptionListener eventListener);

    void addAdEventListener(@NotNull AdEvent.AdEventListener eventListener);

    void removeAdEventListener(@NotNull AdEvent.AdEventListener eventListener);

    void release();

    @Nullable
    AdInfo getLastError();
}
