package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.PropertyCombiner

open class UiTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ListenerRegistry {

    private var uiContext: PrismUiContext? = null

    private fun updateVisibility() {
        uiContext?.let {
            // Hidden when the subtitle text is empty, when the media is not live, or when the
            // playback rate is below 1.
            visibility = if (it.subtitleText.value.isEmpty() || !it.isLive.value || it.playbackRate.value < 1F) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext

        // The text is updated only when subtitleText or isLive changes. A change in
        // playback rate re-evaluates visibility only.
        PropertyCombiner.combineSubscribe(uiContext.subtitleText, uiContext.isLive) {
            text = it.first
            updateVisibility()
        }

        uiContext.playbackRate.observe {
            updateVisibility()
        }

    }

    /**
     * The observers are not detached here, but updateVisibility does nothing once uiContext is
     * null.
     */
    override fun removeListener(uiContext: PrismUiContext) {
        this.uiContext = null
    }
}
