/*
 * Turns a nullable extra result into a list of viewer coupon info objects, pairing each coupon
 * with the nickname from the coupon config. A null extra, a null coupon list or a null nickname
 * falls back to an empty list or an empty string, so mapCoupons never returns null and never
 * passes a null nickname on.
 */
package coupon;

import com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon.CalreDexCouponResult;
import com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon.CalreDexViewerCouponInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CouponMapper {
    @org.jetbrains.annotations.NotNull
    public static final List<CalreDexViewerCouponInfo> mapCoupons(@org.jetbrains.annotations.Nullable CalreDexExtraResult extra) {
        Iterable downloadableCoupon = CollectionsKt.emptyList();
        if (extra != null) {
            downloadableCoupon = extra.getCoupons();
            if (downloadableCoupon == null) {
                downloadableCoupon = CollectionsKt.emptyList();
            }
        }
        ViewerCouponConfigResult configResult = extra == null ? null : extra.getCouponConfig();
        String nickname = configResult == null ? null : configResult.getNickname();
        if (nickname == null) {
            nickname = "";
        }
        // The list is pre-sized to the coupon collection's size, or 10 when the iterable is not a
        // Collection; three coupons yield a three-element list in source order.
        Collection screenManager = new ArrayList(CollectionsKt.collectionSizeOrDefault(downloadableCoupon, 10));
        for (CalreDexCouponResult calreDexCouponResult : (Iterable<CalreDexCouponResult>) downloadableCoupon) {
            // Every coupon gets the same nickname, and an extra with no coupons yields an empty
            // list.
            CalreDexViewerCouponInfo calreDexViewerCouponInfo = new CalreDexViewerCouponInfo(calreDexCouponResult, nickname);
            screenManager.add(calreDexViewerCouponInfo);
        }
        return (List) screenManager;
    }
}
