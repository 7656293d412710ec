/*
 * Function object returning an option's todayDispatch flag, usable wherever a selector function is
 * expected.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

internal object OptionTodayDispatchSelector : (CalreDexProductDetailOptionResult) -> Boolean? {
    override operator fun invoke(it: CalreDexProductDetailOptionResult): Boolean? = it.todayDispatch
}
