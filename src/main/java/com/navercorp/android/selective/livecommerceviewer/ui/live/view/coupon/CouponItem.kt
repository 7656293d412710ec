/*
 * Shows one coupon as a list row: each bind writes the store nickname and the coupon's formatted
 * texts into the row, sets the container's alpha, then shows or hides the condition and validity
 * lines depending on their text. The shared diffCallback lets a list adapter match rows across
 * submissions by coupon publication number and redraw one only when its coupon info is no longer
 * equal.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view.coupon

import android.view.View

import androidx.recyclerview.widget.DiffUtil

import app.ui.binding.FrameTextBinding
import app.resources.ResourceIds

import com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon.CalreDexViewerCouponInfo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder

class CouponItem(
    private val couponInfo: CalreDexViewerCouponInfo,
) : BindingItem<FrameTextBinding>(ResourceIds.LayoutIds.couponItem) {

    override fun onBindItem(
        holder: BindingViewHolder,
        binding: FrameTextBinding,
        position: Int
    ) {
        // Labels go before visibility, so a row reused from another coupon gets both its text and
        // its shown or hidden state replaced on every bind.
        bindLabels(binding)
        bindVisibility(binding)
    }

    override fun createBinding(view: View, viewType: Int) = FrameTextBinding.bind(view)

    private fun bindLabels(binding: FrameTextBinding) {
        val coupon = couponInfo.coupon
        val store = couponInfo.storeNickname
        binding.firstText.text = store
        binding.secondText.text = coupon.formatBenefitValue()
        binding.fifthText.text = coupon.getInterestDescription()
        binding.thirdText.text = coupon.amountConditionText()
        binding.fourthText.text = coupon.getValidityText()
        binding.container.alpha = coupon.getIssueProgress()
    }

    private fun bindVisibility(binding: FrameTextBinding) {
        couponInfo.coupon.let {
            val requirementText = it.amountConditionText()
            val validityText = it.getValidityText()
            // A text that is empty or only whitespace hides its view, so a coupon without that
            // text leaves no blank line.
            binding.thirdText.setVisible(requirementText.isNotBlank())
            binding.fourthText.setVisible(validityText.isNotBlank())
        }
    }

    companion object {

        /**
         * Callback for calculating the diff between two non-null items.
         */
        val diffCallback = object : DiffUtil.ItemCallback<BindingItem<*>>() {
            override fun areContentsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                // An item that is not a CouponItem yields null, so two such items count as equal;
                // otherwise the coupon info's equals decides.
                val oldCouponInfo = (oldItem as? CouponItem)?.couponInfo
                val newCouponInfo = (newItem as? CouponItem)?.couponInfo
                return oldCouponInfo == newCouponInfo
            }

            override fun areItemsTheSame(
                oldItem: BindingItem<*>,
                newItem: BindingItem<*>
            ): Boolean {
                // 각각의 coupon No가 같은 항목일 때만 true
                val oldCouponNo =
                    (oldItem as? CouponItem)?.couponInfo?.coupon
                        ?.couponPublicationNo
                val newCouponNo =
                    (newItem as? CouponItem)?.couponInfo?.coupon
                        ?.couponPublicationNo
                // Two coupons whose publication numbers are both null also match. DiffUtil asks
                // areContentsTheSame only for pairs where this returns true.
                return oldCouponNo == newCouponNo
            }
        }
    }
}
