package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import app.product.option.ProductOptionInfo

class PriceDescComparator : Comparator<ProductOptionInfo> {

    // Arguments are swapped to sort in descending order.
    override fun compare(p0: ProductOptionInfo, p1: ProductOptionInfo): Int {
        // Orders by createAtTime, so the larger value comes first.
        return compareValues(p1.createAtTime, p0.createAtTime)
    }
}
