/*
 * Declares player callbacks, each with an empty default body, so an implementer overrides only the
 * events it cares about. PlayerListenerSet holds listeners and routes generic PlayerEvent
 * notifications to onPlayerEvent. The remaining methods carry typed state such as visibility, full
 * screen, lock, mute or seek progress.
 */
package com.naver.zentemex.ui.listener

import android.widget.SeekBar
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.ui.EndScreenAction
import com.naver.zentemex.ui.component.DrawingSeekProgressBar
import com.naver.zentemex.ui.component.Side
import com.naver.zentemex.ui.component.multiview.MultiViewContainer

interface PlayerListener {

    fun onClicked() {}

    fun onPrepared() {}

    fun onCompleted() {}

    /**
     * position and duration come as a pair so a listener can derive progress; for example, 30000
     * of 120000 is a quarter.
     */
    fun onTimeChanged(position: Long, duration: Long) {}

    fun onVisibilityChanged(visible: Boolean) {}

    fun onFullScreenChanged(fullScreen: Boolean) {}

    fun onDoubleTapAction(doubleTapAction: Side, amount: Float) {}

    fun onDoubleTapActionAmount(doubleTapAction: Side, amount: Float, count: Int) {}

    fun onScaleModeChanged(scaleMode: Int) {}

    fun onCastEvent(castEvent: CastEvent) {}

    fun onPlayerEvent(event: PlayerEvent) {}

    fun onLockChanged(locked: Boolean) {}

    fun onNextButtonChanged(visible: Boolean, nextButtonType: OverlayType) {}

    fun onReplyButtonChanged(visible: Boolean, replyButtonType: PlaybackEndEvent) {}

    fun onViewModeChanged(type: MultiViewContainer.LayoutType) {}

    fun onSeekBarProgressChanged(
        drawingSeekBar: DrawingSeekProgressBar,
        progress: Int,
        detail: Boolean
    ) {
    }

    fun onSeekBarChanged(seekBar: SeekBar, progress: Int, isTouchStart: Boolean, fromUser: Boolean) {

    }

    fun onFinishRequested(finishBehavior: EndScreenAction) {}

    fun onMuteChanged(muted: Boolean) {}

    /**
     * From here on NoOpPlayerListener adds no overrides, so its subclasses get these defaults
     * directly.
     */
    fun onNextVideo() {}

    fun onHideControls() {}

    fun onReplay() {}

    fun onHoverZoomStart() {}

    fun onHoverZoomEnd() {}

    fun onSeekBarStartTrackingTouch() {}

    fun onSeekBarStopTrackingTouch() {}

    fun onProgressChanged(position: Long, duration: Long) {}

    fun onDoubleTapStarted(started: Boolean) {}

    fun onOverlayVisibilityChanged(visible: Boolean) {}
}
