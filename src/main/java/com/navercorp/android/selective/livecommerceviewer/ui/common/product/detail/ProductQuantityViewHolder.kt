/*
 * Binds one selected option's quantity row, made of an editable number plus minus and plus
 * buttons. bind writes the formatted quantity into the field, then wires listeners that report a
 * new quantity for the option's ids through onQuantityChanged. Typed edits are reported only when
 * the field loses focus. The buttons report the bound quantity minus or plus one right away.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import logger.Logger
import app.product.option.CalreDexProductOptionCompleteInfo
import app.ui.binding.EditTextLayoutBinding
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hideKeyboard
import com.navercorp.android.selective.livecommerceviewer.tools.extension.removeNonAlphanumeric
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setOnClick

class ProductQuantityViewHolder(
    private val binding: EditTextLayoutBinding,
) : BaseProductViewHolder(binding) {

    override fun bind(
        optionInfo: CalreDexProductOptionCompleteInfo,
        onClose: ((List<Long>) -> Unit)?,
        onQuantityChanged: ((List<Long>, Int) -> Unit)?
    ) {
        bindQuantity(optionInfo)
        bindListeners(onQuantityChanged, optionInfo)
    }

    private fun bindQuantity(data: CalreDexProductOptionCompleteInfo) {
        // Formats with the default locale's grouping separators. For example, 12345 becomes
        // "12,345" where the comma is the separator.
        String.format("%,d", data.quantity).also {
            binding.editText.setText(it)
        }
    }

    private fun bindListeners(
        onQuantityChanged: ((List<Long>, Int) -> Unit)?,
        data: CalreDexProductOptionCompleteInfo
    ) {
        // The listeners capture data from this bind, so the buttons work from the bound quantity,
        // not from text typed since.
        binding.editText.setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
            when {
                hasFocus -> {
                    return@setOnFocusChangeListener
                }
            }
            // The text goes through removeNonAlphanumeric and is then parsed. Anything toIntOrNull
            // cannot read, such as an empty field, is reported as 0.
            try {
                onQuantityChanged?.invoke(
                    data.optionId,
                    binding.editText.text?.toString().removeNonAlphanumeric().toIntOrNull() ?: 0
                )
            } catch (e: NumberFormatException) {
                Logger.error(TAG, "$TAG > bindingListener > input:${binding.editText.text} is not Number", e)
            }
        }

        binding.editText.setOnEditorActionListener { view: TextView?, actionId: Int, event: KeyEvent? ->
            when (actionId) {
                // Done hides the keyboard and consumes the action. Other actions return false and
                // keep their default handling.
                EditorInfo.IME_ACTION_DONE -> {
                    hideKeyboard(binding.editText)
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }

        binding.ivMinus.setOnClick {
            // No lower bound is applied here, so a bound quantity of 1 reports 0 and the callback
            // handles that value.
            onQuantityChanged?.invoke(data.optionId, data.quantity - 1)
        }

        binding.ivPlus.setOnClick {
            // For example, a bound quantity of 3 reports 4; this holder checks no upper limit.
            onQuantityChanged?.invoke(data.optionId, data.quantity + 1)
        }
    }

    companion object {
        private val TAG = ProductQuantityViewHolder::class.java.simpleName
    }
}
