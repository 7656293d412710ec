/*
 * Lists the coupon target kinds, each with a display label read from string resources once, when
 * the enum class is first initialized.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon;

import app.resources.ResourceIds;
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil;
import org.jetbrains.annotations.NotNull;

public enum CouponTarget {
    /**
     * CouponUtils.formatTarget returns this label, or an empty string for a null target.
     */
    PRODUCT_NO_DUP(ResourceUtil.getString(ResourceIds.IdsPrimary.coupon_target_product_no_dup)),
    PRODUCT(ResourceUtil.getString(ResourceIds.IdsPrimary.coupon_target_product)),
    ORDER(ResourceUtil.getString(ResourceIds.IdsPrimary.coupon_target_order)),
    DELIVERY(ResourceUtil.getString(ResourceIds.IdsPrimary.coupon_target_delivery));

    @NotNull
    private final String label;

    CouponTarget(String label) {
        this.label = label;
    }

    @NotNull
    public final String getLabel() {
        return label;
    }
}
