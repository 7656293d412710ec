/*
 * A frame that holds the ad UI and connects it to the player. It holds a non-linear ad container
 * pinned to the top-end corner and a full-size container for the main ad UI. When registered, it
 * finds the player view above it and looks there for an AdContainerView, an AdBreakLayout and a
 * BlackOutContainer. It bundles those views with its own two containers into an AdDisplayContainer
 * and sets that as the player's ad callback. From then on, seekable, playback-rate and visibility
 * changes reach the non-linear container.
 */
package com.naver.zentemex.ui.component.advertise

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.UiEventMarker
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.utils.findParentMatching
import com.naver.zentemex.utils.findViewMatching
import com.naver.zentemex.videoadvertise.AdDisplayContainer
import com.naver.zentemex.videoadvertise.AdStateNotifier
import com.naver.zentemex.videoadvertise.NonLinearAdContainer

open class AdLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ListenerRegistry, PlayerListener {
    /**
     * The same instance is set as the player's adPlan in addListener.
     */
    protected val adRenderingSetting = AdStateNotifier()
    protected val nonLinearAdUiContainer = NonLinearAdContainer(context)
    protected val adUiContainer = FrameLayout(context)

    init {
        // Children are added in order, so adUiContainer, added next, draws above this corner
        // container.
        addView(nonLinearAdUiContainer, LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.END))

        addView(adUiContainer, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                Gravity.CENTER_VERTICAL))
    }

    override fun addListener(uiContext: PrismUiContext) {
        // A UiEventMarker ancestor is preferred; a ZenteMexView ancestor is only the fallback.
        // If neither is found, the three optional containers below stay null.
        val playerView = findParentMatching { it is UiEventMarker } ?: findParentMatching { it is ZenteMexView }
        // This is null when no player view was found, or when the matched view is not an
        // AdContainerView.
        val adContainerView = playerView?.let {
            it.findViewMatching {
                it is AdContainerView
            } as? AdContainerView
        }

        val adBreakLayout = playerView?.let {
            it.findViewMatching {
                it is AdBreakLayout
            } as? AdBreakLayout
        }

        val blackOutContainer = playerView?.let {
            it.findViewMatching {
                it is BlackOutContainer
            } as? BlackOutContainer
        }

        // When uiContext.player is null, no callback is set and the views found above go unused.
        uiContext.player?.adCallback = AdDisplayContainer(adUiContainer,
                nonLinearAdUiContainer,
                adContainerView,
                adBreakLayout,
                blackOutContainer)

        uiContext.player?.adPlan = adRenderingSetting
        // This sets the first visibility from the current seekable value; onVisibilityChanged
        // updates it later.
        nonLinearAdUiContainer.dispatchUiVisibility(uiContext.seekable.value)
        // Every playback-rate value is forwarded as the scale bias.
        uiContext.playbackRate.observe {
            nonLinearAdUiContainer.dispatchScaleBias(it)
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        // Only the ad callback is cleared here.
        uiContext.player?.adCallback = null
    }

    override fun onVisibilityChanged(visible: Boolean) {
        nonLinearAdUiContainer.dispatchUiVisibility(visible)
    }
}
