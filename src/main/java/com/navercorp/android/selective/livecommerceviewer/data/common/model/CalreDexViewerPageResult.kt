/*
 * Holds one entry of a paged viewer list and turns it into pager items. getLiveType and
 * makePagerItemInfo both build a CalreDexViewerRequestInfo from linkUrl and read its flags or
 * viewerId. makePagerItemInfo also passes in the current request's swipe and inherited parameters.
 * withExternalServiceId returns a copy whose link carries an external service id.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import com.navercorp.android.selective.livecommerceviewer.tools.BroadcastType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendSwipeParameter
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.navercorp.android.selective.livecommerceviewer.ui.common.pager.PagerItemInfo
import log.Logger
import urls.CartUrlBuilder

data class CalreDexViewerPageResult(
    val pageId: Long?,
    val standByImageUrl: String?,
    val vid: String?,
    val linkUrl: String?,
    val backgroundImageUrl: String?,
    val recommend: Boolean?,
    val recommendTooltip: String?,
    val event: Boolean?
) {
    /**
     * The flags are checked in the order live, replay, then isJalvoVan, so the first true one
     * decides the type. A null linkUrl, or no true flag, gives null.
     */
    fun getLiveType(): BroadcastType? {
        val curInfo = linkUrl?.let { CalreDexViewerRequestInfo(it) }
        return when {
            curInfo?.isLive == true -> {
                BroadcastType.LIVE
            }
            curInfo?.isReplay == true -> {
                BroadcastType.REPLAY
            }
            curInfo?.isJalvoVan == true -> {
                BroadcastType.SHORT_CLIP
            }
            else -> null
        }
    }

    private fun hasVid() = vid != null

    /**
     * Returns null and logs an error when pageId or linkUrl is null. pageId is only checked here,
     * not copied into the item.
     */
    fun makePagerItemInfo(
        pagerItems: List<PagerItemInfo>?,
        currentItemId: Long?,
        defaultItemId: Long,
        currentViewerRequestInfo: CalreDexViewerRequestInfo,
        extraParam: String?
    ) =
        if (pageId != null && linkUrl != null) {
            with(
                CalreDexViewerRequestInfo(
                    linkUrl!!.appendSwipeParameter(currentViewerRequestInfo),
                    standByImageUrl,
                    currentViewerRequestInfo.inheritedParam,
                    event,
                    backgroundImageUrl,
                    recommend,
                    recommendTooltip,
                    hasVid(),
                    extraParam = extraParam
                )
            ) {
                // viewerId comes from the request info just built from the swiped link, not from
                // pageId.
                val newId = viewerId
                PagerItemInfo(
                    // the new id is kept only when it differs from the current one and is already in the list
                    itemId = if (currentItemId != newId && pagerItems?.any { it.itemId == newId }.isTrue()) {
                        newId
                    } else {
                        // For example, with currentItemId 5 and newId 5, the default id is used
                        // even if 5 is in the list.
                        defaultItemId
                    },
                    requestInfo = this
                )
            }
        } else {
            Logger.e(
                TAG,
                "$TAG > makePagerItemInfo error id:${pageId} > linkUrl:${linkUrl}"
            )
            null
        }

    fun withExternalServiceId(externalServiceId: String): CalreDexViewerPageResult {
        // A null linkUrl stays null in the copy; the other fields are unchanged.
        val urlBuilder = linkUrl?.let { CartUrlBuilder.appendExternalServiceId(it, externalServiceId) }
        return copy(linkUrl = urlBuilder)
    }

    override fun toString() =
        "CalreDexViewerPageResult(id=$pageId, standByImageUrl=$standByImageUrl, vid=$vid, linkUrl=$linkUrl, backgroundImageUrl=$backgroundImageUrl, recommend=$recommend, recommendTooltip=$recommendTooltip, event=$event)"

    companion object {
        private val TAG = CalreDexViewerPageResult::class.java.simpleName
    }
}
