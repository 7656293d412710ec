/*
 * Declares the read side of viewer state, which the actions, controls and listener interfaces
 * extend. Most values are exposed as LiveData so observers are notified of changes, while start
 * time, live flag, duration, playback state, resolution and request info are returned as plain
 * values. It also keeps a list of LiveViewerListener tabs that addTab grows and clearTabs empties.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.base;

import androidx.lifecycle.LiveData;

import app.calredex.CalreDexInitConfigurationResult;

import com.naver.zentemex.player.Player;
import com.naver.zentemex.player.LatencyMode;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo;
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerUserResult;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 공통 기본 상태 접근 인터페이스
 */
public interface ViewerBaseState {

    @NotNull List<LiveViewerListener> getTabList();

    /**
     * 재생 위치
     */
    long getStartTime();

    /**
     * Fullscreen mode
     */
    @NotNull LiveData<Boolean> getFullscreen();

    /**
     * Pip mode
     */
    @NotNull LiveData<Boolean> getPipMode();

    /**
     * 플레이어 상태
     */
    @NotNull LiveData<Boolean> getErrorState();
    @NotNull LiveData<Boolean> getReady();
    @NotNull LiveData<Boolean> getBuffering();
    @NotNull LiveData<Boolean> isSeeking();
    boolean isLive();
    long getDuration();
    @NotNull
    Player.PlayerState getPlaybackState();
    /**
     * An observable stream of playback states, alongside the single snapshot returned by
     * getPlaybackState.
     */
    @NotNull LiveData<Player.PlayerState> getPlaybackEvents();
    /**
     * May be null, so callers must check it before reading either integer of the pair.
     */
    @Nullable Pair<Integer, Integer> getResolution();
    @NotNull LiveData<Boolean> getKeepScreenOn();
    @NotNull LiveData<Boolean> getChatVisibility();

    @NotNull LiveData<Boolean> getChatEnabled();
    @NotNull LiveData<Boolean> getSubtitleVisible();

    /**
     * 요청 정보
     */
    @NotNull
    CalreDexViewerRequestInfo getRequestInfo();

    /**
     * 채널
     */
    @NotNull LiveData<CalreDexViewerUserResult> getChannelInfo();

    @NotNull LiveData<Boolean> getMuteState();
    @NotNull LiveData<Boolean> getEventState();

    /**
     * 자막
     */
    @NotNull LiveData<CalreDexInitConfigurationResult> getCaptionState();

    /**
     * UI 상태
     */
    @NotNull LiveData<Boolean> getControlsVisible();
    @NotNull LiveData<Boolean> getLoading();
    @NotNull LiveData<Boolean> getLoadingOverlay();
    @NotNull LiveData<LatencyMode> getPlayerEvent();

    /**
     * 가로 보기 상태.
     */
    @NotNull LiveData<Boolean> getLandscape();

    /**
     * Adds one listener to the list returned by getTabList, and clearTabs empties that list.
     */
    void addTab(@NotNull LiveViewerListener tab);
    void clearTabs();
    /**
     * Drops the tabs when the owning view model is cleared.
     */
    void release();
    void refresh();
}
