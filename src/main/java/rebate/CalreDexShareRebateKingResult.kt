/*
 * Pairs the king rebate's enabled flag with its policy; both may be null.
 */
package rebate

data class CalreDexShareRebateKingResult (
    val enabled : Boolean?,
    val shareRebateKingPolicy : CalreDexShareRebateKingPolicyResult?,
)
