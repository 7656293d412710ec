/*
 * Each constant carries the error title, the message string resources and the retry flag: TIMEOUT
 * shows a retry, NOT_SUPPORT_PRODUCT does not.
 */
package app.product.option

import androidx.annotation.StringRes
import resources.R

/** Why the product detail could not be loaded, with the error layout's texts and whether it offers a retry. */
enum class DeliveryFeePayType(@StringRes val titleRes: Int, @StringRes val messageRes: Int, val retryVisible: Boolean) {
    TIMEOUT(R.string.product_error_timeout_title, R.string.product_error_timeout_message, true),
    NOT_SUPPORT_PRODUCT(R.string.product_error_not_supported_title, R.string.product_error_not_supported_message, false),
}
