package app.calredex

data class CommentConfig(
    /**
     * 라이브 연동 기능을 제공할지 여부
     */
    val useFeature: Boolean?
) {
    /**
     * Log text is labelled "CalreDexCommentResult"; a null flag prints as "null".
     */
    override fun toString(): String {
        return "CalreDexCommentResult(" +
                "useFeature=$useFeature" +
                ")"
    }
}
