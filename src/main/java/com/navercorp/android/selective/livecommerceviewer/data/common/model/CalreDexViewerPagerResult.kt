package com.navercorp.android.selective.livecommerceviewer.data.common.model

data class CalreDexViewerPagerResult(
    val current: CalreDexViewerPageResult?,
    val prevPager: CalreDexViewerPagerListResult?,
    val nextPager: CalreDexViewerPagerListResult?,
) {

    /**
     * Orders the pages as previous pages, then current, then next pages, so the current page sits
     * at index getPrevPagerSize().
     */
    fun getPagerList(viewerRequestInfo: CalreDexViewerRequestInfo): List<CalreDexViewerPageResult> {
        val currentInfo = CalreDexViewerPageResult(
            viewerId = viewerRequestInfo.viewerId,
            channelId = viewerRequestInfo.channelId,
            replayId = null,
            videoType = viewerRequestInfo.videoType,
            channelName = viewerRequestInfo.channelName,
            recommendMaxJalvoVan = viewerRequestInfo.recommendMaxJalvoVan,
            recommendMaxCountPerStream = viewerRequestInfo.recommendMaxCountPerStream,
            wello = viewerRequestInfo.wello,
        )

        val result = mutableListOf<CalreDexViewerPageResult>()
        result.addAll(prevPager?.getContentsValue() ?: emptyList())
        // A missing current page is rebuilt from the request info, with replayId left null.
        result.add(current ?: currentInfo)
        result.addAll(nextPager?.getContentsValue() ?: emptyList())

        return result
    }

    /**
     * Zero when prevPager or its contents are null, matching what getPagerList adds.
     */
    fun getPrevPagerSize(): Int {
        return prevPager?.getContentsValue()?.size ?: 0
    }
}
