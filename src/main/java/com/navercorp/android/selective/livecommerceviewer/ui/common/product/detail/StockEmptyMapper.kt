/*
 * Reports whether an option selection has no stock. A null result or null stock counts as 0, so 0
 * or null gives true and 1 gives false.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import androidx.arch.core.util.Function
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductOptionSelectResult

class StockEmptyMapper : Function<CalreDexProductOptionSelectResult?, Boolean> {

    override fun apply(result: CalreDexProductOptionSelectResult?): Boolean {
        return (result?.stock ?: 0) < 1
    }
}
