/*
 * Holds a like login type; isLoginTypeLogin matches LOGIN ignoring case.
 */
package app.calredex

data class CalreDexLikeResult(
    val loginType: String?
) {
    val isLoginTypeLogin: Boolean get() = loginType.equals(LoginType.LOGIN.name, true)
}
