/*
 * Gson-parsed rebate data: an optional enabled flag and a policy list read from the JSON key
 * shareRebateKingPolicies.
 */
package app.calredex.rebate

import rebate.CalreDexShareRebatePolicyResult as ShareRebatePolicyResult
import com.google.gson.annotations.SerializedName

data class CalreDexShareRebateResult (
    val enabled: Boolean?,
    @SerializedName("shareRebateKingPolicies")
    val shareRebatePolicies: List<ShareRebatePolicyResult>?
)
