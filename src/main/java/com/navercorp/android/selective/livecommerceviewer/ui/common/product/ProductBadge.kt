/*
 * Lists the product badges with their icon and description resources. NONE carries 0 for both,
 * which is not a valid resource id. isFlagVisible tells callers when there is something to show.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resources.R

/**
 * The badge a product row shows: the sold-out-soon flag on the image, or the lounge and delivery
 * icons before the title. NONE shows nothing.
 */
enum class ProductBadge(@DrawableRes val iconRes: Int, @StringRes val descriptionRes: Int) {
    NONE(0, 0),
    OUT_OF_STOCK_SOON(R.drawable.product_badge_out_of_stock_soon, R.string.product_badge_out_of_stock_soon_description),
    LOUNGE(R.drawable.lounge_badge, R.string.product_badge_lounge_description),
    ARRIVAL_GUARANTEE(R.drawable.product_badge_arrival_guarantee, R.string.product_badge_arrival_guarantee_description),
    TODAY_DISPATCH(R.drawable.product_badge_today_dispatch, R.string.product_badge_today_dispatch_description);

    /**
     * True for every badge except NONE.
     */
    val isFlagVisible: Boolean
        get() = this != NONE

    @DrawableRes
    fun getIconResId(): Int = iconRes
}
