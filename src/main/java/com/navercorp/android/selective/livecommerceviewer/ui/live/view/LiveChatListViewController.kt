/*
 * Connects the live page's chat list to the shared live chat view model. The list helper renders
 * the items, scrolls, retry button, shadow and fixed notice as the view model's live data changes.
 * The helper's listener callbacks carry scroll state, new item counts and taps back to the view
 * model. The view model comes from the store owner, so this controller shares it with the other
 * views built on that owner. All observers follow the view lifecycle owner.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.ui.binding.LiveViewerOverlayBinding
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setThrottledClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibleOrGone
import com.navercorp.android.selective.livecommerceviewer.ui.common.chat.CalreDexViewerChatListViewHelper
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveChatViewModel
import resources.R

/** The live page's chat list: shows the chat view model's comments and reports the list's scrolls and taps back to it. */
internal class LiveChatListViewController(
    binding: LiveViewerOverlayBinding,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val viewLifecycleOwner: LifecycleOwner,
) : CalreDexViewerChatListViewHelper.ChatListener {

    /**
     * Resolved on first use in init. ViewModelProvider returns the same instance for the same
     * owner and class.
     */
    private val chatViewModel: CalreDexViewerLiveChatViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner)[CalreDexViewerLiveChatViewModel::class.java]
    }

    /**
     * The helper runs its work in the view lifecycle's scope and reports back through this
     * controller.
     */
    private val helper = CalreDexViewerChatListViewHelper(
        binding.recyclerList, binding.recyclerList.secondImage, viewLifecycleOwner.lifecycleScope, this
    )

    /** The manager's delete button on the fixed notice. */
    private val deleteNotice = binding.recyclerList.contentLayout.let { notice ->
        LayoutInflater.from(notice.context).inflate(R.layout.live_chat_notice_delete, notice, false).also(notice::addView)
    }

    init {
        // The recycler view is set up before any observer can deliver items.
        helper.setupRecyclerView()
        // Shown here first; after that, its visibility follows isRecentChatVisible.
        helper.showRetryButton()
        deleteNotice.setThrottledClickListener { chatViewModel.onDeleteNoticeClicked() }
        with(chatViewModel) {
            observeLiveData(chatItems, viewLifecycleOwner, helper::submitList)
            observeLiveData(scrollToMostBottom, viewLifecycleOwner) { helper.scrollToBottom() }
            observeLiveData(smoothScrollToMostBottom, viewLifecycleOwner, helper::scrollToPosition)
            observeLiveData(forceScrollToMostBottom, viewLifecycleOwner, helper::scrollToPositionAndNotify)
            observeLiveData(isRecentChatVisible, viewLifecycleOwner, helper::setRetryButtonVisible)
            observeLiveData(isChatShadowVisible, viewLifecycleOwner, helper::setShadowChatVisible)
            // The fixed notice carries no icon of its own; a removed one (null) is hidden.
            updateLiveData.observe(viewLifecycleOwner) { helper.showNotice(it?.message, 0) }
            observeLiveData(isDeleteNoticeVisible, viewLifecycleOwner, deleteNotice::setVisibleOrGone)
        }
    }

    /**
     * Scrolling is allowed exactly when the view model's scroll lock is off.
     */
    override fun canScroll(): Boolean = !isScrollLocked()

    override fun isScrollLocked(): Boolean = chatViewModel.chatListViewModelHelper.isScrollLocked()

    override fun onFadeOutFinished() = chatViewModel.setFixedNoticeAnimFinished(true)

    override fun onTouchStarted() = Unit

    override fun onTouchEnded() = Unit

    override fun onScrolledUp() = Unit

    override fun onScrolledToBottom() = chatViewModel.hideNewChatBadge()

    override fun onAutoScrollChanged(isAutoScrolled: Boolean) = Unit

    /**
     * Passes the count of newly inserted rows to the view model.
     */
    override fun onNewItemCount(itemCount: Int) = chatViewModel.onItemRangeInserted(itemCount)

    /**
     * The helper's scrollable state goes to the view model as a chat list click.
     */
    override fun onScrollableChanged(scrollable: Boolean) = chatViewModel.onChatListClicked(scrollable)

    override fun onFixedNoticeClicked() = chatViewModel.onRecentChatClicked()
}
