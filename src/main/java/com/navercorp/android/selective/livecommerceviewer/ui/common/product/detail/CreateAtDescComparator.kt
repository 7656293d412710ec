package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import app.product.option.CalreDexProductOptionCompleteInfo

class CreateAtDescComparator : Comparator<CalreDexProductOptionCompleteInfo> {

    // Arguments are swapped to sort in descending order.
    override fun compare(p0: CalreDexProductOptionCompleteInfo, p1: CalreDexProductOptionCompleteInfo): Int {
        // Orders by createAt, so the larger value comes first.
        return compareValues(p1.createAt, p0.createAt)
    }
}
