/*
 * Flattens a paged broadcast response into one ordered list: previous pages, then the current
 * page, then next pages, so getPrevPagerSize gives the index of the current page.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

data class CalreDexViewerPagerResult(
    val current: CalreDexViewerPageResult?,
    val prevPager: CalreDexViewerPagerListResult?,
    val nextPager: CalreDexViewerPagerListResult?,
) {

    fun getPagerList(viewerRequestInfo: CalreDexViewerRequestInfo): List<CalreDexViewerPageResult> {
        val currentInfo = CalreDexViewerPageResult(
            pageId = viewerRequestInfo.viewerId,
            standByImageUrl = viewerRequestInfo.standByImageUrl,
            vid = null,
            linkUrl = viewerRequestInfo.url,
            backgroundImageUrl = viewerRequestInfo.backgroundImageUrl,
            recommend = viewerRequestInfo.recommend,
            recommendTooltip = viewerRequestInfo.recommendTooltip,
            event = viewerRequestInfo.event,
        )

        val result = mutableListOf<CalreDexViewerPageResult>()
        // A null pager or null contents adds nothing, so the list always holds at least the
        // current entry.
        result.addAll(prevPager?.contents ?: emptyList())
        // A missing current page is rebuilt from the request info, with vid left null.
        result.add(current ?: currentInfo)
        result.addAll(nextPager?.contents ?: emptyList())

        return result
    }

    /**
     * For example, 3 previous pages put the current page at index 3 of getPagerList's result.
     */
    fun getPrevPagerSize(): Int {
        return prevPager?.contents?.size ?: 0
    }
}
