package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

/**
 * Selects the id of an option.
 */
internal object OptionIdSelector : (CalreDexProductDetailOptionResult) -> Long? {
    /**
     * Returns null when the option has no id, so callers must handle a missing id.
     */
    override operator fun invoke(it: CalreDexProductDetailOptionResult): Long? = it.id
}
