/*
 * Maps an option entry to it.copy() with no fields overridden, so the result holds the same
 * values.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import app.product.option.CalreDexProductOptionCompleteInfo

internal object ResetOptionInfoMapper : (CalreDexProductOptionCompleteInfo) -> CalreDexProductOptionCompleteInfo {

    override fun invoke(it: CalreDexProductOptionCompleteInfo): CalreDexProductOptionCompleteInfo {
        return it.copy()
    }
}
