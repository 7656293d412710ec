/*
 * Declares player callbacks for preparation, play start, pause, stop, seek start and end, plus two
 * that receive a Player.PlayerState with its playWhenReady flag.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip;

import org.jetbrains.annotations.NotNull;
import com.naver.zentemex.player.Player;

public interface OverlayPipPlayerListener {

    void onPrepared();

    void onPaused();

    void onRenderStateChanged(@NotNull Player.PlayerState playerState, boolean playWhenReady);

    void onSeekStarted();

    void onSeekEnded();

    void onPlayerStateUpdated(@NotNull Player.PlayerState state, boolean playWhenReady);

    void onPlayStarted();

    void onStop();
}
