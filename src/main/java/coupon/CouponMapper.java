package coupon;

import com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon.CalreDexCouponResult;
import com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon.CalreDexViewerCouponInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.u_2;

public final class CouponMapper {
    @nullness.NonNullValue
    public static final List<CalreDexViewerCouponInfo> mapCoupons(@nullness.NullableValue CalreDexExtraResult extra) {
        Iterable downloadableCoupon = u_2.E();
        if (extra != null) {
            downloadableCoupon = extra.getCouponList();
            if (downloadableCoupon == null) {
                downloadableCoupon = u_2.E();
            }
        }
        ViewerCouponConfigResult configResult = extra == null ? null : extra.getCouponConfigOrNull();
        String nickname = configResult == null ? null : configResult.getNicknameValue();
        // A missing config or nickname becomes "", so every coupon info gets a non-null nickname.
        if (nickname == null) {
            nickname = "";
        }
        Collection screenManager = new ArrayList(u_2.Y(downloadableCoupon, 10));
        for (CalreDexCouponResult calreDexCouponResult : (Iterable<CalreDexCouponResult>) downloadableCoupon) {
            CalreDexViewerCouponInfo calreDexViewerCouponInfo = new CalreDexViewerCouponInfo(calreDexCouponResult, nickname);
            screenManager.add(calreDexViewerCouponInfo);
        }
        return (List) screenManager;
    }
}
