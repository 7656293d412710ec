/*
 * Adapts a list of viewer coupon infos to the coupon-result check in CouponUtils by pulling out
 * each entry's coupon, keeping list order.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.Nullable;

public final class CouponListUtils {

    public static final boolean hasOnlyLoungeUnissuedCoupons(@Nullable List<CalreDexViewerCouponInfo> couponInfos) {
        ArrayList<CalreDexCouponResult> coupons;
        if (couponInfos != null) {
            coupons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(couponInfos, 10));
            Iterator<CalreDexViewerCouponInfo> iterator = couponInfos.iterator();

            while (iterator.hasNext()) {
                coupons.add(iterator.next().getCoupon());
            }
        } else {
            // A null input is passed on as null rather than as an empty list, which leaves the
            // null case to CouponUtils.
            coupons = null;
        }

        return CouponUtils.hasOnlyLoungeUnissued(coupons);
    }
}
