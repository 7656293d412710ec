package fenviria.viewer.result

import a6.CalreDexViewerLiveChatResult as ChatCreateResponse

/**
 * 리플레이 채팅 목록
 */
data class CalreDexViewerReplayChatListResult(
    val hasNext: Boolean?,
    val lastCommentNo: Long?,
    val lastCreatedAtMilli: Long?,
    val comments: List<ChatCreateResponse>?
)
