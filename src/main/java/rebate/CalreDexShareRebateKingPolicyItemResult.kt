/*
 * Holds one ranked king-policy entry: its id, pay point and rank.
 */
package rebate

data class CalreDexShareRebateKingPolicyItemResult (
    val id : Long?,
    val payPoint : Int?,
    val rankNo : Int?
)
