/*
 * Shows the player's subtitle cue text and hides the view whenever that text is blank. addListener
 * stores the PrismUiContext, hides the view when the player state becomes LOADING, and clears the
 * cue when a cast device is selected or a cast is already connected. removeListener hides the view
 * and drops the stored context, so the bottom margin then falls back to 15dp. Views found by id
 * are cached until clearViewCache runs.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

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

class CalreDexCustomSubtitleTextview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ListenerRegistry, PlayerEventListener,
    PlayerListener {

    /**
     * Maps resource ids to views already found, so repeated lookups of the same id skip
     * findViewById.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private var uiContext: PrismUiContext? = null

    override fun onVisibilityChanged(visible: Boolean) {
    }

    /**
     * Landscape caps the width at 350dp and any other orientation at 260dp, converted to pixels
     * with the current display metrics.
     */
    private fun updateMaxWidth(orientation: Int) {
        val dm = resources.displayMetrics
        maxWidth =
            DisplayUtils.dpToPx(dm, if (orientation == Configuration.ORIENTATION_LANDSCAPE) 350f else 260f)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }

    private fun updateBottomMargin(visible: Boolean) {
        val lp = layoutParams
        val dm = resources.displayMetrics
        val bottomMargin = DisplayUtils.dpToPx(
            dm, if (visible) {
                // A missing context or replay flag falls back to 15dp; a shown replay button
                // raises it to 40dp.
                if (uiContext?.replayEnabled?.value != true) 15f else 40f
            } else 15f
        )
        // Only these four LayoutParams types get the margin; any other type, or null params, keeps
        // its old margin.
        when (lp) {
            is LinearLayout.LayoutParams -> {
                lp.bottomMargin = bottomMargin
            }
            is RelativeLayout.LayoutParams -> {
                lp.bottomMargin = bottomMargin
            }
            is FrameLayout.LayoutParams -> {
                lp.bottomMargin = bottomMargin
            }
            is ConstraintLayout.LayoutParams -> {
                lp.bottomMargin = bottomMargin
            }
        }
        // Assigning the params back lets the view apply the changed margin on its next layout.
        layoutParams = lp
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.playerState.observe {
            if (it == Player.PlayerState.LOADING) {
                visibility = View.GONE
            }
        }
        uiContext.castState.observe {
            if (it is CastEvent.DeviceSelected) {
                setCueText("")
            }
        }
        // Covers a cast connected before this registration, clearing the cue at once.
        if (CastOn.isConnected) {
            setCueText("")
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        visibility = View.GONE
        this.uiContext = null
    }

    override fun onCueText(text: String) {
        setCueText(text)
    }

    fun setCueText(text: String) {
        this.text = text
        // Whitespace-only text counts as blank, so it hides the view as well.
        visibility = if (text.isBlank()) View.GONE else View.VISIBLE
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedViewById(resId: Int): View? {
        // Only found views are cached, so an id with no view is searched again on each call.
        return viewCache[resId] ?: findViewById<View>(resId)?.also { viewCache[resId] = it }
    }
}
