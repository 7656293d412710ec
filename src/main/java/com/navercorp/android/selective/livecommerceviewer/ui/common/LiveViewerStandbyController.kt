/*
 * Drives the standby image overlay on the player from LiveData. It watches a player view model in
 * every mode, plus the one mode view model picked by the request info's live, replay or JalvoVan
 * flag, and pushes each value into the standby views. Construction binds observers and the touch
 * listener at once, so the binding and lifecycle owner must be usable by then. Touches on the
 * standby layout go through a gesture helper, which turns taps and left swipes into calls on the
 * same mode view model. A stub is inflated only when fit-center mode first turns on, and its dim
 * view and spacer get updates only after that.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.binding.DividerSpacerBinding
import app.ui.binding.PlayerLayoutBinding
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.CalreDexViewerKeyboardHelper
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setNoOpClickListener as consumeTouches
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.prepare
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setHeight
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadBitmapWithSize
import com.navercorp.android.selective.livecommerceviewer.ui.common.player.PlayerViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveChatViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel.CalreDexViewerJalvoVanViewModel

/**
 * All collaborators come in through the constructor, and the init block uses them immediately, so
 * no setup call is needed after construction.
 */
class LiveViewerStandbyController(
    val binding: PlayerLayoutBinding,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val viewLifecycleOwner: LifecycleOwner,
    val viewerRequestInfo: CalreDexViewerRequestInfo
) {
    /**
     * Each view model is created lazily from the shared store owner, so view models for modes that
     * are never used are not created. ViewModelProvider returns the same instance for the same
     * owner and class, so state is shared with other users of that owner.
     */
    private val playerViewModel: PlayerViewModel by lazy { ViewModelProvider(viewModelStoreOwner)[PlayerViewModel::class.java] }
    private val liveViewModel: CalreDexViewerLiveViewModel by lazy { ViewModelProvider(viewModelStoreOwner)[CalreDexViewerLiveViewModel::class.java] }
    private val liveChatViewModel: CalreDexViewerLiveChatViewModel by lazy { ViewModelProvider(viewModelStoreOwner)[CalreDexViewerLiveChatViewModel::class.java] }
    private val replayViewModel: CalreDexViewerReplayViewModel by lazy { ViewModelProvider(viewModelStoreOwner)[CalreDexViewerReplayViewModel::class.java] }
    private val jalvoVanViewModel: CalreDexViewerJalvoVanViewModel by lazy { ViewModelProvider(viewModelStoreOwner)[CalreDexViewerJalvoVanViewModel::class.java] }

    /**
     * The views are resolved lazily from the binding on first use, not at construction.
     */
    private val layoutStandbyImage: ConstraintLayout by lazy { binding.layoutStandbyImage.root }
    private val ivStandbyImage: ImageView by lazy { binding.layoutStandbyImage.ivStandbyImage }
    private val shadowStandByImageTopAndBottomPortrait: ConstraintLayout by lazy { binding.layoutStandbyImage.shadowStandByImageTopAndBottomPortrait.root }
    private val shadowStandbyImageTopMostPortrait: View by lazy { binding.layoutStandbyImage.shadowStandByImageTopAndBottomPortrait.shadowStandbyImageTopMostPortrait }
    private val shadowTopAndBottomPortrait: ConstraintLayout by lazy { binding.layoutStandbyImage.shadowStandByImageTopAndBottomPortrait.shadowTopAndBottomPortrait }
    private val spaceForKeyboardStandbyImagePortrait: Space by lazy { binding.layoutStandbyImage.shadowStandByImageTopAndBottomPortrait.spaceForKeyboardStandbyImagePortrait }

    /**
     * These stay null until the stub is inflated, and the three are set together, so either all
     * are null or all are set.
     */
    private var inflatedView: View? = null
    private var dimView: View? = null
    private var keyboardSpace: Space? = null

    /**
     * Created on the first touch. If no mode flag is true, neither the tap branch nor the swipe
     * branch does anything.
     */
    private val gestureHelper: GestureDetectHelper by lazy {
        GestureDetectHelper(layoutStandbyImage.context, object : GestureDetectHelper.GestureDetectHelperListener {
            override fun onSingleTapConfirmed() {
                when {
                    viewerRequestInfo.isLive -> {
                        // In live mode a tap first closes the chat writer; the live view model
                        // sees the tap only when nothing was dismissed.
                        if (!liveChatViewModel.dismissWriteChatIfShowing()) {
                            liveViewModel.onSingleTapStandbyImage()
                        }
                    }
                    viewerRequestInfo.isReplay -> replayViewModel.onSingleTapStandbyImage()
                    viewerRequestInfo.isJalvoVan -> jalvoVanViewModel.onSingleTapStandbyImage()
                }
            }

            override fun onSwipeLeft(eventStart: MotionEvent, eventFinish: MotionEvent) {
                when {
                    viewerRequestInfo.isLive -> liveViewModel.onSwipeStandbyImage()
                    viewerRequestInfo.isReplay -> replayViewModel.onSwipeStandbyImage()
                    viewerRequestInfo.isJalvoVan -> jalvoVanViewModel.onSwipeStandbyImage()
                }
            }
        })
    }

    /**
     * Observers are bound before the touch listener, and both happen during construction.
     */
    init {
        bindObservers()
        setupTouchListener()
    }

    // The stub is inflated only once, the first time it is needed.
    private fun ensureInflated(active: Boolean) {
        // Inflation happens once, on the first true value; later false values leave the inflated
        // view in place, and the null check prevents a second inflate.
        if (inflatedView == null && active) {
            inflatedView = binding.layoutStandbyImage.standbyImageStub.inflate().also { inflated ->
                inflated.prepare()

                // The inflated root is bound as a DividerSpacerBinding to reach the dim view and
                // spacer that later alpha and keyboard updates touch.
                val dividerBinding = inflated.run { DividerSpacerBinding.bind(this) }
                dimView = dividerBinding.topLayout
                keyboardSpace = dividerBinding.spacer
            }
        }
    }

    private fun bindPlayerObservers() {
        playerViewModel.run {
            // These two observers are bound in every mode.
            isStandbyShadowVisible.observeLiveData(viewLifecycleOwner) { show -> setShadowVisible(show) }
            isStandbyOverlayVisible.observeLiveData(viewLifecycleOwner) { show -> setOverlayVisible(show) }
        }
    }

    private fun bindLiveObservers() {
        liveViewModel.run {
            standbyImageUrl.observeLiveData(viewLifecycleOwner) { url -> loadStandbyImage(url) }
            isStandbyImageVisible.observeLiveData(viewLifecycleOwner) { visible -> setStandbyImageVisible(visible) }
            isLightShadowMode.observeLiveData(viewLifecycleOwner) { isBottomPlayer -> applyAlpha(isBottomPlayer) }
            // Only live mode observes fit-center mode, so only live mode can inflate the stub. In
            // replay and JalvoVan the dim view stays null, and the dim step of applyAlpha is
            // skipped.
            isFitCenterMode.observeLiveData(viewLifecycleOwner) { isBottomPlayer -> applyScaleType(isBottomPlayer) }
        }

        liveChatViewModel.run {
            // Keyboard spacing is tracked only in live mode.
            isKeyboardShowing.observeLiveData(viewLifecycleOwner) { showKeyboard -> applyKeyboardSpacing(showKeyboard) }
        }
    }

    private fun bindObservers() {
        bindPlayerObservers()

        // The first true flag wins, so if several are set, live beats replay and replay beats
        // JalvoVan.
        when {
            viewerRequestInfo.isLive -> bindLiveObservers()
            viewerRequestInfo.isReplay -> bindReplayObservers()
            viewerRequestInfo.isJalvoVan -> bindJalvoVanObservers()
        }
    }

    private fun bindReplayObservers() {
        replayViewModel.run {
            standbyImageUrl.observeLiveData(viewLifecycleOwner) { url -> loadStandbyImage(url) }
            isStandbyImageVisible.observeLiveData(viewLifecycleOwner) { visible -> setStandbyImageVisible(visible) }
        }
    }

    private fun bindJalvoVanObservers() {
        jalvoVanViewModel.run {
            standbyImageUrl.observeLiveData(viewLifecycleOwner) { url -> loadStandbyImage(url) }
            isStandbyImageVisible.observeLiveData(viewLifecycleOwner) { visible -> setStandbyImageVisible(visible) }
            isLightShadowMode.observeLiveData(viewLifecycleOwner) { isBottomPlayer -> applyAlpha(isBottomPlayer) }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // Returning true for every event keeps the layout receiving the rest of the gesture after
        // DOWN, so the helper sees the full sequence.
        layoutStandbyImage.setOnTouchListener { _, event ->
            onStandbyTouch(event)
        }

        // A no-op click listener makes this shadow take touches that land on it, so they do not
        // reach the standby layout's gesture handling.
        shadowStandbyImageTopMostPortrait.consumeTouches()
    }

    private fun onStandbyTouch(event: MotionEvent): Boolean {
        gestureHelper.onTouchEvent(event)
        return true
    }

    private fun loadStandbyImage(url: String?) {
        // The URL is passed through unchanged, including null, and loaded at thumbnail size with
        // animation.
        ivStandbyImage.loadBitmapWithSize(url, withAnimation = true, imageSize = ImageSize.THUMBNAIL)
    }

    private fun applyScaleType(isBottomPlayer: Boolean) {
        ensureInflated(isBottomPlayer)
        // For example, true inflates the stub if needed and fits the whole image inside the view,
        // while false crops it to fill the view.
        ivStandbyImage.scaleType = if (isBottomPlayer) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
    }

    private fun applyAlpha(isBottomPlayer: Boolean) {
        // For example, true gives shadow 0.25 and dim 0.1, while false gives 0.45 and 0.3. The dim
        // value is applied only once the stub exists.
        shadowTopAndBottomPortrait.alpha = if (isBottomPlayer) 0.25f else 0.45f
        dimView?.alpha = if (isBottomPlayer) 0.1f else 0.3f
    }

    private fun setOverlayVisible(visible: Boolean) {
        // Before inflation this does nothing, and the value is not kept, so the inflated view
        // stays at its layout default until the next emission.
        inflatedView?.setVisible(visible)
    }

    private fun setStandbyImageVisible(visible: Boolean) {
        layoutStandbyImage.setVisible(visible)
    }

    private fun setShadowVisible(visible: Boolean) {
        shadowStandByImageTopAndBottomPortrait.setVisible(visible)
    }

    private fun applyKeyboardSpacing(showKeyboard: Boolean) {
        // The height is 0 when the keyboard hides. The portrait space always gets the value, while
        // the stub's spacer gets it only once inflated.
        val height = if (showKeyboard) CalreDexViewerKeyboardHelper.getKeyboardHeight() else 0
        spaceForKeyboardStandbyImagePortrait.setHeight(height)
        keyboardSpace?.setHeight(height)
    }
}
