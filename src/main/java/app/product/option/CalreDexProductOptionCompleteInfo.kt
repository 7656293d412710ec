/*
 * Holds one selected product option line: its option ids, display name, names and values,
 * quantity, unit and option prices, dispatch flag and supplement mode. It is immutable, and
 * createAt defaults to the construction time in epoch milliseconds.
 */
package app.product.option

import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.OptionGroupType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.SupplementMode

data class CalreDexProductOptionCompleteInfo(
    val optionId: List<Long>,
    val optionName: String,
    val quantity: Int,
    val price: Int,
    val optionPrice: Int,
    val todayDispatch: Boolean? = false,
    val createAt: Long = System.currentTimeMillis(),
    val isRemovable: Boolean = true,
    val optionNames: List<String> = ArrayList(),
    val optionValues: List<String> = ArrayList(),
    val optionElementsType: OptionGroupType,
    val itemType: SupplementMode,
    val isSupportSupplements: Boolean = false
)
