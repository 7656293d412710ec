package app.product.tip

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.ProductDeliveryInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.ProductItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItemAdapter
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder

class ProductTipAdapter(
    private val showProductTip: (Pair<Boolean, Int>) -> Unit,
) : BindingItemAdapter(
    ProductDeliveryInfo.getItems()
) {

    // Reports the bound item's exposure flag together with its position.
    override fun bindViewHolder(holder: BindingViewHolder) {
        // Position can be stale or NO_POSITION while the holder is being rebound, so each lookup
        // below goes through this same value.
        val position = holder.getBindingAdapterPosition()
        if (getItem(position) is BindingItem<*>) {
            var isExposed: Boolean? = null
            // The config flag picks which item type carries the exposure data. Any item of the
            // other type gives null and reports nothing.
            if (CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose()) {
                val productItem = getItem(position) as? ProductItem
                isExposed = productItem?.getProductData()?.readFirstReplayExposedIndexProduct()
            } else {
                val deliveryInfo = getItem(position) as? ProductDeliveryInfo
                isExposed =
                    deliveryInfo?.getProductInfo()?.readFirstReplayExposedIndexProduct()
            }
            // The callback fires only when the bound item matched the expected type and its data
            // chain was non-null. A false flag is still reported.
            if (isExposed != null) {
                showProductTip.invoke(Pair(isExposed, position))
            }
        }
    }

}
