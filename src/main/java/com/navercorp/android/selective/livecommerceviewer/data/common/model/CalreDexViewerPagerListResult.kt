/*
 * Holds one page of viewer entries plus the key for fetching the next page; either may be null.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

data class CalreDexViewerPagerListResult(
    val pagingKey: String?,
    val contents: List<CalreDexViewerPageResult>?
) {
    override fun toString() = "CalreDexViewerPagerListResult(pagingKey=$pagingKey, contents=$contents)"
}
