/*
 * Forwards a pager request's eight values, in the same order, to the holder's pager API and
 * returns its result. Nothing is cached or changed on the way.
 */
package repository

import com.navercorp.android.selective.livecommerceviewer.data.common.api.pager.ShoppingLiveViewerPagerApi
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerPagerResult
import viewer.api.CalreDexViewerApiHolder

/** The swipe pager's remote source: one page of broadcasts around the current one. */
internal class PagerRepository {

    /**
     * A getter, not a stored field, so every call reads the pagerApi the holder has at that
     * moment.
     */
    private val pagerApi: ShoppingLiveViewerPagerApi
        get() = CalreDexViewerApiHolder.Instance.pagerApi

    suspend fun requestPager(
        viewerId: Long,
        channelId: Long?,
        referrerType: String,
        videoType: String,
        externalServiceId: String?,
        sortType: String,
        pagerType: String,
        pagingKey: String?,
    ): CalreDexViewerPagerResult = pagerApi.requestPager(
        viewerId, channelId, referrerType, videoType, externalServiceId, sortType, pagerType, pagingKey
    )
}
