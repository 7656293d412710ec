/*
 * Classifies the auth account type by a case-insensitive match against AuthAccountType names; a
 * null type makes every check false.
 */
package app.calredex

data class CalreDexServiceConfigResult(
    val authAccountType: String?
) {
    // 외부 연동
    val isExternal: Boolean
        get() = authAccountType.equals(AuthAccountType.EXTERNAL.name, ignoreCase = true)

    /**
     * Matching ignores case, so "naver" gives true.
     */
    val isNaver: Boolean
        get() = authAccountType.equals(AuthAccountType.NAVER.name, ignoreCase = true)

    // 계정 항목 없음
    val isNone: Boolean
        get() = authAccountType.equals(AuthAccountType.NONE.name, ignoreCase = true)
}
