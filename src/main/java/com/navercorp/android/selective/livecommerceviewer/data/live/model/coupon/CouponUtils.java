/*
 * Holds coupon helpers: a check over a coupon list for unissued lounge-member coupons, and
 * formatters that turn a discount unit, coupon target or target type into its label, falling back
 * to an empty string.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon;

import com.navercorp.android.selective.livecommerceviewer.tools.extension.BooleanExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 쿠폰 관련된 유틸리티 함수들
 *
 */
public final class CouponUtils {
    private static final int SHORT_CODE_LENGTH = 19;
    private static final int LONG_CODE_LENGTH = 26;

    /**
     * 미발급 쿠폰이 있고, 그 쿠폰이 모두 라운지 회원 대상인 경우 true
     */
    public static final boolean hasOnlyLoungeUnissued(@Nullable List<CalreDexCouponResult> coupons) {
        // Left null when the list is null, and that null is then handed to orFalse.
        Boolean result = null;
        if (coupons != null) {
            ArrayList<CalreDexCouponResult> unissuedCoupons = new ArrayList<>();

            for (CalreDexCouponResult coupon : coupons) {
                if (coupon.getCouponIssueStatusType() == IssueStatus.NOT_ISSUE) {
                    unissuedCoupons.add(coupon);
                }
            }

            // Starts false, so a list with no NOT_ISSUE coupons yields false; otherwise every
            // unissued coupon must have LOUNGE_MEMBER as its benefit type. Example: [NOT_ISSUE
            // lounge, ISSUE other] gives true, and adding a NOT_ISSUE other coupon makes it false.
            boolean allLounge = false;
            if (!unissuedCoupons.isEmpty()) {
                allLounge = true;
                for (CalreDexCouponResult coupon : unissuedCoupons) {
                    // Stops at the first unissued coupon that is not for lounge members, since one
                    // such coupon is enough to make the answer false.
                    if (coupon.getCustomerManageBenefitType() != CouponTargetType.LOUNGE_MEMBER) {
                        allLounge = false;
                        break;
                    }
                }
            }
            result = allLounge;
        }

        return BooleanExtensionsKt.orFalse(result);
    }

    public static final String formatUnit(DiscountUnit unit) {
        return unitLabel(unit);
    }

    public static final String formatTarget(CouponTarget target) {
        return targetLabel(target);
    }

    public static final String formatType(CouponTargetType type) {
        return typeLabel(type);
    }

    /**
     * Null-safe lookup behind formatUnit; targetLabel and typeLabel follow the same pattern, and
     * each returns an empty string when the value or its label is null.
     */
    private static final String unitLabel(DiscountUnit unit) {
        if (unit != null) {
            String label = unit.getUnit();
            if (label != null) {
                return label;
            }
        }

        return "";
    }

    private static final String targetLabel(CouponTarget target) {
        if (target != null) {
            String label = target.getLabel();
            if (label != null) {
                return label;
            }
        }

        return "";
    }

    private static final String typeLabel(CouponTargetType type) {
        if (type != null) {
            String label = type.getLabel();
            if (label != null) {
                return label;
            }
        }

        return "";
    }
}
