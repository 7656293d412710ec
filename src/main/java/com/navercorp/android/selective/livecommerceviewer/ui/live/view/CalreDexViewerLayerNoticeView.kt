/*
 * Shows heads-up notices in a card on the live viewer overlay: the card slides down from above,
 * stays for a while, then slides back up. Three view models are fetched lazily from the given
 * store owner. The heads-up view model drives the card through three observed values: its height,
 * its clickability and the notice to show. Each notice goes to showState, which renders it into
 * the card and, only when the card is hidden, runs the slide set that init builds once. Tapping a
 * notice slides the card out early, and both the timed path and the tap path end in hideLayer,
 * which reports the card as hidden.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.live.button.LiveButton
import app.ui.binding.LiveViewerOverlayBinding
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.extension.makeGone
import com.navercorp.android.selective.livecommerceviewer.tools.extension.makeVisible
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setLayoutHeight
import com.navercorp.android.selective.livecommerceviewer.tools.utils.CalreDexAnimationUtils
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ScreenUtils
import com.navercorp.android.selective.livecommerceviewer.ui.common.HeadsUpLayer
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveHeadsUpViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveChatViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveViewModel
import animation.SimpleAnimationListener

class CalreDexViewerLayerNoticeView(
    private val binding: LiveViewerOverlayBinding,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val viewLifecycleOwner: LifecycleOwner
) {

    /**
     * ViewModelProvider returns the instance already held in the owner's store if there is one, so
     * these view models are shared with other code that uses the same owner.
     */
    private val liveViewModel: CalreDexViewerLiveViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner).get(CalreDexViewerLiveViewModel::class.java)
    }
    private val noticeViewModel: CalreDexViewerLiveHeadsUpViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner).get(CalreDexViewerLiveHeadsUpViewModel::class.java)
    }
    private val chatViewModel: CalreDexViewerLiveChatViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner).get(CalreDexViewerLiveChatViewModel::class.java)
    }

    /**
     * Read from the binding on every access rather than cached.
     */
    private val layerNotice: CardView
        get() = binding.layoutLiveViewerLayerNotice

    /**
     * Built once by startSlideAnimations and reused for every showing. The true argument makes its
     * children share the set's interpolator.
     */
    private val animationSet: AnimationSet by lazy { AnimationSet(true) }

    /**
     * Clickability is the inverse of the flag: true makes the card not clickable, and false makes
     * it clickable.
     */
    private fun setLayerClickable(layerClickableFlag: Boolean) {
        layerNotice.isClickable = !layerClickableFlag
    }

    init {
        observeViewModels()
        startSlideAnimations()
    }

    /**
     * The when is an expression with no else branch, so it must cover every HeadsUpLayer subtype,
     * and a new subtype needs a branch here. Every click action calls slideOut first; a few then
     * pass the tap on to the heads-up or live view model.
     */
    private fun renderState(state: HeadsUpLayer) {
        val view = when (state) {
            is HeadsUpLayer.DailyData -> state.createView(layerNotice, action = { slideOut() })
            is HeadsUpLayer.Notice -> state.createView(layerNotice, titleLinkClickAction = {
                slideOut()
                noticeViewModel.handleHeadsUpLayerLink(it)
            }, bodyClickAction = { slideOut() })

            is HeadsUpLayer.MaintenanceNotice -> state.createView(layerNotice, action = { slideOut() })

            is HeadsUpLayer.RebateNotice -> state.createView(layerNotice, action = { slideOut() })

            is HeadsUpLayer.RewardNotice -> state.createView(layerNotice, action = { slideOut() })
            is HeadsUpLayer.OutOfStock -> state.createView(layerNotice, action = { slideOut() })
            is HeadsUpLayer.Chat -> state.createView(layerNotice, action = {
                slideOut()
                onReplyPopUpClicked()
            })

            is HeadsUpLayer.SubtitleAlert -> state.createView(layerNotice, action = { slideOut() })

            is HeadsUpLayer.PromotionBlind -> state.createView(layerNotice, action = { slideOut() })

            is HeadsUpLayer.PromotionIsNotWinner -> state.createView(layerNotice, action = {
                slideOut()
                noticeViewModel.onWinNckHeadsUpClick(state)
            })

            is HeadsUpLayer.PromotionStart -> state.createView(layerNotice, action = {
                slideOut()
                noticeViewModel.onNewEventHeadsUpClick(state)
            })

            is HeadsUpLayer.PromotionZeroParticipants -> state.createView(layerNotice, action = { slideOut() })

            is HeadsUpLayer.DolbyVision -> state.createView(layerNotice, action = { slideOut() })
            is HeadsUpLayer.RewardsStart -> state.createView(layerNotice, action = { slideOut() })
        }

        // Replaces whatever the card held, so only the latest notice's view is present.
        layerNotice.run {
            removeAllViews()
            addView(view)
        }
    }

    private fun slideOut() {
        // Stops the running show/hide set so that this tap-driven slide takes its place.
        layerNotice.clearAnimation()
        // Moves the card 1000 pixels upward from its laid-out position over 200 ms, and hideLayer
        // runs when the move ends.
        val slideOutAnimation = TranslateAnimation(0f, 0f, 0f, -1000f).apply {
            duration = SLIDE_OUT_DURATION_MS
            setAnimationListener(object : SimpleAnimationListener() {
                override fun onAnimationEnd(animation: Animation?) {
                    hideLayer()
                }
            })
        }

        // Resets the chat write-start flag before the card leaves.
        chatViewModel.setStartWriteChat(false)
        layerNotice.startAnimation(slideOutAnimation)
    }

    // Slides the layer in, keeps it shown for SLIDE_OUT_DELAY_MS, then slides it back out.
    private fun startSlideAnimations() {
        val slideInAnimation = TranslateAnimation(0f, 0f, -1000f, 0f).apply {
            duration = SLIDE_DURATION_MS
        }

        val slideOutAnimation = TranslateAnimation(0f, 0f, 0f, -1000f).apply {
            startOffset = SLIDE_OUT_DELAY_MS
            duration = SLIDE_OUT_DURATION_MS
        }

        // Timeline from the set's start: from 0 to 200 ms the card slides in from 1000 px above.
        // The slide-out's 3600 ms offset also counts from the set's start, so it runs from 3600 to
        // 3800 ms, and the card rests for about 3400 ms in between.
        animationSet.run {
            addAnimation(slideInAnimation)
            addAnimation(slideOutAnimation)
            interpolator = CalreDexAnimationUtils.fadeInterpolator
        }
    }

    private fun observeViewModels() {
        noticeViewModel.run {
            // Each observer is bound to viewLifecycleOwner, so its callbacks follow that
            // lifecycle.
            observeLiveData(layerHeightFlag, viewLifecycleOwner, this@CalreDexViewerLayerNoticeView::applyLayerHeight)
            observeLiveData(layerClickableFlag, viewLifecycleOwner, this@CalreDexViewerLayerNoticeView::setLayerClickable)
            observeLiveData(headsUpLayer, viewLifecycleOwner, this@CalreDexViewerLayerNoticeView::showState)
        }
    }

    private fun onReplyPopUpClicked() {
        EventLogger.log(LiveButton.LIVE_LIVE_REPLY_POP_UP)
        liveViewModel.showReplyPopUp()
    }

    /**
     * Final step of both the timed set and slideOut. Reporting false tells the heads-up view model
     * that the card is hidden.
     */
    private fun hideLayer() {
        layerNotice.clearAnimation()
        layerNotice.makeGone()
        noticeViewModel.updateHeadsUpVisibility(false)
    }

    private fun applyLayerHeight(isVisible: Boolean) {
        val height = if (isVisible) {
            // Screen width in dp times 0.49, truncated: a 360 dp wide screen gives 176. The value
            // goes to setLayoutHeight as it is, and false gives 0.
            val layerHeight = (ScreenUtils.getScreenWidthDp(layerNotice.context) * LAYER_HEIGHT_RATIO).toInt()
            layerHeight
        } else {
            0
        }
        layerNotice.setLayoutHeight(height)
    }

    private fun showState(state: HeadsUpLayer) {
        renderState(state)

        // If the card is already showing, only its content is swapped. The running animation keeps
        // its timing, so the new notice leaves when the earlier one would have.
        if (layerNotice.visibility == View.VISIBLE) {
            return
        }

        clearLayerAnimation()

        // Replaces any listener from an earlier showing. Making the card visible in
        // onAnimationStart keeps it from appearing before the slide-in begins.
        animationSet.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationStart(animation: Animation?) {
                layerNotice.makeVisible()
            }

            override fun onAnimationEnd(animation: Animation?) {
                hideLayer()
            }
        })

        layerNotice.startAnimation(animationSet)
    }

    private fun clearLayerAnimation() {
        layerNotice.clearAnimation()
    }

    /**
     * Public entry that lets the owner stop the card's current animation.
     */
    fun clearAnimations() {
        clearLayerAnimation()
    }

    companion object {
        private val TAG = CalreDexViewerLayerNoticeView::class.java.simpleName

        const val SLIDE_OUT_DURATION_MS = 200L
        const val SLIDE_OUT_DELAY_MS = 3600L
        const val SLIDE_DURATION_MS = 200L

        /**
         * Fraction of the screen width in dp that applyLayerHeight uses for the card height.
         */
        private const val LAYER_HEIGHT_RATIO = 0.49f
    }
}
