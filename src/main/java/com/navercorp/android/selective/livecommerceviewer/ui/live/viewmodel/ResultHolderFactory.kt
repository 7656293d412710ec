/*
 * Builds a new ExtraRequestParamsHolder on every call, so no two callers share an instance.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import coupon.ExtraRequestParamsHolder

internal object ResultHolderFactory : () -> ExtraRequestParamsHolder {
    override fun invoke(): ExtraRequestParamsHolder = ExtraRequestParamsHolder()
}
