/*
 * Defines the callbacks that the viewer view model fires when its state changes. Every callback
 * has an empty default body, so an implementer overrides only the events it handles.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.base

import app.calredex.CalreDexInitConfigurationResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerUserResult

/**
 * Listeners are registered through addTab. Each setter in the view model calls one of these
 * callbacks on every listener in its list, in the order they were added.
 */
interface LiveViewerListener {
    fun onCurrentItemChanged(item: CalreDexViewerUserResult) {}
    fun onPositionChanged(position: Long) {}
    fun onScreenOnChanged(screenOn: Boolean) {}
    fun onFullscreenChanged(fullscreen: Boolean) {}
    fun onBlockedChanged(blocked: Boolean) {}
    fun onControlsVisibilityChanged(visible: Boolean) {}
    fun onChatVisibilityChanged(visible: Boolean) {}
    fun onLikeChanged(liked: Boolean) {}
    fun onSoundChanged(sound: Boolean) {}
    fun onReplayChanged(replay: Boolean) {}
    fun onMutedChanged(muted: Boolean) {}
    fun onLoadingChanged(loading: Boolean) {}
    fun onPausedChanged(paused: Boolean) {}
    fun onPlayerChanged(result: CalreDexInitConfigurationResult) {}
    fun onDataRefreshed() {}
    fun onDimmedChanged(dimmed: Boolean) {}
}
