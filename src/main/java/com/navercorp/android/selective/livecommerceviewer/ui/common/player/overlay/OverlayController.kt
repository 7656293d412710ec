/*
 * Binds the video controls layout to shared view models so the overlay, seek bar, play control and
 * real-time bottom bar follow player state. Views are read lazily from the binding, and view
 * models come lazily from the ViewModelStoreOwner. Construction first runs setup (overlay
 * listener, seek bar padding, click handlers and accessibility) and then subscribes to
 * PlayerViewModel LiveData. Latency mode switches the seek bar, play control and bottom bar
 * together. Overlay layout events are answered by a nested callbacks object that delegates to the
 * live and chat view models.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.player.overlay

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.binding.VideoControlsBinding
import com.naver.zentemex.player.LatencyMode
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getString
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setHeight
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setWidth
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.tools.utils.setAccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.ui.common.player.PlayerViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomOverlayLayout
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomPlayControlButton
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomSeekBar
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveChatViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveViewModel
import resources.R

internal class OverlayController(
    private val binding: VideoControlsBinding,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val viewLifecycleOwner: LifecycleOwner,
) {

    /**
     * Each view is looked up from the binding once, on first access, and then reused.
     */
    private val overlayLayout: CalreDexCustomOverlayLayout
            by lazy { binding.overlayView }
    private val ivSeekThumbnail: ImageView
            by lazy { binding.gestureOverlay.seekThumbnail }
    private val playControlButton: CalreDexCustomPlayControlButton
            by lazy { binding.playButton }
    private val seekBar: CalreDexCustomSeekBar
            by lazy { binding.seekBar }
    private val layoutBottomRealTime: View
            by lazy { binding.bottomBar.root }
    private val dotView: View
            by lazy { binding.bottomBar.overlay }

    /**
     * Resolved through ViewModelProvider on the given owner, so this controller gets the instance
     * scoped to that owner instead of building its own.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner)[PlayerViewModel::class.java]
    }
    private val liveViewModel: CalreDexViewerLiveViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner)[CalreDexViewerLiveViewModel::class.java]
    }
    private val liveChatViewModel: CalreDexViewerLiveChatViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner)[CalreDexViewerLiveChatViewModel::class.java]
    }

    /**
     * Lazy, so the callbacks object is created only when initialize registers it. That object
     * reads view models through this controller.
     */
    private val overlayCallbacks by lazy { OverlayLayoutCallbacks(this) }

    init {
        // Setup runs before observation so the listener, padding and click handlers are in place
        // before any LiveData value reaches the views.
        initialize()
        observeViewModels()
    }

    private fun observeViewModels() {
        // Every observer here is registered with viewLifecycleOwner, not with the
        // ViewModelStoreOwner.
        playerViewModel.overlayVisible.observeLiveData(viewLifecycleOwner) { visible ->
            setOverlayVisible(visible)
        }
        // The flag is inverted: dimmed true gives alpha 0 and dimmed false gives alpha 1, so a
        // dimmed overlay is fully transparent rather than partly faded.
        playerViewModel.overlayDimmed.observeLiveData(viewLifecycleOwner) { dimmed ->
            setOverlayAlpha(!dimmed)
        }
        playerViewModel.thumbnailSize.observeLiveData(viewLifecycleOwner) { size ->
            applyThumbnailSize(size)
        }
        playerViewModel.dotBackground.observeLiveData(viewLifecycleOwner) { showDot ->
            setDotBackground(showDot)
        }
        playerViewModel.latencyMode.observeLiveData(viewLifecycleOwner) { mode ->
            applyLatencyMode(mode)
        }
    }

    private fun initialize() {
        overlayLayout.setListener(overlayCallbacks)
        applyHorizontalPadding()
        bindClickListeners()
        setupAccessibility()
    }

    private fun applyHorizontalPadding() {
        // The same dimension goes on the left and right, while the seek bar's existing top and
        // bottom padding is kept.
        val seekBarHorizontalPadding =
            ResourceUtil.getDimensionSize(R.dimen.seek_bar_horizontal_padding)
        seekBar.setPadding(
            seekBarHorizontalPadding,
            seekBar.paddingTop,
            seekBarHorizontalPadding,
            seekBar.paddingBottom
        )
    }

    private fun setupAccessibility() {
        layoutBottomRealTime.run {
            // Uses the label text present at setup time as the bar's spoken description.
            contentDescription = binding.bottomBar.label.text
            setAccessibilityRole(
                AccessibilityRole.BUTTON,
                R.string.bottom_real_time_description
            )
        }

        // Gives the play button its first description from its current selected state.
        updatePlayControlState()
    }

    private fun bindClickListeners() {
        layoutBottomRealTime.setOnClickListener(this::onRealTimeLayoutClick)
        playControlButton.setOnClickListener(this::onPlayControlClick)
    }

    private fun onRealTimeLayoutClick(@Suppress("unused") view: View) {
        playerViewModel.onRealTimeClick()
    }

    private fun onPlayControlClick(@Suppress("unused") view: View) {
        // The description is refreshed after the toggle call and reads the button's isSelected at
        // that point.
        playerViewModel.onPlayControlToggle()
        updatePlayControlState()
    }

    private fun updatePlayControlState() {
        playControlButton.run {
            // Selected and unselected each pick one string resource, used both as the content
            // description and for the accessibility role.
            if (isSelected) {
                val contentDescResId = R.string.play_control_selected_description
                contentDescription = getString(contentDescResId)
                setAccessibilityRole(
                    AccessibilityRole.BUTTON,
                    contentDescResId
                )
            } else {
                val contentDescResId = R.string.play_control_unselected_description
                contentDescription = getString(contentDescResId)
                setAccessibilityRole(
                    AccessibilityRole.BUTTON,
                    contentDescResId
                )
            }
        }
    }

    private fun applyLatencyMode(latencyMode: LatencyMode) {
        // Only REDUCED_LATENCY shows the seek bar, play control and bottom bar; any other mode
        // hides all three.
        val isReducedLatency = latencyMode == LatencyMode.REDUCED_LATENCY
        setSeekBarVisible(isReducedLatency)
        setPlayControlVisible(isReducedLatency)
        setBottomLayoutVisible(isReducedLatency)
    }

    /**
     * A nested, not inner, class, so it reaches the controller's private view models through the
     * explicit reference it holds.
     */
    class OverlayLayoutCallbacks(
        private val overlayController: OverlayController
    ) : CalreDexCustomOverlayLayout.Listener {

        override fun onPlayControlClick() {
            // A play control event from the overlay moves the live view to the next item.
            overlayController.liveViewModel.moveToNextItem()
        }

        override fun isAgreementChecked(): Boolean {
            // Answers with the live view model's isAgreementRequired result.
            return overlayController.liveViewModel.isAgreementRequired()
        }

        override fun dismissChatIfShowing(): Boolean {
            // Returns true when this call closed a chat input.
            return overlayController.liveChatViewModel.closeWriteChatIfNeeded()
        }

        override fun getRequestInfo(): CalreDexViewerRequestInfo {
            return overlayController.liveViewModel.getRequestInfo()
        }
    }

    /**
     * The pair is width then height. For example, (160, 90) sizes the seek thumbnail 160 wide and
     * 90 tall.
     */
    private fun applyThumbnailSize(size: Pair<Int, Int>) {
        ivSeekThumbnail.run {
            setWidth(size.first)
            setHeight(size.second)
        }
    }

    private fun setPlayControlVisible(visible: Boolean) {
        playControlButton.setVisible(visible)
    }

    private fun setBottomLayoutVisible(visible: Boolean) {
        layoutBottomRealTime.setVisible(visible)
    }

    private fun setOverlayAlpha(visible: Boolean) {
        // Alpha is all or nothing, and this method leaves the view's visibility state alone.
        overlayLayout.alpha = if (visible) 1.0f else 0.0f
    }

    private fun setOverlayVisible(visible: Boolean) {
        if (visible) {
            // Both show and hide are called with false, so the two directions are handled the same
            // way.
            overlayLayout.show(false)
        } else {
            overlayLayout.hide(false)
        }
    }

    private fun setDotBackground(visible: Boolean) {
        // Each call replaces the dot's background with either the on drawable or the off drawable.
        dotView.setBackgroundResource(
            if (visible) {
                R.drawable.bg_dot_bottom_real_time_on
            } else {
                R.drawable.bg_dot_bottom_real_time_off
            }
        )
    }

    private fun setSeekBarVisible(visible: Boolean) {
        seekBar.setVisible(visible)
    }
}
