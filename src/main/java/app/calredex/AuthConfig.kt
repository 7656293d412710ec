package app.calredex

data class AuthConfig(
    /**
     * 라이브 링크 사용
     */
    val useDetailButton: Boolean?,

    /**
     * 원본링크 버튼 사용
     */
    val useOriginalLink: Boolean?
) {
    /**
     * Log text uses the label "CalreDexBridgeResult"; null flags print as "null".
     */
    override fun toString(): String {
        return "CalreDexBridgeResult(" +
                "useDetailButton=$useDetailButton, " +
                "useOriginalLink=$useOriginalLink" +
                ")"
    }
}
