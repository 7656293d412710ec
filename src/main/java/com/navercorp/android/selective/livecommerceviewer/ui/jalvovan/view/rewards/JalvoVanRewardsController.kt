/*
 * Drives the rewards panel that overlays a short clip: it inflates the panel from a ViewStub once,
 * then binds its views to LiveData from two fragment-scoped view models. Visibility and count
 * observers write straight into the binding, so the binding must exist before any observer
 * registers. When the product view model emits a modal web-view request, the controller collects
 * every product's display model and asks the rewards view model for product rewards. A reward-type
 * emission plays a one-shot point animation, then swaps in a looping animation on the same Lottie
 * view.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view.rewards

import android.animation.Animator
import android.app.Activity
import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.shortclip.model.rewards.ShortClipRewardResult
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setOnClick as setOnSingleClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.CalreDexViewerExternalProductBannerItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.ProductDataItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.CalreDexViewerExternalProductItem
import com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel.JalvoVanProductViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel.CalreDexViewerJalvoVanRewardsViewModel
import viewer.ui.EmptyAnimatorListener
import app.event.EventType
import app.ui.binding.LiveOverlayBinding
import app.ui.binding.JalvoVanRewardsBinding
import app.live.button.LiveButton
import t6.DebugLog

internal class JalvoVanRewardsController(
    private val fragment: AlarmHostFragment,
    private val jalvoVanBinding: LiveOverlayBinding,
) {
    /**
     * Both view models are scoped to the fragment, so this controller shares their instances with
     * any other code that asks the same fragment for them.
     */
    private val rewardsViewModel: CalreDexViewerJalvoVanRewardsViewModel by fragment.viewModels(
        ownerProducer = { fragment }
    )

    private val jalvoVanViewModel: JalvoVanProductViewModel by fragment.viewModels(
        ownerProducer = { fragment }
    )
    /**
     * Stays null until initRewardsView inflates the stub.
     */
    private var rewardsBinding: JalvoVanRewardsBinding? = null

    private val viewLifecycleOwner: LifecycleOwner
        get() = fragment.viewLifecycleOwner

    /**
     * The view is bound before the observers, because LiveData delivers its current value on
     * registration and every setter reads jalvoVanRewardsBinding.
     */
    init {
        initRewardsView()
        initObservers()
    }

    /**
     * The non-null accessor throws if it is read before initRewardsView has run, which is why the
     * init block binds the view first.
     */
    private val jalvoVanRewardsBinding: JalvoVanRewardsBinding
        get() = rewardsBinding!!

    /**
     * A null result, meaning the view model holds no result for that reward yet, does nothing when
     * its panel is tapped; otherwise a DeliveryItem dialog is shown under TAG.
     */
    private fun showRewardResult(result: ShortClipRewardResult?) {
        result?.let {
            DeliveryItem.newInstance(result).show(fragment.getDialogFragmentManager(), TAG)
        }
    }

    private fun initObservers() {
        // Each modal web-view state emission triggers a product reward request. The observers are
        // tied to the fragment's view lifecycle, so they stop when the view is destroyed.
        observeLiveData(jalvoVanViewModel.modalWebViewState, viewLifecycleOwner, ::requestProductRewards)
        rewardsViewModel.run {
            observeLiveData(rewardPanelVisibleData, viewLifecycleOwner, ::setJalvoVanRewardsViewVisibility)
            observeLiveData(jalvoVanActiveData, viewLifecycleOwner, ::setRewardsLoginIconVisibility)
            observeLiveData(panelFlagData, viewLifecycleOwner, ::setWatchingPointIconVisibility)
            observeLiveData(productVisibleData, viewLifecycleOwner, ::setProductPointIconVisibility)
            observeLiveData(pageCompletedData, viewLifecycleOwner, ::setWatchingRewardCompleteVisibility)
            observeLiveData(iconVisibleData, viewLifecycleOwner, ::setProductRewardCompleteVisibility)
            pageRewardCountData.observe(viewLifecycleOwner) { value -> setWatchingPointText(value) }
            productRewardCountData.observe(viewLifecycleOwner) { value -> setProductPointText(value) }
            rewardTypeData.observe(viewLifecycleOwner) { value -> playRewardAnimation(value) }
        }
    }

    private fun initRewardsView() {
        // A ViewStub can be inflated only once, so this guard keeps a repeat call from inflating
        // the stub a second time.
        if (rewardsBinding != null) {
            return
        }
        rewardsBinding = JalvoVanRewardsBinding.bind(jalvoVanBinding.viewStub3.inflate()).apply {
            ivRewardsNaverLogin.setOnSingleClickListener {
                EventLogger.logEvent(LiveButton.LIVE_SHORT_CLIP_REWARD_LOGIN)
                CalreDexViewerSdkConfigsManager.login(fragment, Activity.RESULT_OK)
            }
            clRewardsWatching.setOnSingleClickListener {
                EventLogger.logEvent(LiveButton.LIVE_SHORT_CLIP_REWARD_WATCH)
                // The watching panel and the product panel share showRewardResult; they differ
                // only in which stored result they pass.
                showRewardResult(rewardsViewModel.pageViewResult)
            }
            clRewardsProduct.setOnSingleClickListener {
                EventLogger.logEvent(LiveButton.LIVE_SHORT_CLIP_REWARD_PRODUCT)
                showRewardResult(rewardsViewModel.productClickResult)
            }
        }
    }

    // Plays the point animation once, then switches to the looping animation of the same reward.
    private fun playRewardAnimation(type: EventType) {
        // These vals are assigned exactly once in the exhaustive when over EventType. PAGE_VIEW
        // uses the secondary view and PRODUCT_CLICK uses the primary one.
        val lottieAnimationView: LottieAnimationView
        val pointAnimationPath: String
        val nextAnimationPath: String
        jalvoVanRewardsBinding.apply {
            when(type) {
                EventType.PAGE_VIEW -> {
                    lottieAnimationView = animationSecondary
                    pointAnimationPath = "rewards/view_point.json"
                    nextAnimationPath = "rewards/view.json"
                }
                EventType.PRODUCT_CLICK -> {
                    lottieAnimationView = animationPrimary
                    pointAnimationPath = "rewards/product_point.json"
                    nextAnimationPath = "rewards/product.json"
                }
            }
        }
        // The point animation must play once so that onAnimationEnd fires and the looping
        // composition can follow.
        lottieAnimationView.repeatCount = 0
        lottieAnimationView.addAnimatorListener(object : EmptyAnimatorListener() {
            // The flag keeps an end event from a cancelled run, or from a run that never reached
            // its start callback, from starting the loop.
            var animationStarted = false

            override fun onAnimationStart(animation: Animator) {
                animationStarted = true
            }

            override fun onAnimationCancel(animation: Animator) {
                animationStarted = false
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!animationStarted) return
                // The listener removes itself before loading the loop, so the looping
                // composition's repeated runs never reload it.
                lottieAnimationView.removeAnimatorListener(this)
                val context = lottieAnimationView.context
                loadAnimation(context, nextAnimationPath) {
                    lottieAnimationView.apply {
                        // -1 makes the looping composition repeat indefinitely. It is set before
                        // the composition is posted, so that run starts already looping.
                        repeatCount = -1
                        post {
                            setComposition(it)
                        }
                    }
                }
            }
        })
        // This listener plays whatever composition is set next. It starts both the point animation
        // and, later, the looping one.
        lottieAnimationView.addLottieOnCompositionLoadedListener {
            lottieAnimationView.playAnimation()
        }

        val context = lottieAnimationView.context
        loadAnimation(context, pointAnimationPath) {
            // For example, a PRODUCT_CLICK shows its point animation 2000 ms after the asset
            // loads, while a PAGE_VIEW shows it as soon as it is posted.
            val delay = if (type == EventType.PRODUCT_CLICK) 2000L else 0L
            lottieAnimationView.postDelayed({
                lottieAnimationView.setComposition(it)
            }, delay)
        }
    }

    /**
     * Assets load asynchronously; onLoaded receives the parsed composition through
     * OneShotLottieListener, which is given the task as well.
     */
    private fun loadAnimation(context: Context, path: String, onLoaded: (LottieComposition) -> Unit) {
        val task = LottieCompositionFactory.fromAsset(context, path)
        task.addListener(OneShotLottieListener(task, onLoaded))
    }

    private fun requestProductRewards(info: ModalWebViewRequestInfo) {
        // The requested flag is set before any check, so it stays true even when no request
        // follows.
        rewardsViewModel.setRewardRequested(true)

        try {
            // Each item must be one of the three product types and carry a productItemDisplay. Any
            // other item, or a missing display, throws at the !! and is handled by the catch
            // below, so no request is sent.
            val productItems = jalvoVanViewModel.productListData.value?.map {
                when(it) {
                    is CalreDexViewerExternalProductBannerItem -> it.productInfo?.productItemDisplay!!
                    is CalreDexViewerExternalProductItem -> it.productInfo?.productItemDisplay!!
                    else -> (it as? ProductDataItem)?.model?.productItemDisplay!!
                }
            }

            // A null product list or an empty mapped list ends here without calling the view
            // model.
            if (productItems.isNullOrEmpty()) {
                return
            }

            val url = info.url
            // The banner link is optional, so a missing result or banner passes null as the
            // product click page URL.
            val banner = jalvoVanViewModel.jalvoVanResultData.value?.banner
            val productClickPageUrl = banner?.link
            rewardsViewModel.requestProductRewards(url, productClickPageUrl, productItems)
        } catch (e: Throwable) {
            DebugLog.error(TAG, "$TAG > initObservers()", e)
        }
    }

    private fun setProductPointText(value: Int?) {
        // The count is converted with toString on a nullable Int before it is displayed.
        jalvoVanRewardsBinding.labelPrimary.setText(value.toString())
    }

    private fun setRewardsLoginIconVisibility(visible: Boolean) {
        jalvoVanRewardsBinding.ivRewardsNaverLogin.setVisible(visible)
    }

    /**
     * This hides or shows the whole inflated panel, while the setters below toggle its individual
     * parts.
     */
    private fun setJalvoVanRewardsViewVisibility(visible: Boolean) {
        jalvoVanRewardsBinding.root.setVisible(visible)
    }

    private fun setWatchingPointIconVisibility(visible: Boolean) {
        jalvoVanRewardsBinding.clRewardsWatching.setVisible(visible)
    }

    private fun setWatchingPointText(value: Int?) {
        jalvoVanRewardsBinding.labelSecondary.setText(value.toString())
    }

    private fun setProductPointIconVisibility(visible: Boolean) {
        jalvoVanRewardsBinding.clRewardsProduct.setVisible(visible)
    }

    private fun setWatchingRewardCompleteVisibility(visible: Boolean) {
        jalvoVanRewardsBinding.ivRewardsWatchingPointComplete.setVisible(visible)
    }

    private fun setProductRewardCompleteVisibility(visible: Boolean) {
        jalvoVanRewardsBinding.ivRewardsProductPointComplete.setVisible(visible)
    }

    companion object {
        /**
         * Used both as the dialog tag and as the log tag.
         */
        private val TAG = JalvoVanRewardsController::class.java.simpleName
    }
}
