package app.calredex

/**
 * Holds the external-integration login setting for product items.
 */
data class CalreDexProductItemsExternalResult(
    val loginType: String?
){
    // 외부 연동 로그인 타입 = 로그인
    fun isLogin(): Boolean = loginType.equals(LoginType.LOGIN.name, ignoreCase = true)
}
