/*
 * Shows a list of styled text entries one at a time. Each entry stays for 3000 ms and fades out
 * over 500 ms; then the index advances with wraparound and the next entry fades in over 500 ms.
 * The loop runs scheduleFadeOut, a delayed startFadeOut, the fade-out end, startFadeIn, then the
 * fade-in start, which sets the text, and the fade-in end, which schedules again. textList,
 * currentIndex and the two stored animations are shared across these steps, and everything runs on
 * the main looper. setTextList is the only entry point: it stops the current cycle and starts over
 * at index 0.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import animation.SimpleAnimationListener
import com.navercorp.android.selective.livecommerceviewer.data.common.model.contents.ContentsTextResult
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyRgbColor
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNullOrPositive
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import logger.DebugLog
import viewer.R

class FadingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        private val TAG = FadingTextView::class.java.simpleName

        private const val FADE_DURATION_MS = 500L
        private const val DISPLAY_DURATION_MS = 3000L
    }

    /**
     * A posted delay is the only step the handler runs, so removeCallbacksAndMessages(null) drops
     * any pending fade-out.
     */
    private val fadeOutHandler by lazy { Handler(Looper.getMainLooper()) }
    private var textList: List<ContentsTextResult>? = null
    /**
     * The index of the shown entry in textList; setTextList resets it to 0.
     */
    private var currentIndex = 0
    /**
     * Both animations are kept only so setTextList can cancel whichever one is running.
     */
    private var fadeOutAnimation: Animation? = null
    private var fadeInAnimation: Animation? = null

    fun setTextList(list: List<ContentsTextResult>?) {
        // Stopping the old cycle first keeps callbacks from the previous list from advancing
        // currentIndex over the new one.
        fadeInAnimation?.cancel()
        fadeOutAnimation?.cancel()
        fadeOutHandler.removeCallbacksAndMessages(null)
        // On a null or empty list the view is hidden; textList and currentIndex keep their old
        // values, but no cycle stays scheduled.
        if (list.isNullOrEmpty()) {
            isVisible = false
            return
        }
        isVisible = true
        textList = list
        currentIndex = 0
        // The first entry appears at once, with no fade.
        setTextInfo(list.firstOrNull())
        // Cycling starts only with two or more entries; a one-entry list shows just its
        // first item.
        if (list.size > 1) {
            scheduleFadeOut()
        }
    }

    /**
     * A null item leaves the view as it is. Bold is used only when the flag is exactly true, so
     * null gives the default face. A null or blank colour falls back to the default label colour.
     */
    private fun setTextInfo(item: ContentsTextResult?) {
        item ?: return
        text = item.getTextValue()
        setTypeface(if (item.getBoldFlag() == true) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        when {
            item.getRgbValue().isNullOrBlank() -> setTextColor(ResourceUtil.getColor(R.color.label_text_default))
            else -> applyRgbColor(item.getRgbValue())
        }
    }

    private fun startFadeIn() {
        // The text is swapped when the fade-in starts, while alpha is 0, so the change is never
        // seen at full opacity.
        val fadeIn = AlphaAnimation(0f, 1f).apply {
            duration = FADE_DURATION_MS
            setAnimationListener(object : SimpleAnimationListener() {
                override fun onAnimationStart(animation: Animation?) {
                    // getOrNull leaves the current text in place if the index is out of range.
                    textList?.getOrNull(currentIndex)?.let {
                        setTextInfo(it)
                    }
                    DebugLog.log(TAG, "[FadeInStart] index:$currentIndex > text:$text")
                }

                // Scheduling the next fade-out here closes the loop, so it runs until setTextList
                // stops it.
                override fun onAnimationEnd(animation: Animation?) {
                    scheduleFadeOut()
                    DebugLog.log(TAG, "[FadeInEnd] index:$currentIndex > text:$text")
                }
            })
        }
        fadeInAnimation = fadeIn
        startAnimation(fadeIn)
    }

    private fun startFadeOut() {
        val fadeOut = AlphaAnimation(1f, 0f).apply {
            duration = FADE_DURATION_MS
            setAnimationListener(object : SimpleAnimationListener() {
                override fun onAnimationEnd(animation: Animation?) {
                    // The index wraps with modulo: with three entries, index 2 becomes (2 + 1) % 3
                    // = 0, back to the first entry.
                    if (textList?.size.isNullOrPositive) {
                        // 다음 인덱스로 이동
                        currentIndex = (currentIndex + 1) % textList!!.size
                        // FadeIn 애니메이션 시작
                        startFadeIn()
                        DebugLog.log(TAG, "[FadeOutEnd] index:$currentIndex > text:$text")
                    }
                }
            })
        }
        fadeOutAnimation = fadeOut
        startAnimation(fadeOut)
    }

    /**
     * During this delay the current entry stays fully visible; the fade-out starts only after it
     * ends.
     */
    private fun scheduleFadeOut() {
        // 현재 항목을 3초동안 표시하고, Fade Out 애니메이션 시작
        fadeOutHandler.postDelayed({ startFadeOut() }, DISPLAY_DURATION_MS)
    }
}
