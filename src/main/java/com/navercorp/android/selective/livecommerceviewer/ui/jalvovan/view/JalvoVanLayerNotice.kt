/*
 * Shows heads-up notices in a card on the live overlay. It watches the heads-up LiveData and
 * builds a view for each HeadsUpLayer kind. It then runs one shared set that slides the card in
 * from above, holds it and slides it out. Tapping close or a link instead starts a separate
 * slide-out, and both paths end in hideLayerNotice, which re-enables the card and reports to the
 * view model that nothing is showing. init subscribes with the fragment's viewLifecycleOwner, so
 * it must be built only after the fragment's view exists.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.cardview.widget.CardView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.binding.LiveOverlayBinding
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hide
import com.navercorp.android.selective.livecommerceviewer.tools.extension.show
import com.navercorp.android.selective.livecommerceviewer.tools.utils.CalreDexAnimationUtils
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.HeadsUpLayer
import com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel.CalreDexViewerJalvoVanViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel.JalvoVanHeadsUpViewModel
import com.naver.zentemex.logger.Logger2

class JalvoVanLayerNotice(
    private val fragment: AlarmHostFragment,
    private val jalvoVanBinding: LiveOverlayBinding
) {

    companion object {
        private val TAG: String = JalvoVanLayerNotice::class.java.simpleName
        private const val SHORT_DURATION_MS = 200L
        const val DURATION_MS = SHORT_DURATION_MS
        /**
         * The slide-out child starts this long after the set begins: the card slides in over 0–200
         * ms, stays still until 3600 ms and leaves by 3800 ms, so it sits in place for about 3400
         * ms.
         */
        private const val HOLD_DELAY_MS = 3600L
    }

    private val viewModelOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { fragment }
    /**
     * Both owners resolve to the fragment, so these view models are scoped to it. The factory
     * comes from the owner when it provides a default one, otherwise from the fragment.
     */
    private val viewModel: JalvoVanHeadsUpViewModel by fragment.createViewModelLazy(JalvoVanHeadsUpViewModel::class, { viewModelOwner.viewModelStore }, factoryProducer = { (viewModelOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory })
    private val calreDexOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { fragment }
    private val calreDexViewModel: CalreDexViewerJalvoVanViewModel by fragment.createViewModelLazy(CalreDexViewerJalvoVanViewModel::class, { calreDexOwner.viewModelStore }, factoryProducer = { (calreDexOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory })
    /**
     * Built once and reused for every showing. true makes the children share the set's
     * interpolator.
     */
    private val animationSet: AnimationSet by lazy { AnimationSet(true) }
    private val layerNotice : CardView by lazy { jalvoVanBinding.card }

    private val viewLifecycleOwner: LifecycleOwner
        get() = fragment.viewLifecycleOwner

    init {
        setUpAnimations()
        observeViewModels()
    }

    /**
     * Each known layer builds its view against the card, with a callback that dismisses the
     * notice. A Notice also gets a link handler that ignores null URLs.
     */
    private fun bindPopupLayerView(popupLayer: HeadsUpLayer) {
        Logger2.log(TAG, TAG + " > bindPopupLayerView() : popupLayer=" + popupLayer.javaClass.simpleName)
        var popupView: View? = null
        when (popupLayer) {
            is HeadsUpLayer.DailyData -> popupView = popupLayer.createView(layerNotice) { slideOutLayerNotice() }
            is HeadsUpLayer.MaintenanceNotice -> popupView = popupLayer.createView(layerNotice) { slideOutLayerNotice() }
            is HeadsUpLayer.RewardsStart -> popupView = popupLayer.createView(layerNotice) { slideOutLayerNotice() }
            is HeadsUpLayer.OutOfStock -> popupView = popupLayer.createView(layerNotice) { slideOutLayerNotice() }
            is HeadsUpLayer.Notice -> popupView = popupLayer.createView(layerNotice, { url: String? -> url?.let(::openLink) }, { slideOutLayerNotice() })
            else -> {}
        }
        // Clearing first keeps exactly one notice view inside the card.
        layerNotice.removeAllViews()
        layerNotice.addView(popupView)
    }

    private fun slideOutLayerNotice() {
        // Stays disabled until hideLayerNotice runs at the end of this animation.
        layerNotice.isEnabled = false
        // Moves the card 1000 px upward over 200 ms, the same path as the automatic slide-out but
        // with no hold delay.
        val transAnim = TranslateAnimation(0.0f, 0.0f, 0f, -1000f)
        transAnim.duration = SHORT_DURATION_MS
        transAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                hideLayerNotice()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        layerNotice.startAnimation(transAnim)
    }

    private fun setUpAnimations() {
        // Slides in from 1000 px above the card's resting spot to its resting spot.
        val slideInAnimation = TranslateAnimation(0.0f, 0.0f, -1000f, 0f)
        slideInAnimation.duration = (SHORT_DURATION_MS)
        val slideOutAnimation = TranslateAnimation(0.0f, 0.0f, 0f, -1000f)
        slideOutAnimation.startOffset = HOLD_DELAY_MS
        slideOutAnimation.duration = (SHORT_DURATION_MS)
        animationSet.addAnimation(slideInAnimation)
        animationSet.addAnimation(slideOutAnimation)
        // Because the set shares its interpolator, this also replaces the interpolator of both
        // children.
        animationSet.interpolator = CalreDexAnimationUtils.fadeInterpolator
    }

    private fun observeViewModels() {
        // Observe popup layer
        viewModel.headsUp.observeLiveData(viewLifecycleOwner) {
            // Null emissions are skipped.
            it?.let(::showPopupLayer)
        }

        // Observe finished flag
        calreDexViewModel.finishedFlag.observeLiveData(viewLifecycleOwner) {
            if (!it) {
                // Whenever the flag emits false, any running animation on the card is stopped.
                layerNotice.clearAnimation()
            }
        }
    }

    private fun openLink(linkUrl: String) {
        // The notice is dismissed before the click and URL are passed to the view model.
        slideOutLayerNotice()
        viewModel.onClickLayerHeadsUpWithUrl(linkUrl)
    }

    private fun hideLayerNotice() {
        layerNotice.isEnabled = true
        layerNotice.hide()
        // Lets the view model know the card is gone, on both the timed path and the dismiss path.
        viewModel.updateCurrentHeadsUpShowing(false)
    }

    private fun showPopupLayer(popupLayer: HeadsUpLayer) {
        bindPopupLayerView(popupLayer)
        // When a notice is already on screen, only its content is swapped. The running cycle keeps
        // its timing, so a notice arriving at 3000 ms is shown for only about 600 ms more before
        // the slide-out starts.
        if (layerNotice.visibility == View.VISIBLE) {
            return
        }

        // Drops any leftover animation before the shared set restarts from its beginning.
        clearLayerNoticeAnimation()
        // The listener is set again on each showing. The card is hidden when the set starts, so it
        // is shown on start and hidden again when the set ends.
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                layerNotice.show()
            }

            override fun onAnimationEnd(animation: Animation?) {
                hideLayerNotice()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        layerNotice.startAnimation(animationSet)
    }

    private fun clearLayerNoticeAnimation() {
        layerNotice.clearAnimation()
    }
}
