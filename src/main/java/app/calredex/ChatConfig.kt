package app.calredex

data class ChatConfig(
    /**
     * 쇼핑라이브 채팅 로그인타입
     */
    val loginType: String?,

    /**
     * 채팅 욕설신고 가능
     */
    val report: CalreDexLoginTypeUseFeatureResult?
) {

    /**
     * 채팅 로그인 여부
     */
    fun isLogin(): Boolean {
        // A null loginType gives false. The match ignores case, so "login" and "LOGIN" both count.
        return loginType.equals(LoginType.LOGIN.name, ignoreCase = true)
    }

    /**
     * 채팅 욕설신고 가능 여부
     */
    fun isReportable(): Boolean {
        // A null report gives false, so reporting stays off unless it is configured.
        return report?.isLoginTypeLogin == true
    }

    override fun toString(): String {
        return "CalreDexChatResult(" +
                "loginType=$loginType, " +
                "report=$report" +
                ")"
    }
}
