/*
 * Declares the setters that change player and screen state. It extends ViewerBaseState, so an
 * implementer of this interface also provides the getters for the same values.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.base;

import com.naver.zentemex.player.Player;
import com.naver.zentemex.player.LatencyMode;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 공통 재생 동작 및 UI 토글 인터페이스
 */
public interface ViewerBaseActions extends ViewerBaseState {
    void setLandscape(boolean landscape);
    void setSeeking(boolean seeking);
    void setTabVisible(boolean visible);
    /**
     * PiP and fullscreen are set together in one call rather than through two separate setters.
     */
    void setPipAndFullscreen(boolean pip, boolean fullscreen);
    void seekTo(long playTime);
    void setStartTime(long time);
    void setLoading(boolean loading);
    void setReady(boolean ready);
    void setPlaybackState(@NotNull Player.PlayerState playbackState);
    void setKeepScreenOn(boolean keepScreenOn);
    void setLive(boolean isLive);
    /**
     * Null is accepted here, matching the nullable value returned by getResolution.
     */
    void setResolution(@Nullable Pair<Integer, Integer> resolution);
    void setChatEnabled(boolean enabled);
    void setSubtitleVisible(boolean visible);
    void setMuteState(boolean muted);
    void setPlayerEvent(@NotNull LatencyMode info);
    void reload();
    void setCoupon(boolean coupon);
    void setErrorState(boolean error);
}
