/*
 * Pairs each discount unit with a numeric code and its unit text; the won text comes from string
 * resources, while the percent sign is fixed.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon;

import app.resources.ResourceIds;
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil;
import org.jetbrains.annotations.NotNull;

/***
 * 쿠폰 할인 단위 표시
 */
public enum DiscountUnit {
    PERCENT(13, "%"),
    WON(12, ResourceUtil.getString(ResourceIds.IdsPrimary.coupon_unit_won));

    private final int code;
    @NotNull
    private final String unit;

    DiscountUnit(int code, String unit) {
        this.code = code;
        this.unit = unit;
    }

    public final int getCode() {
        return code;
    }

    @NotNull
    public final String getUnit() {
        return unit;
    }
}
