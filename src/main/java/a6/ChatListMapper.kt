/*
 * Maps chat results to UserChatItems that share one userId and one long-click handler. A null list
 * yields an empty list.
 */
package a6

import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.chat.UserChatItem

internal fun List<CalreDexViewerLiveChatResult>?.toChatItems(
    userId: String,
    onLongClick: (BindingItem<*>) -> Boolean,
) = this?.map { item ->
    UserChatItem(
        result = item,
        userId = userId,
        onLongClick = onLongClick
    )
}.orEmpty()
