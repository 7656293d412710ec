/*
 * Holds one benefit result whose id, message and type may each be null.
 */
package coupon

data class BenefitResult(
    val id: Long?,
    val message: String?,
    val type: BenefitType?
)
