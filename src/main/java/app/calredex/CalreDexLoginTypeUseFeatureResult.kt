/*
 * Pairs a feature toggle with a login type matched case-insensitively against LOGIN.
 */
package app.calredex

data class CalreDexLoginTypeUseFeatureResult(
    val useFeature: Boolean?,
    val loginType: String?
) {
    val isLoginTypeLogin get() = loginType.equals(LoginType.LOGIN.name, true)
}
