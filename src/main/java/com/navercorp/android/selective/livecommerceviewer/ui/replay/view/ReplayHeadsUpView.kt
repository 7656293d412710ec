/*
 * Shows heads-up notices on the replay screen when the view model asks for them, slides them in
 * and out, and tells the view model once the card is gone. Construction subscribes to the view
 * model's notice and height streams and builds one reusable show animation, so both are ready
 * before the first notice arrives. Each notice is rendered into the card, replacing the previous
 * content. If the card is not yet visible, a slide-in, pause and slide-out then plays, after which
 * the card is hidden and the view model is told nothing is showing. The dismiss and link callbacks
 * of a notice cut this short with a quick slide-out.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import animation.SimpleAnimationListener
import android.view.accessibility.AccessibilityEvent
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hide
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setLayoutHeight
import com.navercorp.android.selective.livecommerceviewer.tools.extension.show
import com.navercorp.android.selective.livecommerceviewer.tools.utils.CalreDexAnimationUtils
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ScreenUtils
import com.navercorp.android.selective.livecommerceviewer.ui.common.HeadsUpLayer
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayHeadsUpViewModel
import app.ui.binding.LiveViewerBinding

/**
 * Renders and manages heads-up messages for replay screen.
 */
class ReplayHeadsUpView(
    private val binding: LiveViewerBinding,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val viewLifecycleOwner: LifecycleOwner,
) {
    /**
     * Read from the binding on each access rather than cached.
     */
    private val layerNotice: CardView get() = binding.layoutLiveViewerLayerNotice

    /**
     * The first access happens in observeViewModel during init, so the view model is resolved when
     * this view is built, using the owner's store.
     */
    private val viewModel: CalreDexViewerReplayHeadsUpViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner)[CalreDexViewerReplayHeadsUpViewModel::class.java]
    }

    /**
     * One set is built once and reused for every notice; true makes its children share the set's
     * interpolator.
     */
    private val showAnimationSet by lazy { AnimationSet(true) }

    init {
        observeViewModel()
        prepareAnimations()
    }

    /**
     * Unsupported notice types return before removeAllViews, so whatever the card already holds
     * stays in place.
     */
    private fun renderNotice(notice: HeadsUpLayer) {
        val noticeView = when (notice) {
            is HeadsUpLayer.Notice -> notice.createView(layerNotice, { link ->
                animateOut()
                // The slide-out starts first and the link is then passed on right away, without
                // waiting for the animation to end.
                requestLink(link)
            }, {
                animateOut()
            })

            is HeadsUpLayer.MaintenanceNotice -> notice.createView(layerNotice, {
                animateOut()
            })

            is HeadsUpLayer.DolbyVision -> notice.createView(layerNotice, {
                animateOut()
            })

            is HeadsUpLayer.DailyData -> notice.createView(layerNotice, {
                animateOut()
            })

            is HeadsUpLayer.SubtitleAlert -> notice.createView(layerNotice, {
                animateOut()
            })

            else -> return // No-op for unsupported types
        }

        // Replace current content with the new notice view
        layerNotice.removeAllViews()
        layerNotice.addView(noticeView)
    }

    /**
     * Clears any running animation, including the show set, then slides the card up 1000 px in 200
     * ms and removes the notice when that ends.
     */
    private fun animateOut() {
        layerNotice.clearAnimation()
        TranslateAnimation(0f, 0f, 0f, -1000f).apply {
            duration = 200
            setAnimationListener(object : SimpleAnimationListener() {
                override fun onAnimationEnd(animation: Animation?) {
                    removeNotice()
                }
            })
            layerNotice.startAnimation(this)
        }
    }

    // Slides the notice in, keeps it shown for a while, then slides it out
    private fun prepareAnimations() {
        // Timeline of the set: slide-in runs 0–200 ms and slide-out runs 3600–3800 ms, so the
        // notice rests fully in place for 3.4 s.
        val translateShow = TranslateAnimation(0f, 0f, -1000f, 0f).apply {
            duration = 200
        }
        val translateHide = TranslateAnimation(0f, 0f, 0f, -1000f).apply {
            startOffset = 3600L
            duration = 200
        }
        showAnimationSet.apply {
            addAnimation(translateShow)
            addAnimation(translateHide)
            interpolator = CalreDexAnimationUtils.fadeInterpolator
        }
    }

    private fun observeViewModel() {
        viewModel.showHeadUpLayer.observeLiveData(viewLifecycleOwner) {
            presentNotice(it)
        }
        // With isExpand true and a screen width of 360 dp, the height is (360 × 0.49).toInt() =
        // 176. With false it is 0.
        viewModel.layerHeightEnabled.observeLiveData(viewLifecycleOwner) { isExpand ->
            val height = if (isExpand) (ScreenUtils.getScreenWidthDp(
                layerNotice.context
            ) * HEIGHT_RATIO).toInt() else 0
            layerNotice.setLayoutHeight(height)
        }
    }

    private fun removeNotice() {
        layerNotice.clearAnimation()
        layerNotice.hide()
        // Clears the showing flag in the view model on both end paths, the timed set and the
        // manual slide-out.
        viewModel.setCurrentHeadUpLayerShowing(false)
    }

    private fun presentNotice(notice: HeadsUpLayer) {
        renderNotice(notice)

        // When a notice is already on screen, only its content is swapped. The running set keeps
        // its timing, so the new notice leaves when the current cycle ends.
        if (layerNotice.visibility == View.VISIBLE) return

        cancelAnimation()

        // The listener is replaced on each new cycle, so the shared set carries only one listener
        // at a time.
        showAnimationSet.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationStart(animation: Animation?) {
                layerNotice.show()
                // Announces the card to accessibility services as it appears.
                layerNotice.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }

            override fun onAnimationEnd(animation: Animation?) {
                removeNotice()
            }
        })

        layerNotice.startAnimation(showAnimationSet)
    }

    private fun cancelAnimation() {
        layerNotice.clearAnimation()
    }

    /**
     * The url may be null and is passed on unchanged.
     */
    private fun requestLink(url: String?) {
        viewModel.onClickHeadUpLayerLink(url)
    }

    companion object {
        /**
         * Share of the screen width used as the expanded card height.
         */
        private const val HEIGHT_RATIO = 0.49f
    }
}
