/*
 * Holds the small listener classes that the chat list view helper installs. Each does one step and
 * calls back into the helper, which owns the state. The attach listener adds the pre-draw and
 * layout listeners on the first attach, then swaps itself for a detach listener that removes them
 * again. The two animator listeners chain the fixed notice's fade-out into either a slide-in with
 * new content or its removal from the layout.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.chat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The chat list's layout manager: the list does not scroll while the chat holds it locked. */
internal class ChatLayoutManager(
    private val recyclerView: RecyclerView,
    private val helper: CalreDexViewerChatListViewHelper,
    context: Context,
) : LinearLayoutManager(context) {
    /**
     * All three must allow scrolling: the helper's lock must be off, the list must be in a window,
     * and the base manager must be vertical.
     */
    override fun canScrollVertically(): Boolean =
        !helper.isScrollLocked() && recyclerView.isAttachedToWindow && super.canScrollVertically()
}

/** Before the next draw after a layout change the list is brought back to its newest message. */
internal class ScrollOnPreDrawListener(
    private val helper: CalreDexViewerChatListViewHelper,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // The listener is removed before scrolling, so it fires only for the next draw. Returning
        // true lets that draw go ahead.
        helper.removePreDrawListener()
        helper.scrollToBottom()
        return true
    }
}

/** Adds the list's listeners once it is attached, then waits for its detach. */
internal class ChatAttachListener(
    private val view: View,
    private val helper: CalreDexViewerChatListViewHelper,
    private val recyclerView: RecyclerView,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        helper.attachPreDrawListener(shouldScroll = false)
        helper.attachLayoutListeners()
        // Removing itself keeps the listeners from being added twice on a later attach. From now
        // on only the detach listener waits on the view.
        view.removeOnAttachStateChangeListener(this)
        view.addOnAttachStateChangeListener(ChatDetachListener(recyclerView, helper))
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}

/** Removes the list's listeners when it leaves the window. */
internal class ChatDetachListener(
    private val recyclerView: RecyclerView,
    private val helper: CalreDexViewerChatListViewHelper,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = Unit

    override fun onViewDetachedFromWindow(v: View) {
        helper.removePreDrawListener()
        helper.removeLayoutListeners()
        recyclerView.removeOnAttachStateChangeListener(this)
    }
}

/** Once the old notice has faded out, the new one is filled in and slides down into view. */
internal class SlideInAnimatorListener(
    private val view: View,
    private val helper: CalreDexViewerChatListViewHelper,
    private val interpolator: TimeInterpolator,
    private val text: String,
    private val iconResId: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        helper.onFixedNoticeHidden()
        helper.bindFixedNotice(text, iconResId)
        view.visibility = View.VISIBLE
        // The notice starts one full height above its place and slides to 0 while fading in from
        // the alpha the fade left. For example, a 40 px notice moves from -40 to 0 over 200 ms.
        view.translationY = -view.height.toFloat()
        // view.animate() returns the same animator that ran the fade. setListener(null) clears
        // this listener so the slide-in's end does not run it again.
        view.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(SLIDE_IN_DURATION)
            .setInterpolator(interpolator)
            .setListener(null)
    }

    private companion object {
        const val SLIDE_IN_DURATION = 200L
    }
}

/** Once the notice has faded out it leaves the layout and the chat is told the fade is over. */
internal class HideAnimatorListener(
    private val view: View,
    private val helper: CalreDexViewerChatListViewHelper,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // GONE frees the notice's space in the layout, unlike INVISIBLE.
        view.visibility = View.GONE
        helper.onFixedNoticeHidden()
    }
}
