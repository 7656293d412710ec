/*
 * Builds and shows two popup windows anchored to a view on the product detail screen. Each variant
 * inflates its layout and measures it with unspecified specs so its size is known early. It then
 * wraps the view in a focusable PopupWindow with elevation and places it by offsets worked out
 * from the anchor and that measured size. The delivery fee dropbox shows two options, prepaid and
 * collect, marks the current one and reports taps; the closeable popup sits above its anchor and
 * closes from its icon.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailDeliveryInfoResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.getPointText
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.getPriceColor
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dp
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setOnClick
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible

/**
 * Callers pick a variant and call show with the view to place it against; each call builds a new
 * view and window.
 */
sealed class ProductDetailPopup {
    abstract fun show(anchor: View)

    /**
     * prepaid marks the current option; deliveryFee may be null and is handed as is to the text
     * and color helpers.
     */
    class DeliveryFeeDropboxPopup(
        private val prepaid: Boolean,
        private val deliveryFee: CalreDexProductDetailDeliveryInfoResult?,
        private val onClickDeliveryFeeDropbox: (
            (popupWindow: PopupWindow?, prepaid: Boolean) -> Unit
        ),
    ) : ProductDetailPopup() {
        @SuppressLint("InflateParams")
        override fun show(anchor: View) {
            val context = anchor.context
            // Set once the popup is shown; read by the click handlers below
            var popupWindow: PopupWindow? = null
            val popup = LayoutInflater.from(context)
                .inflate(ResourceIds.LayoutIds.layout_delivery_fee_dropbox, null).apply {
                    val isPrepaidIcon: AppCompatImageView = findViewById(ResourceIds.Id.iv_delivery_fee_dropbox_prepaid)
                    isPrepaidIcon.setVisible(prepaid)
                    val isCollectedIcon: AppCompatImageView = findViewById(ResourceIds.Id.iv_delivery_fee_dropbox_collect)
                    isCollectedIcon.setVisible(!prepaid)

                    val prepaidPrice: AppCompatTextView = findViewById(ResourceIds.Id.tv_delivery_fee_dropbox_prepaid)
                    // true asks for the prepaid text and false for the collect text.
                    prepaidPrice.text = deliveryFee.getPointText(true)

                    val collectPrice: AppCompatTextView = findViewById(ResourceIds.Id.tv_delivery_fee_dropbox_collect)
                    collectPrice.text = deliveryFee.getPointText(false)

                    // The flag is inverted between the two labels, so the current option's label
                    // and the other label get different getPriceColor results.
                    prepaidPrice.setTextColor(deliveryFee.getPriceColor(context, prepaid))
                    collectPrice.setTextColor(deliveryFee.getPriceColor(context, !prepaid))

                    val prepaidContainer: ConstraintLayout = findViewById(ResourceIds.Id.layout_delivery_fee_dropbox_prepaid)
                    prepaidContainer.setOnClick {
                        // The callback gets the window as held at tap time, with true for prepaid
                        // or false for collect; dismissing the window is left to it.
                        onClickDeliveryFeeDropbox.invoke(popupWindow, true)
                    }

                    val collectedContainer: ConstraintLayout = findViewById(ResourceIds.Id.layout_delivery_fee_dropbox_collect)
                    collectedContainer.setOnClick {
                        onClickDeliveryFeeDropbox.invoke(popupWindow, false)
                    }

                    // Measuring here supplies measuredWidth and measuredHeight for the offset math
                    // below, before the window has laid anything out.
                    measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                }

            val window = PopupWindow(
                popup,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            ).apply {
                elevation = 8f
            }

            val anchorCoordinates = IntArray(2)
            anchor.getLocationInWindow(anchorCoordinates)
            // Take an anchor at y 1000 with height 100 and a popup measured at 300: bottomY is
            // 1200.
            val bottomY = anchorCoordinates[1] - anchor.height + popup.measuredHeight
            val screenHeight = context.resources.displayMetrics.heightPixels
            val yGap = screenHeight - bottomY
            val xOffset = -popup.measuredWidth
            // Shift up by the overflow when the popup would run past the screen bottom
            val yOffset =
                if (yGap < 0) {
                    // Continuing the example on a 1100 px screen, yGap is -100, so the popup rises
                    // by 100 px; otherwise it moves up by the anchor's height so it starts level
                    // with the anchor's top.
                    yGap
                } else {
                    -anchor.height
                }
            window.showAsDropDown(anchor, xOffset, yOffset, Gravity.END)
            // This is assigned after showAsDropDown, so the click lambdas, which run later, see
            // the shown window.
            popupWindow = window
        }
    }

    /**
     * This is one shared object, but every show call inflates a fresh view and window, so no state
     * is kept between calls.
     */
    object CloseablePopup : ProductDetailPopup() {
        @SuppressLint("InflateParams")
        override fun show(anchor: View) {
            val context = anchor.context
            val popup = LayoutInflater.from(context)
                .inflate(ResourceIds.LayoutIds.layout_closeable_popup, null).apply {

                    measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                }
            val popupWindow = PopupWindow(
                popup,
                334.dp,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            ).apply {
                elevation = 8f
            }

            val xOffset = 0
            // showAsDropDown starts below the anchor, so subtracting both heights plus 10 dp
            // leaves the popup's bottom 10 dp above the anchor's top; a 40 px anchor, a 120 px
            // popup and 30 px for 10 dp give -190.
            val yOffset = -(anchor.measuredHeight + popup.measuredHeight + 10.dp)
            popupWindow.showAsDropDown(anchor, xOffset, yOffset, Gravity.END)

            // The listener is attached after the window is shown, and a tap only dismisses this
            // window.
            popup.findViewById<AppCompatImageView>(ResourceIds.Id.iv_closeable_popup_close).setOnClickListener {
                dismissWindow(popupWindow, it)
            }
        }

        private fun dismissWindow(popupWindow: PopupWindow, popup: View) {
            popupWindow.dismiss()
        }
    }
}
