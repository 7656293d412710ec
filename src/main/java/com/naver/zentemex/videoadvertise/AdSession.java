/*
 * Groups one ad session's data, player, container and extended provider; every getter may return
 * null.
 */
package com.naver.zentemex.videoadvertise;

import org.jetbrains.annotations.Nullable;

public interface AdSession {

    @Nullable
    public Object getAdData();

    @Nullable
    public AdPlaybackController getAdPlayer();

    @Nullable
    public AdContainer getAdContainer();

    @Nullable
    public ExtendedAdProvider getExtendedAdProvider();
}
