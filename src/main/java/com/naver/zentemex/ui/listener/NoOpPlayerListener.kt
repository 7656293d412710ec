/*
 * Gives subclasses an open base class whose overrides of PlayerListener callbacks all do nothing,
 * so a subclass overrides just the events it handles and never needs to call super. Callbacks not
 * overridden here, such as onNextVideo or onReplay, keep the interface's own empty defaults.
 */
package com.naver.zentemex.ui.listener

import android.widget.SeekBar
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.ui.EndScreenAction
import com.naver.zentemex.ui.component.DrawingSeekProgressBar
import com.naver.zentemex.ui.component.Side
import com.naver.zentemex.ui.component.multiview.MultiViewContainer

/**
 * Open and not abstract, so it can also be created directly as a listener that ignores every
 * event.
 */
open class NoOpPlayerListener : PlayerListener {

    override fun onClicked() {}

    override fun onPrepared() {}

    override fun onCompleted() {}

    override fun onTimeChanged(position: Long, duration: Long) {}

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun onFullScreenChanged(fullScreen: Boolean) {}

    override fun onDoubleTapAction(doubleTapAction: Side, amount: Float) {}

    override fun onDoubleTapActionAmount(doubleTapAction: Side, amount: Float, count: Int) {}

    override fun onScaleModeChanged(scaleMode: Int) {}

    override fun onCastEvent(castEvent: CastEvent) {}

    /**
     * Receives the generic events that PlayerListenerSet.notifyEvent and dispatchEvent send to
     * each listener.
     */
    override fun onPlayerEvent(event: PlayerEvent) {}

    override fun onLockChanged(locked: Boolean) {}

    override fun onNextButtonChanged(visible: Boolean, nextButtonType: OverlayType) {}

    override fun onReplyButtonChanged(visible: Boolean, replyButtonType: PlaybackEndEvent) {}

    override fun onViewModeChanged(type: MultiViewContainer.LayoutType) {}

    override fun onSeekBarProgressChanged(
        drawingSeekBar: DrawingSeekProgressBar,
        progress: Int,
        detail: Boolean
    ) {
    }

    override fun onSeekBarChanged(seekBar: SeekBar, progress: Int, isTouchStart: Boolean, fromUser: Boolean) {}

    override fun onFinishRequested(finishBehavior: EndScreenAction) {}

    override fun onMuteChanged(muted: Boolean) {}
}
