/*
 * Wires the replay player's overlay views to the player and replay view models. Clicks on the side
 * controls go to PlayerViewModel, along with the current position and speed read from the player
 * manager. LiveData observers push overlay visibility, alpha, playback speed, seek thumbnail size
 * and highlight list state back into the views. Every view is reached through lazy properties over
 * the binding. The three view models come from one ViewModelStoreOwner, so other code using that
 * owner gets the same instances. Construction runs one-time setup, then registers observers, and
 * layout sizes and anchors are recomputed at setup and on each landscape mode emission.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.player.overlay

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.viewer.state.DataStoreOwner
import com.naver.zentemex.ui.component.viewgroup.BottomOverlayLayout
import com.navercorp.android.selective.livecommerceviewer.zentemex.PlaybackSpeed
import com.navercorp.android.selective.livecommerceviewer.zentemex.CalreDexZenteMexManager
import com.navercorp.android.selective.livecommerceviewer.tools.extension.*
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ScreenUtils
import com.navercorp.android.selective.livecommerceviewer.tools.utils.setAccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.ui.common.contents.ContentsBackgroundFader
import com.navercorp.android.selective.livecommerceviewer.ui.common.player.PlayerViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomDoubleTapView
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomOverlayLayout
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomPlayControlButton
import com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom.CalreDexCustomSeekBar
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItemAdapter
import com.navercorp.android.selective.livecommerceviewer.ui.replay.view.highlight.HighlightItemDecoration
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.ReplayHighlightViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayViewModel
import app.ui.binding.ReplayOverlayBinding
import resources.R

/**
 * Construction immediately touches views and view models through init, so the binding must already
 * be inflated and the owners ready when this is created.
 */
class ReplayOverlayController(
    private val binding: ReplayOverlayBinding,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val viewLifecycleOwner: LifecycleOwner,
    private val playerManager: CalreDexZenteMexManager,
) {
    /**
     * This layout also supplies the Context that the layout helpers read, through the context
     * getter at the end of the class.
     */
    private val customOverlayLayout: CalreDexCustomOverlayLayout
            by lazy { binding.overlayView }

    private val doubleTapView: CalreDexCustomDoubleTapView
            by lazy { binding.doubleTapView }

    private val seekThumbnailView: ImageView
            by lazy { binding.bottomControls.seekThumbnail }

    private val bottomOverlay: BottomOverlayLayout
            by lazy { binding.overlayLayout }

    private val highlightRecycler: RecyclerView
            by lazy { binding.listView }

    private val vodControllerRoot: View
            by lazy { binding.sideControls.root }

    private val playControlButton: CalreDexCustomPlayControlButton
            by lazy { binding.sideControls.playButton }

    private val seekBarReplay: CalreDexCustomSeekBar
            by lazy { binding.sideControls.seekBar }

    private val seekBackwardView: ImageView
            by lazy { binding.sideControls.iconOne }

    private val seekForwardView: ImageView
            by lazy { binding.sideControls.iconTwo }

    private val playbackSpeedView: TextView
            by lazy { binding.sideControls.titleText }

    private val highlightImage: ImageView
            by lazy { binding.sideControls.iconThree }

    /**
     * Built only on first access, which happens in submitHighlights, and compares items with the
     * diff callback supplied by the highlight view model.
     */
    private val highlightAdapter: BindingItemAdapter by lazy {
        BindingItemAdapter(
            replayStateViewModel.createDiffCallback()
        )
    }

    /**
     * ViewModelProvider returns the instance already held by the owner if there is one, so this
     * and the two view models below are shared with anything else using that owner.
     */
    internal val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner)[PlayerViewModel::class.java]
    }

    internal val replayViewModel: CalreDexViewerReplayViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner)[CalreDexViewerReplayViewModel::class.java]
    }

    private val replayStateViewModel: ReplayHighlightViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner)[ReplayHighlightViewModel::class.java]
    }

    /**
     * Receives this controller and is set as the overlay layout's listener during initialize.
     */
    private val playControlListener: PlayerOverlayCallback by lazy {
        PlayerOverlayCallback(this)
    }

    /**
     * Setup runs before observers are registered, so any value delivered on registration acts on
     * views that are already configured.
     */
    init {
        initialize()
        observeViewModels()
    }

    /**
     * updateHighlightDescription here gives the play button its initial accessibility label from
     * its current selected state.
     */
    private fun initialize() {
        customOverlayLayout.setListener(playControlListener)
        doubleTapView.setReplay(true)
        applySeekBarPadding()
        bindPlayControlButton()
        updateHighlightDescription()
        setupRecyclerView()
        bindClickListeners()
        refreshControls()
    }

    private fun applySeekBarPadding() {
        // The same dimension goes on both start and end, while the existing top and bottom padding
        // is kept.
        val dimensionLarge = ResourceUtil.getDimensionSize(R.dimen.ShoppingLimitPaddingLarge)
        seekBarReplay.setPadding(
            dimensionLarge,
            seekBarReplay.getPaddingTop(),
            dimensionLarge,
            seekBarReplay.getPaddingBottom()
        )
    }

    private fun setupRecyclerView() {
        // With no item animator, list updates from submitList appear without change animations.
        highlightRecycler.itemAnimator = null
        highlightRecycler.addItemDecoration(HighlightItemDecoration())
    }

    private fun bindPlayControlButton() {
        // This callback reports play control changes separately from the throttled click set in
        // bindClickListeners.
        playControlButton.setPlayControlCallback(object : CalreDexCustomPlayControlButton.PlayControlCallback {
            override fun onPlayControl() {
                playerViewModel.onPlayControlChanged()
            }
        })
    }

    private fun bindClickListeners() {
        // The label update runs right after togglePlayPause and reads the button's selected state
        // at that moment.
        playControlButton.setThrottledClick(onClick = {
            playerViewModel.togglePlayPause()
            // Update highlight description
            updateHighlightDescription()
        })

        // Seek targets are worked out by the view model from the player's live position at click
        // time, not from a stored value.
        seekBackwardView.setThrottledClick(onClick = {
            playerViewModel.seekBackward(playerManager.getCurrentPosition())
        })

        seekForwardView.setThrottledClick(onClick = {
            playerViewModel.seekForward(playerManager.getCurrentPosition())
        })

        // The current speed is read from the player manager, and the new label comes back through
        // the playbackSpeed observer.
        playbackSpeedView.setThrottledClick(onClick = {
            playerViewModel.changePlaybackSpeed(playerManager.getPlaybackSpeed())
        })

        // Only toggles state in the highlight view model; no view is changed here.
        highlightImage.setThrottledClick(onClick = {
            replayStateViewModel.toggleIndexVisible()
        })
    }

    private fun observeViewModels() {
        // Showing the overlay hides the side controller and hiding it shows the controller; see
        // applyOverlayVisibility.
        playerViewModel.overlayVisibility().observeLiveData(viewLifecycleOwner) { show ->
            applyOverlayVisibility(show)
        }
        // Inverted: a true transparency value gives alpha 0, false gives alpha 1.
        playerViewModel.overlayTransparent().observeLiveData(viewLifecycleOwner) { enabled ->
            applyOverlayAlpha(!enabled)
        }
        playerViewModel.seekThumbnailSize().observeLiveData(viewLifecycleOwner) { size ->
            applySeekThumbnailSize(size)
        }
        playerViewModel.resetSeekBarEvent().observeLiveData(viewLifecycleOwner,  {
            seekBarReplay.reset()
        })
        playerViewModel.playbackSpeed().observeLiveData(viewLifecycleOwner) { speed ->
            showPlaybackSpeed(speed)
        }
        // The emitted value is ignored; refreshControls reads orientation and screen size from the
        // context itself.
        playerViewModel.landscapeMode().observeLiveData(viewLifecycleOwner) {
            refreshControls()
        }
        // The page's viewer model is its data store, shared with the replay view models.
        (playerViewModel.viewerModel as DataStoreOwner).isReplayIndexVisibleData.observeLiveData(viewLifecycleOwner, HighlightVisibleFunction(this))
        // Each of these function objects is given this controller; the list and flag they observe
        // come from the highlight view model.
        replayStateViewModel.hasHighlights.observeLiveData(viewLifecycleOwner, SetHighlightVisibilityFunction(this))
        replayStateViewModel.getHighlightItems().observeLiveData(viewLifecycleOwner, SubmitHighlightListFunction(this))
    }

    /**
     * Progress is passed unchanged to ContentsBackgroundFader together with the overlay layout.
     */
    fun setOverlayProgress(progress: Float) {
        ContentsBackgroundFader.fadeViewerComponents(customOverlayLayout, progress)
    }

    /**
     * Keeps overlay and side controller mutually exclusive: show=true shows the overlay and hides
     * vodControllerRoot.
     */
    private fun applyOverlayVisibility(show: Boolean) {
        setOverlayVisible(show)
        setVodControllerVisible(!show)
    }

    /**
     * Only alpha changes; visibility is left as it is, so a transparent overlay still takes its
     * place in the layout.
     */
    private fun applyOverlayAlpha(visible: Boolean) {
        customOverlayLayout.alpha = if (visible) 1.0f else 0.0f
    }

    private fun setOverlayVisible(visible: Boolean) {
        if (visible) {
            customOverlayLayout.show(false)
        } else {
            customOverlayLayout.hide(false)
        }
    }

    private fun setVodControllerVisible(visible: Boolean) {
        vodControllerRoot.setVisible(visible)
    }

    /**
     * The label text is looked up from the speed's labelResId.
     */
    private fun showPlaybackSpeed(speed: PlaybackSpeed) {
        playbackSpeedView.text = ResourceUtil.getResourceString(speed.labelResId)
    }

    /**
     * Every step reads the current context, so calling this after an orientation change reapplies
     * heights, margins and anchors for the new configuration.
     */
    private fun refreshControls() {
        updateHighlightMargins()
        updateStartSpacing()
        updateEndSpacing()
        updateHighlightConstraints()
        updatePlaybackSpeedConstraints()
        updateSeekMargins()
    }

    /**
     * Sets the seek bar height from a dimension resource.
     */
    private fun updateHighlightMargins() {
        seekBarReplay.setHeightPx(context.getDimens(R.dimen.ShoppingReplaySeekBarHeight))
    }

    private fun updateStartSpacing() {
        vodControllerRoot.setHeightPx(context.getDimens(R.dimen.ShoppingReplayControllerHeight))
    }

    private fun updateEndSpacing() {
        playControlButton.setMargins(
            bottom = context.getDimens(R.dimen.ShoppingPlayControlMargin)
        )
    }

    /**
     * Controls only whether the highlight toggle icon is shown, independent of the list visibility
     * handled in setHighlightVisible.
     */
    internal fun setHighlightEnabled(enabled: Boolean) {
        highlightImage.setVisible(enabled)
    }

    private fun setHighlightScrollable(enabled: Boolean) {
        highlightRecycler.setVisible(enabled)
    }

    /**
     * The icon's selected state mirrors whether the list is shown; hiding the list also scrolls
     * back to the first item, so the next reveal starts at the top.
     */
    internal fun setHighlightVisible(visible: Boolean) {
        setHighlightScrollable(visible)
        highlightImage.isSelected = visible
        if (!visible) {
            highlightRecycler.scrollToPosition(0)
        }
    }

    private fun updateHighlightDescription() {
        // A selected button is treated as playing, so the label and accessibility role announce
        // Pause; otherwise they announce Play.
        if (playControlButton.isSelected) {
            playControlButton.apply {
                contentDescription = getStringOf(playControlButton, R.string.ShoppingPause)
                playControlButton.setAccessibilityRole(
                    AccessibilityRole.BUTTON,
                    R.string.ShoppingPause
                )
            }
        } else {
            playControlButton.apply {
                contentDescription = getStringOf(playControlButton, R.string.ShoppingPlay)
                playControlButton.setAccessibilityRole(
                    AccessibilityRole.BUTTON,
                    R.string.ShoppingPlay
                )
            }
        }
    }

    /**
     * The adapter is attached on the first submission only, so the lazy adapter and its diff
     * callback are built when the first list arrives; later calls just submit the new list for
     * diffing.
     */
    internal fun submitHighlights(items: List<BindingItem<*>>) {
        if (highlightRecycler.adapter == null) {
            highlightRecycler.adapter = highlightAdapter
        }
        highlightAdapter.submitList(items)
    }

    // ── Seek Thumbnail ───────────────────────────────────────────────

    private fun applySeekThumbnailSize(size: Pair<Int, Int>) {
        // size.first is the width and size.second the height, both in pixels.
        seekThumbnailView.apply {
            setWidthPx(size.first)
            setHeightPx(size.second)
        }
    }

    // ── Constraint helpers ───────────────────────────────────────────

    private fun updateHighlightConstraints() {
        // The pair is destructured in order: its first value (PARENT_ID or UNSET) becomes endToEnd
        // and its second (the seek forward view id or UNSET) becomes startToEnd. For example,
        // portrait on a non-large screen gives endToEnd=PARENT_ID and startToEnd=UNSET, pinning
        // the icon to the parent's end.
        val (endToEndId, startToEndId) = computeSeekForwardAnchors()
        highlightImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
            endToEnd = endToEndId
            startToEnd = startToEndId
        }
    }

    private fun updatePlaybackSpeedConstraints() {
        // Same order as above: the first value goes to startToStart and the second to endToStart,
        // so in landscape the speed label has no parent start anchor and ends at the seek backward
        // view.
        val (startToStartId, endToStartId) = computeSeekBackwardAnchors()
        playbackSpeedView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            startToStart = startToStartId
            endToStart = endToStartId
        }
    }

    private fun updateSeekMargins() {
        // 2 dp only in portrait on a small screen, 8 dp otherwise; it becomes the end margin of
        // seek backward and the start margin of seek forward.
        val margin = (if (context.isLandscape.not() && isPhoneLayout()) 2 else 8).dpToPx()
        seekBackwardView.updateLayoutParams<ConstraintLayout.LayoutParams> { setMarginEnd(margin) }
        seekForwardView.updateLayoutParams<ConstraintLayout.LayoutParams> { setMarginStart(margin) }
    }

    // Pair of (parent anchor, seek button anchor); in landscape or on large screens the button is anchored to the seek button
    private fun computeSeekForwardAnchors(): Pair<Int, Int> {
        val isLandscape = context.isLandscape
        // Landscape and large screens give the same result, so a large screen in portrait is
        // anchored the same way as landscape.
        val anchorStart = if (isLandscape || isLargeLayout()) ConstraintLayout.LayoutParams.UNSET else ConstraintLayout.LayoutParams.PARENT_ID
        val anchorEnd = when {
            isLandscape -> seekForwardView.id
            isLargeLayout() -> seekForwardView.id
            else -> ConstraintLayout.LayoutParams.UNSET
        }
        return anchorStart to anchorEnd
    }

    /**
     * Mirrors computeSeekForwardAnchors, using the seek backward view as the anchor.
     */
    private fun computeSeekBackwardAnchors(): Pair<Int, Int> {
        val isLandscape = context.isLandscape
        val anchorStart = if (isLandscape || isLargeLayout()) ConstraintLayout.LayoutParams.UNSET else ConstraintLayout.LayoutParams.PARENT_ID
        val anchorEnd = when {
            isLandscape -> seekBackwardView.id
            isLargeLayout() -> seekBackwardView.id
            else -> ConstraintLayout.LayoutParams.UNSET
        }
        return anchorStart to anchorEnd
    }

    // ── Utility ──────────────────────────────────────────────────────

    private val context: Context get() = customOverlayLayout.context

    /**
     * Both checks query ScreenUtils with the overlay's context on each call, so results follow the
     * current configuration.
     */
    private fun isLargeLayout(): Boolean = ScreenUtils.isLargeScreen(context)

    private fun isPhoneLayout(): Boolean = ScreenUtils.isSmallScreen(context)
}
