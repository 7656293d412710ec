/*
 * Shows one user chat message, whose text is built from the server result, the view's context and
 * userId. Its id is the result's commentNo, so the adapter's diff matches the same comment across
 * list updates. A long press goes to the BindingItem base through onLongClick, which may be null.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view.chat

import android.view.View
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getDimens
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setTextSizeDimen
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder
import app.ui.binding.CaptionBinding
import a6.CalreDexViewerLiveChatResult as ChatCreateResponse
import resources.R

/**
 * 유저 채팅 아이템
 */
internal data class UserChatItem(
    val result: ChatCreateResponse,
    val userId: String,
    override val onLongClick: ((BindingItem<*>) -> Boolean)?,
) : BindingItem<CaptionBinding>(
    layoutRes = R.layout.user_chat_item,
    onLongClick = onLongClick,
), ChatItem {

    /**
     * A missing commentNo maps to 0. All such items then share id 0, and the diff treats them as
     * the same item.
     */
    override fun getId(): Long = result.commentNo ?: 0L

    override fun createBinding(view: View, viewType: Int): CaptionBinding {
        return CaptionBinding.bind(view)
    }

    override fun onBindItem(holder: BindingViewHolder, binding: CaptionBinding, position: Int) {
        binding.caption.apply {
            this.transformationMethod = HyphenSpaceTransformationMethod
            // The display text is rebuilt on every bind from result and userId, so a reused view
            // never keeps an earlier message.
            this.text = result.buildDisplayText(context, userId)
            this.setTextSizeDimen(context.getDimens(R.dimen.chat_text_size))
        }
    }

    override fun toString(): String {
        // Includes the whole result through its own toString, along with the userId and the
        // long-click handler.
        return "CalreDexViewerUserChatItem(result=$result, userId=$userId, onLongClick=$onLongClick)"
    }
}
