/*
 * One share rebate policy that ties a share count to a pay point.
 */
package rebate

data class CalreDexShareRebatePolicyResult (
    val createdAt : String?,
    val updatedAt : String?,
    val id : Long?,
    val broadcastId : Int?,
    val shareCount : Long?,
    val payPoint : Int?,
)
