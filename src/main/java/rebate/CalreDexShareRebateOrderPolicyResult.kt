/*
 * Order rebate policy for a broadcast, with a reward percent and timestamps.
 */
package rebate

data class CalreDexShareRebateOrderPolicyResult (
    val createdAt : String?,
    val updatedAt : String?,
    val id : Long?,
    val broadcastId : Int?,
    val rewardPercent : Int?,
)
