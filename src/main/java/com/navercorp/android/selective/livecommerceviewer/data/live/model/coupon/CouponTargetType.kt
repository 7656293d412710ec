/*
 * Lists coupon target kinds; the first six carry a label read from string resources, and the rest
 * keep an empty label.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon

import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import res.R

/**
 * Each label is read once, when the enum class is first loaded, so later resource changes never
 * reach it.
 */
enum class CouponTargetType(val label: String = "") {
    ALL(
        label = ResourceUtil.getResourceString(R.string.coupon_target_all)
    ),
    NEW(
        label = ResourceUtil.getResourceString(R.string.coupon_target_new)
    ),
    REPURCHASE(
        label = ResourceUtil.getResourceString(R.string.coupon_target_repurchase)
    ),
    TALK_FRIEND(
        label = ResourceUtil.getResourceString(R.string.coupon_target_talk_friend)
    ),
    STORE_KEEP(
        label = ResourceUtil.getResourceString(R.string.coupon_target_store_keep)
    ),
    LOUNGE_MEMBER(
        label = ResourceUtil.getResourceString(R.string.coupon_target_lounge_member)
    ),
    /**
     * These take the default empty label.
     */
    TARGETING,
    CUSTOMER,
    GRADE,
    FREE_TRIAL,
    BEST_REVIEW,
}
