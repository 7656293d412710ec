/*
 * Lists chat items in a RecyclerView through BindingItemAdapter and matches old and new items by
 * their ChatItem id. Each bind attaches a throttled click handler that calls onClick. While
 * fade-in is enabled, each view that attaches to the window fades in after a delay that grows by
 * FADE_DELAY per view. setFadeInEnabled(true) starts that delay over.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view.chat

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setThrottledClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.utils.CalreDexAnimationUtils
import com.navercorp.android.selective.livecommerceviewer.ui.common.chat.CalreDexViewerChatListViewHelper
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItemAdapter
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder
import log.DebugLog

/**
 * 채팅 목록 어댑터
 *
 * 새 메시지는 Fade-in 방식으로 등장하며, 아이템 클릭 시 onClick 을 호출한다.
 */
internal class ChatListAdapter(
    private val onClick: () -> Unit,
) : BindingItemAdapter(
    diffCallback = DIFF_CALLBACK,
) {

    /**
     * Changed only through setFadeInEnabled. When it is false, onViewAttachedToWindow does
     * nothing.
     */
    private var fadeInEnabled: Boolean = false

    /**
     * Delay for the next view to fade in. It grows by FADE_DELAY after each fade, so views that
     * attach in a row get delays of 50, 100, 150 and so on.
     */
    private var fadeDelay: Long = FADE_DELAY

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // The listener is set on every bind, so a recycled holder also calls onClick for its new
        // item.
        holder.binding.root.setThrottledClickListener {
            onClick()
        }
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        if (fadeInEnabled) {
            // The position is read only for the log line. The fade does not depend on it.
            val position = holder.bindingAdapterPosition
            val tag = CalreDexViewerChatListViewHelper.TAG
            DebugLog.log(tag, "$tag > [fade in] position:$position > itemCount:$itemCount")
            CalreDexAnimationUtils.fadeIn(holder.itemView, fadeDelay)
            // Raising the delay after each fade staggers views that attach together, so they do
            // not all fade in at once.
            fadeDelay += FADE_DELAY
        }
    }

    fun setFadeInEnabled(enabled: Boolean) {
        // Resetting here makes each new fade-in run start again at FADE_DELAY. Disabling keeps the
        // grown value until the next enable resets it.
        if (enabled) fadeDelay = FADE_DELAY

        this.fadeInEnabled = enabled
    }

    fun isFadeInEnabled(): Boolean {
        return fadeInEnabled
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        // Rebinds every item without diffing. SuppressLint only silences the lint warning for this
        // call.
        notifyDataSetChanged()
    }

    companion object {

        // 채팅 아이템은 id 로만 비교한다.
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BindingItem<*>>() {

            // Reuses the id check, so the identity and content checks always agree. Two items that
            // are not ChatItem both give null ids and count as equal.
            override fun areItemsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                return areContentsTheSame(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                val oldId = (oldItem as? ChatItem)?.id
                val newId = (newItem as? ChatItem)?.id
                return oldId == newId
            }
        }

        /**
         * The first fade delay, and also the step added for each further view.
         */
        private const val FADE_DELAY = 50L
    }
}
