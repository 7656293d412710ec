/*
 * Describes a king rebate policy: broadcast, minimum share count and ranked items, all nullable.
 */
package rebate

data class CalreDexShareRebateKingPolicyResult (
    val createdAt : String?,
    val updatedAt : String?,
    val id : Long?,
    val broadcastId : Int?,
    val minimumShareCount : Int?,
    val items : List<CalreDexShareRebateKingPolicyItemResult>?,
)
