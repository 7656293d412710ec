/*
 * Adapter that binds product items and, for each bound BindingItem, reports whether it is flagged
 * as the first exposed replay product, paired with its position, through the constructor callback.
 * A global SDK config, read on every bind, decides which item type the flag is read from.
 */
package app.product.tip

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.CalreDexViewerExternalProductItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.ProductDataItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItemAdapter
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder

class ProductTipAdapter(
    private val showProductTip: (Pair<Boolean, Int>) -> Unit,
) : BindingItemAdapter(
    ProductDataItem.diffCallback()
) {

    // Reports the bound item's exposure flag together with its position.
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (getItem(position) is BindingItem<*>) {
            var isExposed: Boolean? = null
            // Because the config is read at bind time, a change applies from the next bind. When
            // on, items are read as external product items; otherwise they are read as
            // ProductDataItem.
            if (CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose()) {
                // A safe cast on a mismatched type gives null, so that item produces no callback.
                val productItem = getItem(position) as? CalreDexViewerExternalProductItem
                isExposed = productItem?.productInfo?.firstReplayExposedIndexProduct
            } else {
                val deliveryInfo = getItem(position) as? ProductDataItem
                isExposed =
                    deliveryInfo?.model?.firstReplayExposedIndexProduct
            }
            // Null here means the type did not match or the flag was absent, so the callback only
            // ever receives a real true or false.
            if (isExposed != null) {
                showProductTip.invoke(Pair(isExposed, position))
            }
        }
    }

}
