/*
 * Runs the live viewer's top header: it ties the header buttons, title and service logo to
 * LiveData from four view models and sends taps back to those view models. Construction attaches
 * the click listeners, then portrait accessibility, then the observers, in that order. The view
 * fields start on the portrait header. When the landscape flag turns true, the landscape header is
 * inflated once and most fields are re-pointed at its views. Current LiveData values are then
 * replayed onto whichever header is now showing.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.airbnb.lottie.LottieAnimationView
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getViewString
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setDebouncedClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibleOrGone
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.setAccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.ui.common.ServiceLogoBinder
import com.navercorp.android.selective.livecommerceviewer.ui.common.recommendpopup.RecommendPopupViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveMoreViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveToolTipViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveViewModel
import app.live.button.LogEvent
import app.resources.ResourceIds
import app.ui.binding.ImageLayoutBinding
import app.ui.binding.LiveViewerOverlayBinding

internal class LiveViewerHeader(
    private val binding: LiveViewerOverlayBinding,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val viewLifecycleOwner: LifecycleOwner,
) {
    // region Fields
    private var landscapeHeader: View? = null

    private val portraitHeader: View by lazy { binding.layoutHeader.layoutHeaderPortrait.root }
    /**
     * The lottie logo, logo and recommend views are never reassigned, so they always refer to the
     * portrait header, even in landscape.
     */
    private var lottieLogoView: LottieAnimationView = binding.layoutHeader.layoutHeaderPortrait.lottieSeasonalServiceLogo
    private var logoView: ImageView = binding.layoutHeader.layoutHeaderPortrait.ivServiceLogo
    private var recommendView: ImageView = binding.layoutHeader.layoutHeaderPortrait.ivRecommend
    /**
     * These six fields are swapped between portrait and landscape views by setLandscapeHeader, so
     * every setter below acts on whichever header is current.
     */
    private var backJalvoVanView: ImageView = binding.layoutHeader.layoutHeaderPortrait.ivBackJalvoVan
    private var pipView: ImageView = binding.layoutHeader.layoutHeaderPortrait.ivPip
    private var closeView: ImageView = binding.layoutHeader.layoutHeaderPortrait.ivClose
    private var titleView: TextView = binding.layoutHeader.layoutHeaderPortrait.tvTitle
    private var moreView: ImageView = binding.layoutHeader.layoutHeaderPortrait.ivMore
    private var rotationView: ImageView = binding.layoutHeader.layoutHeaderPortrait.ivRotation
    // endregion

    // region Service Logo Binder
    private val serviceLogoBinder by lazy {
        // Built on the first service logo emission. It captures the portrait logo views and the
        // playerPosition of the live view model at that moment.
        ServiceLogoBinder(
            TAG,
            liveViewModel.playerPosition,
            lottieLogoView,
            logoView,
            recommendView,
        )
    }
    // endregion

    // region ViewModels
    private val recommendPopupViewModel by lazy {
        // ViewModelProvider returns the same instance for the same owner and class, so these view
        // models are shared with other users of that store owner.
        ViewModelProvider(viewModelStoreOwner).get(RecommendPopupViewModel::class.java)
    }

    private val liveViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner).get(CalreDexViewerLiveViewModel::class.java)
    }

    private val moreViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner).get(CalreDexViewerLiveMoreViewModel::class.java)
    }

    private val toolTipViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner).get(CalreDexViewerLiveToolTipViewModel::class.java)
    }
    // endregion

    // region Initialization
    init {
        // Observers are attached last. A LiveData that already holds a value can deliver it while
        // its lifecycle is active, and the landscape observer may then swap headers.
        setupClickListeners()
        applyAccessibility(landscape = false)
        observeViewModel()
    }
    // endregion

    // region Private Methods
    private fun applyAccessibility(landscape: Boolean) {
        // The title only gets a role and hint because its visible text is what gets announced.
        titleView.setAccessibilityRole(AccessibilityRole.BUTTON, ResourceIds.IdsPrimary.titleHint)

        pipView.contentDescription = pipView.getViewString(ResourceIds.IdsPrimary.pipDescription)
        pipView.setAccessibilityRole(AccessibilityRole.BUTTON, ResourceIds.IdsPrimary.pipHint)

        closeView.contentDescription = closeView.getViewString(ResourceIds.IdsPrimary.closeDescription)
        closeView.setAccessibilityRole(AccessibilityRole.BUTTON, ResourceIds.IdsPrimary.closeHint)

        logoView.contentDescription = logoView.getViewString(ResourceIds.IdsPrimary.logoDescription)
        logoView.setAccessibilityRole(AccessibilityRole.BUTTON, ResourceIds.IdsPrimary.logoHint)

        moreView.contentDescription = moreView.getViewString(ResourceIds.IdsPrimary.moreDescription)
        moreView.setAccessibilityRole(AccessibilityRole.BUTTON, ResourceIds.IdsPrimary.moreHint)

        // Each header gets fixed rotation strings: portrait strings at init, landscape strings
        // when the landscape header is first inflated.
        if (landscape) {
            rotationView.contentDescription = rotationView.getViewString(ResourceIds.IdsPrimary.rotationLandscapeDescription)
            rotationView.setAccessibilityRole(AccessibilityRole.BUTTON, ResourceIds.IdsPrimary.rotationLandscapeHint)
        } else {
            rotationView.contentDescription = rotationView.getViewString(ResourceIds.IdsPrimary.rotationPortraitDescription)
            rotationView.setAccessibilityRole(AccessibilityRole.BUTTON, ResourceIds.IdsPrimary.rotationPortraitHint)
        }
    }

    private fun observeViewModel() {
        liveViewModel.apply {
            // Overwrites the static logo description set in applyAccessibility whenever the view
            // model publishes one.
            serviceLogoDescription.observeLiveData(viewLifecycleOwner) { logoView.contentDescription = it }
            serviceLogoVisible.observeLiveData(viewLifecycleOwner) { setLogoVisible(it) }
            // Uses plain observe with a nullable String, so null and blank values reach
            // updateServiceLogo.
            serviceLogo.observe(viewLifecycleOwner) { updateServiceLogo(it) }

            controlsDisabled.observeLiveData(viewLifecycleOwner) { setControlsDisabled(it) }
            rotationVisible.observeLiveData(viewLifecycleOwner) { setRotationVisible(it) }
            title.observeLiveData(viewLifecycleOwner) { setTitleText(it) }
            titleSelected.observeLiveData(viewLifecycleOwner) { setTitleSelected(it) }
            recommendVisible.observeLiveData(viewLifecycleOwner) { setRecommendVisible(it) }
            landscape.observeLiveData(viewLifecycleOwner) { updateHeaderLayout(it) }
            backJalvoVanVisible.observeLiveData(viewLifecycleOwner) { setBackJalvoVanVisible(it) }
            // Each popup value is forwarded to the shared popup view model under the "LIVE" key.
            recommendPopup.observeLiveData(viewLifecycleOwner) { recommendPopupViewModel.setRecommendPopup("LIVE", it) }
        }

        // Visibility of the more button comes from the separate more view model.
        moreViewModel.moreVisibleLive.observeLiveData(viewLifecycleOwner) { setMoreVisible(it) }
    }

    private fun setupClickListeners() {
        // Pip visibility is read from the SDK config when listeners are set up, and again for the
        // landscape pip on its first inflate.
        pipView.setVisible(CalreDexViewerSdkUiConfigsManager.isPipEnable())

        pipView.setDebouncedClickListener { liveViewModel.onPipClicked() }
        logoView.setDebouncedClickListener { liveViewModel.onLogoClicked() }
        lottieLogoView.setDebouncedClickListener { liveViewModel.onLogoClicked() }
        closeView.setDebouncedClickListener { onCloseClicked() }
        titleView.setDebouncedClickListener { liveViewModel.onTitleClicked() }
        rotationView.setDebouncedClickListener { liveViewModel.onRotationClicked() }
        // The more button triggers the share action.
        moreView.setDebouncedClickListener { moreViewModel.onShareClicked() }
        backJalvoVanView.setDebouncedClickListener { liveViewModel.onBackJalvoVanClicked() }
        recommendView.setDebouncedClickListener { toolTipViewModel.showRecommendTooltip() }
    }

    /**
     * The close tap is logged first. If requestRecommendPopup returns true, the popup takes the
     * tap and the live stays open. Only false calls closeLive.
     */
    private fun onCloseClicked() {
        EventLogger.logEvent(LogEvent.LIVE_CLOSE)
        if (!recommendPopupViewModel.requestRecommendPopup()) {
            liveViewModel.closeLive()
        }
    }

    /**
     * The title is disabled, while the other controls only stop taking clicks. The back and
     * recommend views are left as they are.
     */
    private fun setControlsDisabled(disabled: Boolean) {
        titleView.isEnabled = !disabled
        pipView.isClickable = !disabled
        closeView.isClickable = !disabled
        logoView.isClickable = !disabled
        lottieLogoView.isClickable = !disabled
        moreView.isClickable = !disabled
        rotationView.isClickable = !disabled
    }

    /**
     * Swaps the header first, then replays state so the newly visible views match the current
     * values.
     */
    private fun updateHeaderLayout(isLandscape: Boolean) {
        setLandscapeHeader(isLandscape)
        refreshHeaderState()
    }

    private fun setLandscapeHeader(isLandscape: Boolean) {
        // True only when no landscape header exists yet and landscape is requested. Examples:
        // portrait with no header, or landscape with an existing one, both give false.
        val firstTimeInflate = landscapeHeader == null && isLandscape
        if (firstTimeInflate) {
            landscapeHeader = binding.layoutHeader.layoutHeaderLandscape.inflate()
        }

        // If landscape has never been requested, nothing changes and the fields keep their
        // portrait views.
        val header = landscapeHeader ?: return

        portraitHeader.setVisibleOrGone(!isLandscape)
        header.setVisible(isLandscape)

        if (isLandscape) {
            // Binding again on each switch to landscape reuses the views already inflated rather
            // than creating new ones.
            val landscapeBinding = ImageLayoutBinding.bind(header)
            backJalvoVanView = landscapeBinding.ivBackJalvoVan
            pipView = landscapeBinding.ivPip
            titleView = landscapeBinding.tvTitle
            closeView = landscapeBinding.ivClose
            moreView = landscapeBinding.ivMore
            rotationView = landscapeBinding.ivRotation
        } else {
            val portraitBinding = binding.layoutHeader.layoutHeaderPortrait
            backJalvoVanView = portraitBinding.ivBackJalvoVan
            pipView = portraitBinding.ivPip
            titleView = portraitBinding.tvTitle
            closeView = portraitBinding.ivClose
            moreView = portraitBinding.ivMore
            rotationView = portraitBinding.ivRotation
        }

        // Listeners and accessibility go onto the landscape views only once, because the views
        // persist. The portrait views keep the listeners from init.
        if (firstTimeInflate) {
            setupClickListeners()
            applyAccessibility(landscape = true)
        }
    }

    /**
     * The observers fire only on new values, so after the fields are re-pointed, current values
     * are pushed onto the new views. A value that has never been set is skipped.
     */
    private fun refreshHeaderState() {
        liveViewModel.title.value?.let { setTitleText(it) }
        liveViewModel.rotationVisible.value?.let { setRotationVisible(it) }
        liveViewModel.backJalvoVanVisible.value?.let { setBackJalvoVanVisible(it) }
        moreViewModel.moreVisibleLive.value?.let { setMoreVisible(it) }
        liveViewModel.controlsDisabled.value?.let { setControlsDisabled(it) }
    }

    private fun updateServiceLogo(value: String?) {
        // Both null and whitespace-only text send null to the binder. For example, "" and " " are
        // handled alike.
        if (value.isNullOrBlank()) {
            serviceLogoBinder.bindServiceLogo(null)
        } else {
            serviceLogoBinder.bindServiceLogo(value)
        }
    }

    /**
     * Each setter below works on whatever view its field points at when the value arrives.
     */
    private fun setBackJalvoVanVisible(visible: Boolean) {
        backJalvoVanView.setVisible(visible)
    }

    private fun setMoreVisible(visible: Boolean) {
        moreView.setVisible(visible)
    }

    private fun setRecommendVisible(visible: Boolean) {
        recommendView.setVisible(visible)
    }

    private fun setRotationVisible(visible: Boolean) {
        rotationView.setVisible(visible)
    }

    private fun setLogoVisible(visible: Boolean) {
        logoView.setVisible(visible)
    }

    /**
     * This only updates the current header. The other header gets the title on the next swap
     * through refreshHeaderState.
     */
    private fun setTitleText(text: String) {
        titleView.text = text
    }

    /**
     * The selected state is set only when titleSelected emits, not when headers are swapped.
     */
    private fun setTitleSelected(selected: Boolean) {
        titleView.isSelected = selected
    }
    // endregion

    // region Constants
    companion object {
        /**
         * The class simple name, passed to ServiceLogoBinder.
         */
        private val TAG = LiveViewerHeader::class.java.simpleName
    }
    // endregion
}
