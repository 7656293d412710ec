/*
 * Shows a system message in the chat list as one text view, using the chat text size dimension.
 * Its id is the creation time, taken when the object is built. Because of this, the adapter's diff
 * keeps two system messages with equal text as separate rows, unless both were created in the same
 * millisecond.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view.chat

import android.view.View
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getDimens
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setTextSizeDimen
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder
import app.ui.binding.SystemChatItemBinding
import resources.R

/**
 * 시스템 채팅 아이템
 */
internal data class SystemChatItem(
    val message: String,
) : BindingItem<SystemChatItemBinding>(
    layoutRes = R.layout.system_chat_item
), ChatItem {

    /**
     * 생성 시각을 id 로 사용한다.
     */
    private val createdAtMillis: Long = System.currentTimeMillis()

    /**
     * createdAtMillis sits outside the constructor, so the data-class equals ignores it, and
     * copy() produces a new timestamp and id.
     */
    override fun getId(): Long = createdAtMillis

    /**
     * The binding is chosen by the item type alone; viewType is not used.
     */
    override fun createBinding(view: View, viewType: Int): SystemChatItemBinding {
        return SystemChatItemBinding.bind(view)
    }

    override fun onBindItem(holder: BindingViewHolder, binding: SystemChatItemBinding, position: Int) {
        // Text, transformation method and size are set again on every bind, because the view may
        // come from another item.
        binding.titleText.run {
            this.text = message
            this.transformationMethod = HyphenSpaceTransformationMethod
            this.setTextSizeDimen(context.getDimens(R.dimen.chat_text_size))
        }
    }

    /**
     * Prints only the message and leaves out the timestamp id.
     */
    override fun toString(): String {
        return "CalreDexViewerSystemChatItem(message=$message)"
    }
}
