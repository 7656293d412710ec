package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import app.product.option.ProductOptionInfo

internal object ResetOptionInfoMapper : (ProductOptionInfo) -> ProductOptionInfo {

    override fun invoke(it: ProductOptionInfo): ProductOptionInfo {
        // copy() with no arguments gives an instance equal to the input, with every field carried
        // over unchanged.
        return it.copy()
    }
}
