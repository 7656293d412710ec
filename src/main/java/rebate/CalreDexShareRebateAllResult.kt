/*
 * Combines the three share-rebate results and uses their enabled flags and policies to decide
 * whether any rebate applies and which text to show. getRebateText relies on isRebateOrderOnly and
 * getFirstPayPoint to pick and fill that text.
 */
package rebate

import app.calredex.rebate.CalreDexShareRebateResult as ShareRebateResult
import android.text.SpannableStringBuilder
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyColorResource
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import app.resources.ResourceIds

data class CalreDexShareRebateAllResult(
    val shareRebate : ShareRebateResult?,
    val shareRebateKing : CalreDexShareRebateKingResult?,
    val shareRebateOrder : CalreDexShareRebateOrderResult?,
){
    /**
     * True when any one result is enabled and has usable data: non-empty policies, non-empty king
     * items, or a non-null order policy.
     */
    fun hasAnyRebate() : Boolean {
        return shareRebate != null && shareRebate.enabled == true && shareRebate.shareRebatePolicies.isNullOrEmpty().not()
                || (shareRebateKing != null && shareRebateKing.enabled == true && shareRebateKing.shareRebateKingPolicy?.items.isNullOrEmpty().not())
                || (shareRebateOrder != null && shareRebateOrder.enabled == true && shareRebateOrder.shareRebateOrderPolicy != null)
    }
    
    fun isRebateOrderOnly() : Boolean {
        // A null result never equals false or true here, so all three must be present for this to
        // be true.
        return shareRebate?.enabled == false && shareRebateKing?.enabled == true && shareRebateOrder?.enabled == false
    }

    fun getRebateText(): SpannableStringBuilder {
        return if(isRebateOrderOnly()) {
            val payPointValue = getFirstPayPoint()
            // For example, a pay point of 1500 becomes "1,500" in a locale with comma grouping.
            val text = ResourceUtil.getFormattedString(ResourceIds.IdsPrimary.rebateKingPointText, "%,d".format(payPointValue))
            // Colors the part of the text from index 25 up to the last 6 characters
            text.applyColorResource(ResourceIds.StringIds.rebateHighlightColor,25,text.length - 6) ?: SpannableStringBuilder("")
        } else ResourceUtil.getResourceString(ResourceIds.IdsPrimary.rebateDefaultText).let { SpannableStringBuilder(it) }
    }

    /**
     * Returns 0 when the king result, its policy, items, first item or payPoint is missing.
     */
    private fun getFirstPayPoint(): Int = shareRebateKing?.shareRebateKingPolicy?.items?.getOrNull(0)?.payPoint ?: 0
}
