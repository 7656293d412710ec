/*
 * Pairs the order rebate's enabled flag with its nullable policy.
 */
package rebate

data class CalreDexShareRebateOrderResult (
    val enabled : Boolean?,
    val shareRebateOrderPolicy : CalreDexShareRebateOrderPolicyResult?,
)
