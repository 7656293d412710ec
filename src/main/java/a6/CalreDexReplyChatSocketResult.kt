package a6

data class CalreDexReplyChatSocketResult(
    val commentNo: String? = null,
    val commentNickname: String? = null,
    val commentMessage: String? = null,
    val commentIdNo: String? = null,
    val replyId: Long? = null,
    val replyMessage: String? = null,
    // The opening words of the reply shown in the keyword colour.
    val keyword: String? = null
) {

    /**
     * A null nickname or message appears as the literal text "null".
     */
    val nicknameAndMessage: String
        get() = "$commentNickname $commentMessage"

    /** The reply shown in the heads-up layer. */
    val message: String?
        get() = replyMessage
}
