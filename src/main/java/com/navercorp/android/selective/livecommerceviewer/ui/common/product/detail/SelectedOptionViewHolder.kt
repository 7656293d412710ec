/*
 * Binds one selected product option into a row and reports the user's edits back through the
 * callbacks handed to bind. bind sets the title, quantity and total price text and the close
 * button's visibility. It then sets listeners that capture that option, so the minus and plus
 * buttons and text typed into the field all reach onQuantityChanged with the option's ids and a
 * new number. The Done key only hides the keyboard; the typed number is parsed when the field
 * loses focus.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import android.view.inputmethod.EditorInfo
import app.product.option.CalreDexProductOptionCompleteInfo
import app.product.option.getTitleText
import app.product.option.totalSalePrice
import app.resources.ResourceIds
import app.ui.binding.SelectedOptionBinding
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.tools.extension.formatWithSeparators
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hideKeyboard
import com.navercorp.android.selective.livecommerceviewer.tools.extension.removeNonAlphanumeric
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setOnClickAction
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibleOrGone
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.naver.zentemex.logger.Logger2

/**
 * Row for one selected option: shows its title, an editable quantity with minus and plus buttons,
 * the total price and an optional close button. It never changes the quantity itself; every change
 * goes through onQuantityChanged.
 */
class SelectedOptionViewHolder(
    private val binding: SelectedOptionBinding,
) : BaseProductViewHolder(binding) {

    private fun bindTexts(optionInfo: CalreDexProductOptionCompleteInfo) {
        val totalPrice = optionInfo.totalSalePrice
        binding.firstText.transformationMethod = HyphenSpaceTransformationMethod
        binding.firstText.text = optionInfo.getTitleText()
        // Grouped with separators, so 1234 shows as "1,234"; the focus handler strips
        // non-alphanumerics before parsing it back.
        binding.editText.setText(String.format("%,d", optionInfo.quantity))
        // The total is optionInfo.totalSalePrice, grouped with separators and placed into the
        // TOTAL_PRICE_FORMAT string.
        binding.secondText.text = ResourceUtil.getFormattedString(ResourceIds.IdsString.TOTAL_PRICE_FORMAT, totalPrice.formatWithSeparators())
    }

    private fun bindListeners(
        onQuantityChanged: ((List<Long>, Int) -> Unit)?,
        optionInfo: CalreDexProductOptionCompleteInfo,
        onClose: ((List<Long>) -> Unit)?,
    ) {
        // The typed quantity is only reported when the field loses focus, not on each keystroke.
        binding.editText.setOnFocusChangeListener { _, hasFocus -> onFocusChanged(onQuantityChanged, optionInfo, hasFocus) }
        binding.editText.setOnEditorActionListener { _, actionId, _ -> onEditorAction(actionId) }
        // Sends the bound quantity minus one with no lower bound, so a quantity of 0 sends -1; any
        // clamping is left to the callback.
        binding.secondImage.setOnClickAction { onQuantityChanged?.invoke(optionInfo.optionId, optionInfo.quantity - 1) }
        // Plus likewise sends the quantity plus one, with no upper bound.
        binding.thirdImage.setOnClickAction { onQuantityChanged?.invoke(optionInfo.optionId, optionInfo.quantity + 1) }
        // Close sends only the option's id list.
        binding.firstImage.setOnClickAction { onClose?.invoke(optionInfo.optionId) }
    }

    private fun bindCloseVisibility(optionInfo: CalreDexProductOptionCompleteInfo) {
        // Gone rather than invisible, so the row of an option that cannot be removed keeps no
        // space for the button.
        binding.firstImage.setVisibleOrGone(optionInfo.isRemovable)
    }

    private fun onFocusChanged(
        onQuantityChanged: ((List<Long>, Int) -> Unit)?,
        optionInfo: CalreDexProductOptionCompleteInfo,
        hasFocus: Boolean,
    ) {
        // Gaining focus reports nothing; only leaving the field does.
        if (hasFocus) return
        try {
            // Empty or unparsable text becomes 0 through toIntOrNull, so the catch below is not
            // reached by this parse.
            val value = binding.editText.text?.toString().removeNonAlphanumeric().toIntOrNull() ?: 0
            // Text that still fails to parse after stripping, or a number beyond the Int range
            // such as 3000000000, is sent as 0.
            onQuantityChanged?.invoke(optionInfo.optionId, value)
        } catch (e: NumberFormatException) {
            Logger2.error(TAG, "${TAG} > bindingListener > input:${binding.editText.text} is not Number", e)
        }
    }

    private fun onEditorAction(
        actionId: Int,
    ): Boolean {
        when (actionId) {
            // Done only hides the keyboard; the quantity is reported when focus leaves the field.
            EditorInfo.IME_ACTION_DONE -> {
                hideKeyboard(binding.editText)
            }

            else -> {
                // Returning false lets other actions get their default handling.
                return false
            }
        }
        // Returning true consumes Done, so the editor does not also run its default action.
        return true
    }

    override fun bind(optionInfo: CalreDexProductOptionCompleteInfo, onClose: ((List<Long>) -> Unit)?, onQuantityChanged: ((List<Long>, Int) -> Unit)?) {
        bindTexts(optionInfo)
        bindCloseVisibility(optionInfo)
        // Listeners capture this optionInfo, so a recycled row must be bound again, or it reports
        // the previous option's ids and quantity.
        bindListeners(onQuantityChanged, optionInfo, onClose)
    }

    companion object {
        private val TAG: String = SelectedOptionViewHolder::class.java.simpleName
    }

}
