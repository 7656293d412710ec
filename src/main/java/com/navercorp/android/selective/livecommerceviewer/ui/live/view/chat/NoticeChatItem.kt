/*
 * Shows a notice message in the chat list as one label, colored by colorInt and sized by the chat
 * text size dimension. Its id is the time at which the object was built. Because of this, the
 * adapter's diff treats two notices with the same text as different items, unless both were
 * created in the same millisecond.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view.chat

import android.view.View
import androidx.annotation.ColorInt
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getDimens
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setTextSizeDimen
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder
import app.ui.binding.TitleTextBinding
import resources.R

/**
 * 공지 채팅 아이템
 */
internal data class NoticeChatItem(
    val message: String,
    @ColorInt val colorInt: Int,
) : BindingItem<TitleTextBinding>(
    layoutRes = R.layout.notice_chat_item
), ChatItem {

    /**
     * 생성 시각을 id 로 사용한다.
     */
    private val createdAtMillis: Long = System.currentTimeMillis()

    /**
     * createdAtMillis is declared in the body, not in the constructor. The data-class equals
     * therefore ignores it, and copy() takes a fresh timestamp and so a new id.
     */
    override fun getId(): Long = createdAtMillis

    /**
     * The binding is chosen by the item type alone; viewType is not used.
     */
    override fun createBinding(view: View, viewType: Int): TitleTextBinding {
        return TitleTextBinding.bind(view)
    }

    override fun onBindItem(holder: BindingViewHolder, binding: TitleTextBinding, position: Int) {
        binding.label.run {
            this.text = message
            this.setTextColor(colorInt)
            // Text, color, transformation method and size are all set on every bind, because the
            // label may be reused from another item.
            this.transformationMethod = HyphenSpaceTransformationMethod
            this.setTextSizeDimen(context.getDimens(R.dimen.chat_text_size))
        }
    }

    /**
     * Prints only the constructor fields and leaves out createdAtMillis.
     */
    override fun toString(): String {
        return "CalreDexViewerNoticeChatItem(message=$message, colorInt=$colorInt)"
    }
}
