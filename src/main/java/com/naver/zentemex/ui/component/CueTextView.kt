/*
 * Shows player cue text in a text view whose width is capped by orientation, and hides the view
 * whenever the text is blank. addListener stores the UI context, sets the width cap and subscribes
 * to player and cast state. Entering LOADING hides the view, and selecting a cast device, or an
 * already connected cast, clears the text. The bottom margin is 40dp only while controls show and
 * the retry count is above zero, otherwise 15dp. removeListener hides the view, resets the margin
 * and drops the context.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.ui.utils.DisplayUtils

open class CueTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ListenerRegistry,
    PlayerEventListener,
    PlayerListener {
    /**
     * Null before addListener and after removeListener, and updateBottomMargin then reads the
     * retry count as 0.
     */
    private var uiContext: PrismUiContext? = null

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        // The width cap is set once here and again only on configuration changes.
        updateMaxWidth(resources.configuration.orientation)

        uiContext.playerState.observe { newState ->
            if (newState == Player.PlayerState.LOADING) {
                this@CueTextView.visibility = View.GONE
                updateBottomMargin(false)
            }
        }

        uiContext.castState.observe { event ->
            when (event) {
                is CastEvent.DeviceSelected -> setCueText("")
                else -> {}
            }
        }
        if (CastOn.isConnected) {
            setCueText("")
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        this.visibility = View.GONE
        updateBottomMargin(false)

        this.uiContext = null
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null configuration falls back to portrait, so the cap becomes 260dp.
        updateMaxWidth(newConfig?.orientation ?: Configuration.ORIENTATION_PORTRAIT)
    }

    override fun onCueText(text: String) {
        setCueText(text)
    }

    fun setCueText(text: String) {
        this.text = text
        // Whitespace-only text such as "  " is still assigned but hides the view.
        visibility = if (text.isBlank()) View.GONE else View.VISIBLE
    }

    private fun updateMaxWidth(orientation: Int) {
        val maxWidth = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DisplayUtils.dpToPx(resources.displayMetrics, 350f)
        } else {
            DisplayUtils.dpToPx(resources.displayMetrics, 260f)
        }
        this.maxWidth = maxWidth
    }

    override fun onVisibilityChanged(isShowing: Boolean) {
        // control visible 여부에 따라 margin 조정
        updateBottomMargin(isShowing)
    }

    private fun updateBottomMargin(isShowing: Boolean) {
        val layoutParams = layoutParams
        // Example: controls showing with retryCount 2 gives 40dp, while retryCount 0 or hidden
        // controls give 15dp.
        val value = if (isShowing) {
            if ((uiContext?.retryCount?.value ?: 0) > 0) {
                40f
            } else {
                15f
            }
        } else {
            15f
        }
        val bottomMargin = DisplayUtils.dpToPx(this.resources.displayMetrics, value)
        // Only these four parent layout types receive the margin, and any other parent keeps its
        // margin unchanged.
        when (layoutParams) {
            is LinearLayout.LayoutParams -> {
                layoutParams.bottomMargin = bottomMargin
            }
            is RelativeLayout.LayoutParams -> {
                layoutParams.bottomMargin = bottomMargin
            }
            is FrameLayout.LayoutParams -> {
                layoutParams.bottomMargin = bottomMargin
            }
            is ConstraintLayout.LayoutParams -> {
                layoutParams.bottomMargin = bottomMargin
            }
            else -> Unit
        }
        // Reassigning the params requests a new layout, so the changed margin takes effect.
        setLayoutParams(layoutParams)
    }
}
