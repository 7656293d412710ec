/*
 * Maps a list of option entries to whether any of them has an item type from a fixed set of four
 * supplement modes.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import androidx.arch.core.util.Function
import app.product.option.CalreDexProductOptionCompleteInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.SupplementMode

class HasRequiredOptionMapper : Function<List<CalreDexProductOptionCompleteInfo>, Boolean> {

    override fun apply(list: List<CalreDexProductOptionCompleteInfo>): Boolean {
        // An empty list gives false, and the check stops at the first entry that matches.
        return list.any {
            it.itemType in listOf(
                SupplementMode.SINGLE,
                SupplementMode.OPTIONAL,
                SupplementMode.PRICING_OPTIONAL,
                SupplementMode.BRANCH
            )
        }
    }
}
