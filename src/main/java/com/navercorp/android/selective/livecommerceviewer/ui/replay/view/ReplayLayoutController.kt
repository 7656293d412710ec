/*
 * Connects the replay screen's header to four ViewModels taken from one ViewModelStoreOwner.
 * LiveData from the replay and more ViewModels flows through observers into the header views, the
 * view count banner and the nudge animation, and clicks on those views call back into the
 * ViewModels. The header views are held in mutable fields that start on the portrait layout. When
 * the orientation LiveData reports landscape, bindHeaderLayout inflates the landscape stub once
 * and points six of those fields at it, and restoreViewModelState then copies the current values
 * onto them. Click listeners and accessibility text are attached in init for portrait, and once
 * more after the landscape inflation.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.airbnb.lottie.LottieAnimationView
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.extension.formatWithGrouping
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getViewString
import com.navercorp.android.selective.livecommerceviewer.tools.extension.loadImageUrl
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setDebouncedClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibleOrGone
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityUtils
import com.navercorp.android.selective.livecommerceviewer.ui.common.ServiceLogoBinder
import com.navercorp.android.selective.livecommerceviewer.ui.common.recommendpopup.RecommendPopupViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayToolTipViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayMoreViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayViewModel

import app.ui.binding.ImageLayoutBinding
import app.ui.binding.LiveViewerBinding
import app.live.button.LiveButton
import res.R

/**
 * This class binds the replay header views, view count badge and nudge to the replay ViewModels.
 * It switches between the portrait header and a landscape header that is inflated on demand.
 */
internal class ReplayLayoutController(
    private val binding: LiveViewerBinding,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val viewLifecycleOwner: LifecycleOwner,
) {
    /**
     * TAG is the class's simple name, passed to ServiceLogoBinder when playerInfo is built.
     */
    companion object {
        private val TAG = ReplayLayoutController::class.java.simpleName
    }

    /**
     * All four ViewModels come from the same ViewModelStoreOwner, so each lookup returns the
     * instance already stored there for that class rather than a private copy. The lazy delegate
     * defers the lookup until first use, which here is observeViewModel in init.
     */
    private val replayViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner)[CalreDexViewerReplayViewModel::class.java]
    }

    private val chatViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner)[CalreDexViewerReplayMoreViewModel::class.java]
    }

    private val recommendViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner)[RecommendPopupViewModel::class.java]
    }

    private val jalvoVanViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner)[CalreDexViewerReplayToolTipViewModel::class.java]
    }

    /**
     * The portrait header root is hidden or shown by bindHeaderLayout whenever the orientation
     * changes.
     */
    private val layoutHeaderPortraitRoot: View by lazy { binding.layoutHeader.layoutHeaderPortrait.root }

    /**
     * This stays null until the first landscape event inflates the stub. After that it is reused,
     * so the stub is inflated at most once.
     */
    private var landscapeHeader: View? = null

    /**
     * These fields start on the portrait header. bindHeaderLayout reassigns only the back, pip,
     * title, close, more and rotation fields, so the two logos and the recommend button always
     * stay on the portrait views.
     */
    private var seasonalServiceLogo: LottieAnimationView = binding.layoutHeader.layoutHeaderPortrait.lottieSeasonalServiceLogo
    private var serviceLogo: ImageView = binding.layoutHeader.layoutHeaderPortrait.ivServiceLogo
    private var recommendButton: ImageView = binding.layoutHeader.layoutHeaderPortrait.ivRecommend
    private var backJalvoVanButton: ImageView = binding.layoutHeader.layoutHeaderPortrait.ivBackJalvoVan
    private var pipButton: ImageView = binding.layoutHeader.layoutHeaderPortrait.ivPip
    private var closeButton: ImageView = binding.layoutHeader.layoutHeaderPortrait.ivClose
    private var titleView: TextView = binding.layoutHeader.layoutHeaderPortrait.tvTitle
    private var moreButton: ImageView = binding.layoutHeader.layoutHeaderPortrait.ivMore
    private var rotationButton: ImageView = binding.layoutHeader.layoutHeaderPortrait.ivRotation

    /**
     * playerInfo is created on the first seasonal logo update. It reads viewerId from the replay
     * ViewModel at that moment.
     */
    private val playerInfo by lazy {
        ServiceLogoBinder(
            TAG,
            replayViewModel.viewerRequestInfo.viewerId,
            seasonalServiceLogo,
            serviceLogo,
            recommendButton,
        )
    }

    /**
     * Listeners and descriptions are set on the portrait views first, and only then is observing
     * started. A later landscape value can then swap the fields and wire the landscape views
     * separately.
     */
    init {
        setupClickListeners()
        updateContentDescriptions(false)
        observeViewModel()
    }

    /**
     * Most observers write through the mutable view fields, so after an orientation swap their
     * updates reach whichever header is currently bound.
     */
    private fun observeViewModel() {
        replayViewModel.apply {
            observeLiveData(serviceLogo, viewLifecycleOwner) {
                // Inside apply, a bare serviceLogo would resolve to the ViewModel's LiveData, so
                // the qualifier is needed to reach the ImageView field.
                this@ReplayLayoutController.serviceLogo.loadImageUrl(it)
            }
            observeLiveData(isServiceLogoVisible, viewLifecycleOwner) { setServiceLogoVisible(it) }
            // This is observed directly rather than through observeLiveData, so null URLs also
            // reach setShareText, which turns them into a null logo binding.
            seasonalLogoUrl.observe(viewLifecycleOwner) { setShareText(it) }
            observeLiveData(title, viewLifecycleOwner) { setTitle(it) }
            observeLiveData(isStartTitleMarquee, viewLifecycleOwner) { setTitleSelected(it) }
            observeLiveData(isRotateViewVisible, viewLifecycleOwner) { setRotationVisible(it) }
            // Every orientation value swaps the header and re-applies cached state. See
            // bindHeaderLayout.
            observeLiveData(isLandscapeData, viewLifecycleOwner) { isLandscape ->
                onOrientationChanged(isLandscape)
            }
            observeLiveData(isBackJalvoVanVisible, viewLifecycleOwner) { setBackJalvoVanVisible(it) }
            // Back to the short clip: the viewer changes to it.
            observeLiveData(pendingRequestInfo, viewLifecycleOwner) { CalreDexViewerSdkManager.changeLive(it.url) }
            observeLiveData(isRecommendVisible, viewLifecycleOwner) { recommendButton.setVisible(it) }
            // The view count and its badge, as the live page's top badge shows them.
            observeLiveData(viewCount, viewLifecycleOwner) { binding.includedBanner.tvViewerCount.text = it.formatWithGrouping() }
            observeLiveData(isViewCountAndBadgeVisible, viewLifecycleOwner) { binding.includedBanner.layoutViewCountAndBadge.setVisible(it) }
            // The nudge Lottie view's visibility is handed to a LottieVisibilitySetter instead of
            // an inline lambda.
            observeLiveData(nudgeVisibility, viewLifecycleOwner, LottieVisibilitySetter(binding.lottieView))
        }

        // The more button's visibility follows the caption flag from the more ViewModel.
        observeLiveData(chatViewModel.captionOnLiveData, viewLifecycleOwner) { setMoreVisible(it) }
    }

    /**
     * This is called again after the landscape header is inflated, so every listener here reads
     * the current field values. A second call attaches listeners to the landscape views, and to
     * the fixed portrait logos and buttons once more.
     */
    private fun setupClickListeners() {
        // The pip button is shown only when the SDK UI config enables pip.
        pipButton.setVisible(CalreDexViewerSdkUiConfigsManager.isPipEnable())
        pipButton.setDebouncedClickListener { replayViewModel.onClickPip() }
        serviceLogo.setDebouncedClickListener { replayViewModel.onClickServiceLogo() }
        seasonalServiceLogo.setDebouncedClickListener { replayViewModel.onClickServiceLogo() }
        backJalvoVanButton.setDebouncedClickListener { replayViewModel.onClickBackToJalvoVan() }
        closeButton.setDebouncedClickListener { closeReplay() }
        titleView.setDebouncedClickListener { replayViewModel.onClickInfo() }
        rotationButton.setDebouncedClickListener { replayViewModel.onClickRotate() }
        moreButton.setDebouncedClickListener { chatViewModel.showOptions() }
        recommendButton.setDebouncedClickListener { jalvoVanViewModel.showRecommendTooltip() }
        binding.lottieView.setDebouncedClickListener { replayViewModel.onClickNudge() }
    }

    /**
     * The close event is logged on every tap. The replay closes only when requestRecommendPopup
     * returns false; when it returns true, that tap does not close.
     */
    private fun closeReplay() {
        EventLogger.sendEvent(LiveButton.LIVE_LIVE_REPLAY_CLOSE)
        if (recommendViewModel.requestRecommendPopup().not()) {
            replayViewModel.onClickClose()
        }
    }

    /**
     * The order matters: the fields must point at the new header before restoreViewModelState
     * writes values into them.
     */
    private fun onOrientationChanged(isLandscape: Boolean) {
        bindHeaderLayout(isLandscape)
        restoreViewModelState()
    }

    /**
     * For example, if the first value is false, landscapeHeader is null, nothing is inflated and
     * the method returns at the elvis, leaving portrait as is. A later true inflates the stub,
     * hides the portrait root, shows the landscape root, rebinds six fields and wires them. A
     * following false shows portrait and points the fields back at portrait views without
     * re-wiring them, since those were wired in init.
     */
    private fun bindHeaderLayout(isLandscape: Boolean) {
        // The landscape header is inflated from its stub the first time it is needed.
        val newlyInflated = landscapeHeader == null && isLandscape
        if (newlyInflated) {
            landscapeHeader = binding.layoutHeader.layoutHeaderLandscape.inflate()
        }
        // The method returns here while landscape has never been shown, so a portrait value before
        // any inflation changes nothing.
        val headerRoot = landscapeHeader ?: return
        layoutHeaderPortraitRoot.setVisibleOrGone(!isLandscape)
        headerRoot.setVisible(isLandscape)
        if (isLandscape) {
            val headerBinding = ImageLayoutBinding.bind(headerRoot)
            backJalvoVanButton = headerBinding.ivBackJalvoVan
            pipButton = headerBinding.ivPip
            titleView = headerBinding.tvTitle
            closeButton = headerBinding.ivClose
            moreButton = headerBinding.ivMore
            rotationButton = headerBinding.ivRotation
        } else {
            backJalvoVanButton = binding.layoutHeader.layoutHeaderPortrait.ivBackJalvoVan
            pipButton = binding.layoutHeader.layoutHeaderPortrait.ivPip
            titleView = binding.layoutHeader.layoutHeaderPortrait.tvTitle
            closeButton = binding.layoutHeader.layoutHeaderPortrait.ivClose
            moreButton = binding.layoutHeader.layoutHeaderPortrait.ivMore
            rotationButton = binding.layoutHeader.layoutHeaderPortrait.ivRotation
        }
        // This runs only on the first inflation, because the landscape views keep their listeners
        // and descriptions after that.
        if (newlyInflated) {
            setupClickListeners()
            updateContentDescriptions(true)
        }
    }

    /**
     * Existing LiveData values are copied onto the views just bound. Null values are skipped, and
     * only title, rotation, back and more visibility are copied here.
     */
    private fun restoreViewModelState() {
        replayViewModel.apply {
            title.value?.let { setTitle(it) }
            isRotateViewVisible.value?.let { setRotationVisible(it) }
            isBackJalvoVanVisible.value?.let { setBackJalvoVanVisible(it) }
        }
        chatViewModel.captionOnLiveData.value?.let { setMoreVisible(it) }
    }

    /**
     * Null or blank URLs both bind null. For example, "  " is blank, so bindServiceLogo(null) is
     * called.
     */
    private fun setShareText(url: String?) {
        if (!url.isNullOrBlank()) {
            playerInfo.bindServiceLogo(url)
        } else {
            playerInfo.bindServiceLogo(null)
        }
    }

    /**
     * The isLandscape flag only changes the rotation button's text: it gets window-mode strings in
     * landscape and orientation strings in portrait. The other descriptions go to whatever views
     * the fields currently hold.
     */
    private fun updateContentDescriptions(isLandscape: Boolean) {
        AccessibilityUtils.setAccessibilityRole(titleView, AccessibilityRole.BUTTON, R.string.primary_accessibility_title_txt)

        pipButton.contentDescription = pipButton.getViewString(R.string.primary_accessibility_pip_btn)
        AccessibilityUtils.setAccessibilityRole(pipButton, AccessibilityRole.BUTTON, R.string.primary_accessibility_pip_btn_hint)

        closeButton.contentDescription = closeButton.getViewString(R.string.primary_accessibility_close_btn)
        AccessibilityUtils.setAccessibilityRole(closeButton, AccessibilityRole.BUTTON, R.string.primary_accessibility_close_btn_hint)

        serviceLogo.contentDescription = serviceLogo.getViewString(R.string.primary_accessibility_service_logo_btn)
        AccessibilityUtils.setAccessibilityRole(serviceLogo, AccessibilityRole.BUTTON, R.string.primary_accessibility_service_logo_btn_hint)

        moreButton.contentDescription = moreButton.getViewString(R.string.primary_accessibility_more_btn)
        AccessibilityUtils.setAccessibilityRole(moreButton, AccessibilityRole.BUTTON, R.string.primary_accessibility_more_btn_hint)

        (if (isLandscape) rotationButton else rotationButton)
            .also {
                if (isLandscape) {
                    it.contentDescription = it.getViewString(R.string.primary_accessibility_window_mode_btn)
                    AccessibilityUtils.setAccessibilityRole(it, AccessibilityRole.BUTTON, R.string.primary_accessibility_window_mode_btn_hint)
                } else {
                    it.contentDescription = it.getViewString(R.string.primary_accessibility_orientation_btn)
                    AccessibilityUtils.setAccessibilityRole(it, AccessibilityRole.BUTTON, R.string.primary_accessibility_orientation_btn_hint)
                }
            }
    }

    /**
     * These setters act on the current field values, so they affect only the header that is bound
     * at the time of the call.
     */
    private fun setBackJalvoVanVisible(visible: Boolean) {
        backJalvoVanButton.setVisible(visible)
    }

    private fun setMoreVisible(visible: Boolean) {
        moreButton.setVisible(visible)
    }

    private fun setRotationVisible(visible: Boolean) {
        rotationButton.setVisible(visible)
    }

    /**
     * serviceLogo is never rebound, so this always targets the portrait logo.
     */
    private fun setServiceLogoVisible(visible: Boolean) {
        serviceLogo.setVisible(visible)
    }

    private fun setTitle(title: String) {
        titleView.text = title
    }

    /**
     * The selected state comes from isStartTitleMarquee and is set on the currently bound title
     * view.
     */
    private fun setTitleSelected(selected: Boolean) {
        titleView.isSelected = selected
    }
}
