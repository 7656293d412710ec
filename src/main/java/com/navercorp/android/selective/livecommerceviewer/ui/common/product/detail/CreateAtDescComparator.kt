/*
 * Orders product options newest first by createAt when passed to a sort; options with equal
 * createAt values compare as 0.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import app.product.option.CalreDexProductOptionCompleteInfo

class CreateAtDescComparator : Comparator<CalreDexProductOptionCompleteInfo> {

    // Arguments are swapped to sort in descending order.
    override fun compare(first: CalreDexProductOptionCompleteInfo, second: CalreDexProductOptionCompleteInfo): Int {
        // Orders by createAt, so the larger value comes first.
        return compareValues(second.createAt, first.createAt)
    }
}
