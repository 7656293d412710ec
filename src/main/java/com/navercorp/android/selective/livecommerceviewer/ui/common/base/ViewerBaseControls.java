/*
 * Declares setters for player controls: fullscreen, PiP, buffering, mute, caption configuration
 * and channel information, where the caption and channel values may be null. It extends
 * ViewerBaseState, so implementers also provide the matching getters.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.base;

import app.calredex.CalreDexInitConfigurationResult;

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerUserResult;

import org.jetbrains.annotations.Nullable;

/**
 * 플레이어 UI 컨트롤 전환을 위한 인터페이스
 */
public interface ViewerBaseControls extends ViewerBaseState {
    void setFullscreen(boolean visible);
    void setPipMode(boolean isPip);
    void setBuffering(boolean buffering);
    void setCaptionInfo(@Nullable CalreDexInitConfigurationResult value);
    void setChannelInfo(@Nullable CalreDexViewerUserResult value);
    void setMuted(boolean muted);
}
