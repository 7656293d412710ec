/*
 * Runs a chat list shown in a RecyclerView, wiring it to ChatListAdapter and reporting touch,
 * scroll and insert events to a ChatListener. setupRecyclerView must run first: it registers the
 * data observer and either adds the pre-draw and global layout listeners at once or, if the list
 * is not yet attached to a window, hands the helper to an attach-state listener. onTouchEvent sets
 * isScrollPending, so the next idle scroll state reports whether the last item is visible. The
 * scroll helpers switch the adapter's fade-in on around a scroll, and scrollToFadeOutPosition
 * fades the items above the middle before jumping to the bottom.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.chat

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.ui.binding.RecyclerListBinding
import logging.DebugLog
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.tools.extension.cancelAnimation
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getGlobalVisibleRectOf
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getStringOf
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isPointInside
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isScrollable
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setAlphaValue
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setThrottledClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibleState
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dpToPx
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityRole
import com.navercorp.android.selective.livecommerceviewer.tools.utils.AccessibilityUtils
import com.navercorp.android.selective.livecommerceviewer.tools.utils.CalreDexAnimationUtils
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ScreenUtils
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.chat.ChatListAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CalreDexViewerChatListViewHelper(
    private val binding: RecyclerListBinding,
    private val shadowChat: View,
    private val viewLifecycleScope: LifecycleCoroutineScope,
    private val listener: ChatListener,
) {

    companion object {
        private val FADE_EDGE_SHORT = ResourceUtil.getDimensionSize(ResourceIds.Dimens.chatFadingEdgeLength)
        private val MAX_CHAT_WIDTH = dpToPx(320)
        private val MIN_CHAT_HEIGHT = dpToPx(44)
        private const val FADE_RATIO_SHORT = 0.25f
        /**
         * Fade length used in landscape and as the first value of fadeEdgeLengthCurrent: a fifth
         * of the content height, so a content height of 2000 px gives 400 px.
         */
        private val fadeEdgeLength = (ScreenUtils.contentHeight * FADE_LENGTH_RATIO).toInt()

        private const val FADE_RATIO_WIDE = 0.333f

        const val ALPHA_HIGH = 0.738f
        const val ALPHA_LOW = 0.35f
        val TAG: String = CalreDexViewerChatListViewHelper::class.java.simpleName

        private const val HIDE_DURATION = 300L
        private const val DURATION_MEDIUM = 200L
        private const val FADE_OUT_DURATION = 100L
        private const val SCROLL_BASE_DELAY = 50L
        private const val SCROLL_STEP_DELAY = 20L
        private const val FADE_RATIO_MAX = 5f
        private const val FADE_RATIO_MIN = 2f
        private const val SCROLL_THRESHOLD = 20
        private const val FADE_LENGTH_RATIO = 0.2f
    }

    /**
     * The views are read from the binding on first use, so the binding must be inflated before any
     * method here touches them.
     */
    private val recyclerView: RecyclerView by lazy { binding.recyclerView }
    private val rootLayout: ConstraintLayout by lazy { binding.root }
    private val recentChatImage: ImageView by lazy { binding.firstImage }
    private val layoutFixedNotice: ConstraintLayout by lazy { binding.contentLayout }
    private val tvFixedNotice: AppCompatTextView by lazy { binding.label }
    /**
     * The adapter is handed a callback that reports the list's current scrollability to the
     * listener whenever the adapter calls it.
     */
    internal val chatAdapter: ChatListAdapter by lazy {
        ChatListAdapter { listener.onScrollableChanged(recyclerView.isScrollable) }
    }
    /**
     * Reports only insertions; removals and changes reach the listener through no path shown here.
     * It stays active until bindChatAdapter unregisters it.
     */
    private val adapterDataObserver by lazy {
        object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                listener.onNewItemCount(itemCount)
            }
        }
    }

    /**
     * Lazy, so attachPreDrawListener and removePreDrawListener always pass the same instance,
     * which removal from the ViewTreeObserver needs in order to find it.
     */
    private val preDrawListener: ViewTreeObserver.OnPreDrawListener by lazy {
        ScrollOnPreDrawListener(this)
    }

    /**
     * On each global layout this re-evaluates the fading edge with the listener's current
     * canScroll answer; it is also lazy so the remove call can match the add.
     */
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener { updateFadingEdge(listener.canScroll()) }
    }

    /**
     * True only while a gesture that began inside the RecyclerView is still down.
     */
    private var isTouching = false
    /**
     * Set when such a gesture ends, and cleared once the next SCROLL_STATE_IDLE has reported the
     * auto-scroll state.
     */
    private var isScrollPending = false
    private var fadeEdgeRatio = FADE_RATIO_MAX
    /**
     * Starts at the landscape length and is replaced by refreshFadeLength; scrollByFraction
     * multiplies it to get a scroll distance.
     */
    private var fadeEdgeLengthCurrent = fadeEdgeLength

    fun initAccessibility() {
        recentChatImage.contentDescription = recentChatImage.getStringOf(ResourceIds.Strings.recentChatDescription)
        AccessibilityUtils.setAccessibilityRole(
            recentChatImage,
            AccessibilityRole.BUTTON,
            ResourceIds.Strings.recentChatActionDescription
        )
    }

    fun setupRecyclerView() {
        recyclerView.apply {
            chatAdapter.registerAdapterDataObserver(adapterDataObserver)
            adapter = chatAdapter
            // stackFromEnd pins a short list to the bottom of the view, so new messages appear
            // just above the bottom edge.
            layoutManager = ChatLayoutManager(recyclerView, this@CalreDexViewerChatListViewHelper, context).apply {
                orientation = LinearLayoutManager.VERTICAL
                stackFromEnd = true
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only the first idle state after a finger lift reports, so idle states caused
                    // by programmatic scrolls do not change auto-scroll.
                    if (isScrollPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        listener.onAutoScrollChanged(isLastItemVisible())
                        isScrollPending = false
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // A negative dy means the content moved toward older messages.
                    if (dy < 0) {
                        listener.onScrolledUp()
                    }
                }
            })

            if (ViewCompat.isAttachedToWindow(recyclerView)) {
                attachPreDrawListener(shouldScroll = false)
                attachLayoutListeners()

                // The attachment state is checked again after the listeners are added; if it has
                // changed, the listeners are removed rather than left on a detached view.
                if (ViewCompat.isAttachedToWindow(recyclerView)) {
                    addOnAttachStateChangeListener(ChatDetachListener(recyclerView, this@CalreDexViewerChatListViewHelper))
                } else {
                    removePreDrawListener()
                    removeLayoutListeners()
                }
            } else {
                addOnAttachStateChangeListener(
                    ChatAttachListener(recyclerView, this@CalreDexViewerChatListViewHelper, recyclerView))
            }
        }
    }

    fun refreshFadeLength(isPortrait: Boolean) {
        fadeEdgeLengthCurrent = computeFadeLength(isPortrait, recyclerView.context)
        // Registers the pre-draw listener again with the two-pixel nudge, so the new length is
        // used on the next frame.
        attachPreDrawListener(shouldScroll = true)
    }

    fun bindChatAdapter() {
        // Stops onNewItemCount callbacks; the adapter itself stays set on the RecyclerView.
        chatAdapter.unregisterAdapterDataObserver(adapterDataObserver)
    }

    fun updateFixedNoticeAlpha(isPortrait: Boolean) {
        // Portrait uses the lower alpha (0.35) and other orientations 0.738; the notice gets the
        // same value so the two stay matched.
        recyclerView.setAlphaValue(if (isPortrait) ALPHA_LOW else ALPHA_HIGH)
        layoutFixedNotice.setAlphaValue(if (isPortrait) ALPHA_LOW else ALPHA_HIGH)
        chatAdapter.refresh()
    }

    fun suppressLayoutOn() = suppressLayout(suppress = true)
    fun suppressLayoutOff() = suppressLayout(suppress = false)

    fun onTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Touches that start outside the list are ignored until the next ACTION_DOWN,
                // including their ACTION_UP.
                isTouching = isTouchInRecyclerView(event)
                if (isTouching) {
                    listener.onTouchStarted()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isTouching) {
                    listener.onTouchEnded()
                    isTouching = false
                    isScrollPending = true
                }
            }
        }
    }

    fun scrollToBottom() {
        val lastPosition = chatAdapter.itemCount - 1
        // On an empty list lastPosition is -1, so nothing scrolls and the listener is not told the
        // list reached the bottom.
        if (lastPosition >= 0) {
            scrollToPositionIfValid(lastPosition)
            listener.onScrolledToBottom()
        }
    }

    fun showNotice(
        noticeMessage: String?,
        resId: Int?
    ) {
        // A notice needs both text and an icon id; if either is null, any notice on screen is
        // hidden.
        if (noticeMessage != null && resId != null) {
            showFixedNotice(noticeMessage, resId)
        } else {
            hideFixedNotice()
        }
    }

    fun setChatVisible(visible: Boolean) {
        layoutChat.setVisibleState(visible)
        setRecyclerViewVisible(visible)
    }

    fun scrollToOffset(
        offset: Int,
        fadeIn: Boolean
    ) {
        if (fadeIn) {
            // Fade-in is only switched on here; it is switched off either after the next layout or
            // at once, so it covers exactly the items bound by this scroll.
            chatAdapter.setFadeInEnabled(true)
        }
        recyclerView.scrollBy(0, offset)
        // When a layout is still pending, the items are bound during that layout, so fade-in must
        // stay on until it ends; the listener removes itself so it fires once.
        if (!ViewCompat.isLaidOut(recyclerView) || recyclerView.isLayoutRequested) {
            recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    chatAdapter.setFadeInEnabled(false)
                }
            })
        } else {
            chatAdapter.setFadeInEnabled(false)
        }
    }

    fun scrollToPosition(count: Int) {
        val lastPosition = chatAdapter.itemCount - 1
        if (lastPosition >= 0) {
            // The ratio is chosen from the count of pending messages: 20 or more gives 2, fewer
            // gives 5.
            updateFadeEdgeRatio(count)
            recyclerView.smoothScrollToPosition(lastPosition)
            listener.onScrolledToBottom()
        }
    }

    fun submitList(list: List<BindingItem<*>>) {
        chatAdapter.submitList(list)
    }

    fun onScrollStateChanged(shouldFadeOut: Boolean, fraction: Float) {
        if (shouldFadeOut) {
            scrollToFadeOutPosition()
        } else {
            scrollByFraction(fraction)
        }
    }

    fun scrollToPositionAndNotify(count: Int) {
        // Jumps first to the second-to-last item (itemCount - 2), so the smooth scroll that
        // follows only has to animate the last step; with one item -1 is skipped by
        // scrollToPositionIfValid.
        scrollToPositionIfValid(chatAdapter.itemCount - 1 - 1)
        scrollToPosition(count)
    }

    private fun showFixedNotice(
        text: String,
        enabledResId: Int
    ) {
        layoutFixedNotice.apply {
            // Any running notice animation is cancelled, so a new notice fades out the old one in
            // 100 ms from wherever it stopped.
            cancelAnimation()
            val fadeOutInterpolator = PathInterpolatorCompat.create(0f, 1f, 0f, 1f)
            animate()
                .alpha(0f)
                .setDuration(FADE_OUT_DURATION)
                .setInterpolator(fadeOutInterpolator)
                .setListener(
                    SlideInAnimatorListener(layoutFixedNoticeView, this@CalreDexViewerChatListViewHelper, fadeOutInterpolator, text, enabledResId)
                )
        }
    }

    private fun hideFixedNotice() {
        layoutFixedNotice.apply {
            // Uses a longer 300 ms fade than the 100 ms fade-out that comes before a new notice.
            animate()
                .alpha(0f)
                .setDuration(HIDE_DURATION)
                .setInterpolator(CalreDexAnimationUtils.fadeInterpolator)
                .setListener(
                    HideAnimatorListener(layoutFixedNoticeView, this@CalreDexViewerChatListViewHelper)
                )
        }
    }

    private fun isTouchInRecyclerView(event: MotionEvent): Boolean {
        return recyclerView.isPointInside(event.x.toInt(), event.y.toInt())
    }

    fun setFixedNoticeTransformationMethod() {
        tvFixedNotice.transformationMethod = HyphenSpaceTransformationMethod
    }

    private val layoutChat: View
        get() = rootLayout

    private val layoutFixedNoticeView: View
        get() = layoutFixedNotice

    private fun isLastItemVisible(): Boolean {
        // If the layout manager is not a LinearLayoutManager, lastVisible is null and the result
        // is false.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        val lastVisible = layoutManager?.findLastVisibleItemPosition()
        val lastIndex = chatAdapter.itemCount - 1
        // On an empty list both sides are -1 (NO_POSITION and itemCount - 1), so this returns
        // true.
        return lastVisible == lastIndex
    }

    private fun updateFadingEdge(canScroll: Boolean) {
        with(recyclerView) {
            // The fade is enabled from the list's own scrollability, while its length depends on
            // the listener's canScroll.
            isVerticalFadingEdgeEnabled = isScrollable
            // A list the listener reports as not scrollable gets twice the dimension, for example
            // 24 px becomes 48 px.
            setFadingEdgeLength(if (canScroll) FADE_EDGE_SHORT else FADE_EDGE_SHORT * 2)
        }
    }

    internal fun removeLayoutListeners() {
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    internal fun attachLayoutListeners() {
        // Removing first means repeated calls leave only one registration, because the
        // ViewTreeObserver would otherwise call a listener added twice twice.
        removeLayoutListeners()
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    internal fun attachPreDrawListener(shouldScroll: Boolean) {
        with(recyclerView) {
            removePreDrawListener()
            if (shouldScroll) {
                // Nudges the list up by two pixels without fade-in before the pre-draw listener is
                // registered.
                scrollToOffset(-2, false)
            }
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
        }
    }

    internal fun removePreDrawListener() {
        recyclerView.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
    }

    private fun setRecyclerViewVisible(visible: Boolean) {
        recyclerView.setVisibleState(visible)
    }

    /**
     * Returns the last position, starting at startPosition, whose item bottom is at or above the
     * vertical middle of the list's visible rect. It returns NO_POSITION when no item is fully
     * visible, when startPosition is past the last visible item, or when the first item already
     * crosses the middle.
     */
    private fun findFadeOutEndPosition(startPosition: Int): Int {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return RecyclerView.NO_POSITION
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        if (lastVisible == RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION

        val rect = getGlobalVisibleRectOf(recyclerView)
        // Example: with a visible rect from 100 to 900, mid is 500; for items 3 to 6 with bottoms
        // 200, 350, 480 and 620, the loop records 3, 4 and 5 and stops at 6, returning 5.
        val mid = rect.top + ((rect.bottom - rect.top) / 2)
        var fadeOutEnd = RecyclerView.NO_POSITION
        if (startPosition > lastVisible) return fadeOutEnd

        for (position in startPosition..lastVisible) {
            // An item without a bound view holder ends the search at that position.
            val viewAtPosition = recyclerView.findViewHolderForAdapterPosition(position)?.itemView ?: return position
            if (getGlobalVisibleRectOf(viewAtPosition).bottom > mid) {
                break
            }
            // If every item up to the last fully visible one lies above the middle, that last one
            // is returned.
            if (position == lastVisible) return position
            fadeOutEnd = position
        }
        DebugLog.d(TAG, "$TAG > findFadeOutEndPosition > fadeOutEndPosition:$fadeOutEnd")
        return fadeOutEnd
    }

    private fun updateFadeEdgeRatio(count: Int) {
        // Example: a count of 25 gives FADE_RATIO_MIN (2), a count of 3 gives FADE_RATIO_MAX (5).
        fadeEdgeRatio = if (count >= SCROLL_THRESHOLD) FADE_RATIO_MIN else FADE_RATIO_MAX
    }

    private fun suppressLayout(suppress: Boolean) {
        recyclerView.suppressLayout(suppress)
    }

    private fun scrollToFadeOutPosition() {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val startPosition = layoutManager.findFirstVisibleItemPosition()
        if (startPosition == RecyclerView.NO_POSITION) return

        val fadeOutEndPosition = findFadeOutEndPosition(startPosition)
        var animationDelay = 0L

        if (fadeOutEndPosition != RecyclerView.NO_POSITION) {
            // The scroll waits until the staggered fades have started. Example: start 3 and end 5
            // give (5 - 3 - 1) * 20 + 50 = 70 ms.
            animationDelay = (fadeOutEndPosition - startPosition - 1) * SCROLL_STEP_DELAY + SCROLL_BASE_DELAY
            var fadeDelay = 0L
            for (position in startPosition..fadeOutEndPosition) {
                // Each item above the middle fades out a little later than the previous one
                viewLifecycleScope.launch {
                    delay(fadeDelay)
                    recyclerView.findViewHolderForAdapterPosition(position)?.itemView
                        ?.animate()
                        ?.alpha(0f)
                        ?.setDuration(DURATION_MEDIUM)
                }
                fadeDelay += SCROLL_STEP_DELAY
            }
        }
        // If no fade-out range was found, animationDelay stays 0 and the list jumps to the bottom
        // at once.
        viewLifecycleScope.launch {
            delay(animationDelay)
            scrollToBottom()
        }
    }

    private fun scrollByFraction(fraction: Float) {
        // Example: a fade length of 400 px and a fraction of 0.5 scroll by 200 px with fade-in on.
        scrollToOffset((fadeEdgeLengthCurrent * fraction).toInt(), true)
    }

    private fun scrollToPositionIfValid(position: Int) {
        if (position >= 0) {
            recyclerView.scrollToPosition(position)
        }
    }

    private fun computeFadeLength(
        isPortrait: Boolean,
        context: Context
    ): Int {
        val heightDp = ScreenUtils.getScreenHeightDp(context)
        // The branches are checked in order, so the small-height case wins over the tablet case.
        // Example: a portrait phone with heightDp 800 falls through to a quarter, giving 200; a
        // tablet in portrait with heightDp 1200 gets a third, 399.
        return when {
            heightDp <= MAX_CHAT_WIDTH -> MIN_CHAT_HEIGHT
            ScreenUtils.isTablet && isPortrait -> (heightDp * FADE_RATIO_WIDE).toInt()
            !isPortrait -> fadeEdgeLength
            else -> (heightDp * FADE_RATIO_SHORT).toInt()
        }
    }

    internal fun isScrollLocked(): Boolean = listener.isScrollLocked()

    /**
     * Forwards notice-hidden events to the listener's onFadeOutFinished, which does nothing unless
     * the listener overrides it.
     */
    internal fun onFixedNoticeHidden() = listener.onFadeOutFinished()

    /** Puts the notice text and its icon into the fixed notice before it slides in. */
    internal fun bindFixedNotice(text: String, iconResId: Int) {
        tvFixedNotice.text = text
        tvFixedNotice.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
    }

    fun setRetryButtonVisible(visible: Boolean) {
        recentChatImage.setVisibleState(visible)
    }

    fun setShadowChatVisible(visible: Boolean) {
        shadowChat.setVisibleState(visible)
    }

    fun showRetryButton() {
        // Only installs a throttled click handler on the image; its visibility is controlled
        // separately through setRetryButtonVisible.
        recentChatImage.setThrottledClickListener {
            listener.onFixedNoticeClicked()
        }
    }

    /**
     * Only onChatUpdated and onFadeOutFinished have empty defaults; an implementation must supply
     * every other member.
     */
    interface ChatListener {
        fun onChatUpdated() {}
        fun canScroll(): Boolean
        fun isScrollLocked(): Boolean
        fun onFadeOutFinished() {}
        fun onTouchStarted()
        fun onTouchEnded()
        fun onScrolledUp()
        fun onScrolledToBottom()
        fun onAutoScrollChanged(isAutoScrolled: Boolean)
        fun onNewItemCount(itemCount: Int)
        fun onScrollableChanged(scrollable: Boolean)
        fun onFixedNoticeClicked()
    }
}
