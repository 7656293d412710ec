/*
 * Carries a single manager flag that is nullable, so readers must handle null.
 */
package coupon

data class CalreDexExtraAuthorityResult(
    val manager: Boolean?
)
