package a6

/**
 * Values equal CalreDexViewerChatCreate.CHATTING and QUESTION, which chat comparisons use.
 */
class ChatType {
    companion object {
        const val chattingType = "CHATTING"
        const val questionType = "QUESTION"
    }
}
