package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip;

import com.naver.zentemex.player.Player;

/**
 * Player events forwarded from the overlay PiP player.
 */
public interface OverlayPipPlayerListener {

    void onPrepared();

    void onPaused();

    void onRenderStateChanged(@ya.d_2 Player.PlayerState playerState, boolean playWhenReady);

    void onSeekStarted();

    void onSeekEnded();

    void onPlayerStateUpdated(@ya.d_2 Player.PlayerState state, boolean playWhenReady);

    void onPlayStarted();

    void onStop();
}
