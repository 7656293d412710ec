/*
 * Adds transport controls, muting, skipping, event dispatch and a playing-state check on top of
 * AdProvider; seekTo takes milliseconds.
 */
package com.naver.zentemex.videoadvertise;

import org.jetbrains.annotations.NotNull;

public interface AdPlaybackController extends AdProvider {

    void start();

    void stop();

    void showAdView();

    void pause();

    void resumeAd();

    void seekTo(long msec);

    void mute();

    void unmute();

    void skip();

    void dispatchAdEvent(@NotNull AdEvent adEvent);

    void setAdMode(@NotNull AdStateNotifier notifier);

    boolean isPlaying();

    void reset();
}
