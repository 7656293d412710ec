package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import android.widget.TextView
import com.naver.zentemex.ui.component.DrawingSeekProgressBar
import com.naver.zentemex.ui.component.SeekPositionTextView
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.utils.TimeFormatter
import java.util.Locale
import kotlin.math.ceil

class CalreDexCustomSeekPositionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SeekPositionTextView(context, attrs, defStyleAttr) {

    private val mediaTimeFormatter = TimeFormatter()
    private var uiContext: PrismUiContext? = null

    override fun addListener(uiContext: PrismUiContext) {
        super.a(uiContext)
        this.uiContext = uiContext
    }

    override fun l2(seekBar: SeekBar, progress: Int, fromUser: Boolean, isInitial: Boolean) {
        updateTimeLabel(progress, isInitial)
    }

    override fun K1(drawingSeekBar: DrawingSeekProgressBar, progress: Int, isInitial: Boolean) {
        updateTimeLabel(progress, isInitial)
    }

    private fun updateTimeLabel(progress: Int, isInitial: Boolean) {
        if (!isEnabled) {
            return
        }
        val ui = uiContext ?: return
        var timeMs = progress.toLong()
        val duration = ui.player?.duration ?: 0L
        val showCountDown = ui.p0().e() && ui.X().e()
        if (showCountDown) {
            // The countdown shows the remaining time, with the duration capped by u(). For
            // example, a duration of 60000, u() of 50000 and progress of 20000 give 30000. The
            // result is floored at 0 so it never shows a negative time.
            timeMs = (duration.coerceAtMost(ui.u()) - timeMs).coerceAtLeast(0L)
        }
        // The initial update keeps the current visibility; only later progress events reveal the
        // label.
        if (!isInitial) {
            visibility = VISIBLE
        }
        // The minus sign marks the countdown, and Locale.US keeps the format independent of the
        // device locale.
        val text = if (showCountDown) "-%s".format(Locale.US, mediaTimeFormatter.format(timeMs)) else mediaTimeFormatter.format(timeMs)
        setTextIfChanged(this, text)
    }

    private fun setTextIfChanged(textView: TextView, text: String) {
        // Only non-ellipsized text is resized to fit, so the width follows the text and does not
        // clip it.
        if (textView.ellipsize == null) {
            val measuredWidth = ceil(textView.paint.measureText(text)).toInt()
            // A width of 0 for empty text is skipped, and layoutParams are reassigned only on
            // change to avoid extra layout passes.
            if (measuredWidth > 0 && textView.layoutParams.width != measuredWidth) {
                textView.layoutParams = textView.layoutParams.also { it.width = measuredWidth }
            }
        }
        // Skipping equal text avoids redundant relayout on every progress tick.
        if (textView.text != text) {
            textView.text = text
        }
    }
}
