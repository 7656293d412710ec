package app.calredex

data class ChannelProfileConfig(
    /**
     * 쇼핑라이브 채널 프로필 링크 사용
     */
    val useProfileLink: Boolean?
) {
    /**
     * Log text is labelled "CalreDexChannelProfileResult"; a null flag prints as "null".
     */
    override fun toString(): String {
        return "CalreDexChannelProfileResult(" +
                "useProfileLink=$useProfileLink" +
                ")"
    }
}
