/*
 * Shows the seek position as a time label beside a player seek bar. After addListener, the
 * PrismUiContext sends both seek bar callbacks here, and each leads into updateTimeLabel, which
 * reads the stored context for the duration and live state. While live is both enabled and loaded,
 * the label shows the remaining time with a minus prefix instead of the elapsed time.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.ui.component.DrawingSeekProgressBar
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.ui.utils.TimeFormatter
import java.util.Locale
import kotlin.math.ceil

class CalreDexCustomSeekPositionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ListenerRegistry, PlayerListener {

    private val mediaTimeFormatter = TimeFormatter()
    /**
     * Set by addListener and cleared by removeListener; while it is null, updateTimeLabel returns
     * without touching the label.
     */
    private var uiContext: PrismUiContext? = null

    override fun addListener(uiContext: PrismUiContext) {
        uiContext.addUiEventListener(this)
        this.uiContext = uiContext
    }

    override fun removeListener(uiContext: PrismUiContext) {
        uiContext.removeUiEventListener(this)
        this.uiContext = null
    }

    override fun onSeekBarChanged(seekBar: SeekBar, progress: Int, isTouchStart: Boolean, fromUser: Boolean) {
        updateTimeLabel(progress, isTouchStart)
    }

    override fun onSeekBarProgressChanged(drawingSeekBar: DrawingSeekProgressBar, progress: Int, isInitial: Boolean) {
        updateTimeLabel(progress, isInitial)
    }

    /**
     * Does nothing while the view is disabled. An initial update keeps the current visibility, and
     * any later update makes the label visible.
     */
    private fun updateTimeLabel(progress: Int, isInitial: Boolean) {
        if (!isEnabled) {
            return
        }
        val ui = uiContext ?: return
        var timeMs = progress.toLong()
        // A missing player counts as a duration of 0, so in countdown mode the remaining time
        // floors to 0.
        val duration = ui.player?.duration ?: 0L
        val showCountDown = ui.liveEnabled.value && ui.liveLoaded.value
        if (showCountDown) {
            // The countdown shows the remaining time, with the duration capped by liveSeekWindowMs. For
            // example, a duration of 60000, a cap of 50000 and progress of 20000 give 30000. The
            // result is floored at 0 so it never shows a negative time.
            timeMs = (duration.coerceAtMost(ui.liveSeekWindowMs) - timeMs).coerceAtLeast(0L)
        }
        if (!isInitial) {
            visibility = VISIBLE
        }
        val text = if (showCountDown) "-%s".format(Locale.US, mediaTimeFormatter.format(timeMs)) else mediaTimeFormatter.format(timeMs)
        setTextIfChanged(this, text)
    }

    /**
     * When the view does not ellipsize, its width is set to the measured text width rounded up, so
     * the label fits its text exactly; a width of 0, as for empty text, leaves the params alone.
     * The text is assigned only when it differs.
     */
    private fun setTextIfChanged(textView: TextView, text: String) {
        if (textView.ellipsize == null) {
            val measuredWidth = ceil(textView.paint.measureText(text)).toInt()
            if (measuredWidth > 0 && textView.layoutParams.width != measuredWidth) {
                textView.layoutParams = textView.layoutParams.also { it.width = measuredWidth }
            }
        }
        if (textView.text != text) {
            textView.text = text
        }
    }
}
