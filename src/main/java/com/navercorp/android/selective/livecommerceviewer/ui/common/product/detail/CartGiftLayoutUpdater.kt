/*
 * Sets the header's cart-and-gift layout to half of the given view's width minus 8 dp, with
 * wrap-content height, then asks the header root to lay out again.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import android.view.View
import android.view.ViewGroup
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dpToPx
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setHeight
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setWidth

class CartGiftLayoutUpdater(
    private val view: View,
    private val controller: CalreDexViewerProductDetailViewController,

    ) : Runnable {
    override fun run() {
        // Cart and gift buttons share the row width equally
        val cartMargin = view.width - dpToPx(8)
        // For example, a 1000 px view with dpToPx(8) at 24 px gives 976 / 2 = 488 px; integer
        // division drops an odd pixel.
        controller.binding.includedHeader.layoutCartGift.setWidth(cartMargin / 2)
        controller.binding.includedHeader.layoutCartGift.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        controller.binding.includedHeader.root.requestLayout()
    }
}
