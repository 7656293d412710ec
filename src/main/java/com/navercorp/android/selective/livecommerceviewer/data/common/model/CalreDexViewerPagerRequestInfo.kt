/*
 * Describes which swipeable list of broadcasts to page through around one viewer, and builds it
 * from a viewer request. makePagerRequestInfo first tries to parse the request's swipe string as
 * JSON with Gson. When swipe is null, parsing throws, or the parse yields null, it falls back to
 * createFromInfo, which fills the fields from the request info and the SDK config managers. The
 * companion's type helpers map whether the viewer is external or jalvovan to the fixed string
 * codes sent in the request.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import com.google.gson.Gson
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import logger.Logger

data class CalreDexViewerPagerRequestInfo(
    val id: Long?,
    val channelId: Long?,
    val referrerType: String?,
    val videoType: String?,
    val externalServiceId: String?,
    val sortType: String?,
    val pagerType: String?,
    val pagingKey: String?,
) {

    /** The broadcast the page is asked around. */
    val viewerId: Long? get() = id

    companion object {
        private val TAG: String = CalreDexViewerPagerRequestInfo::class.java.simpleName
        private const val REFERRER_LIVE_SOLUTION = "LIVE_SOLUTION"
        private const val REFERRER_LIVE = "LIVE"

        private const val VIDEO_TYPE_JALVOVAN = "JALVOVAN"
        private const val VIDEO_TYPE_LIVE = "LIVE"

        private const val SWIPE_JALVOVAN = "JALVOVAN"
        private const val SWIPE_LIVE_REPLAY = "LIVE_REPLAY"
        const val SWIPE_ALL = "ALL"

        const val SORT_LATEST = "LATEST"

        /**
         * An external viewer swipes only one kind of video, chosen by the current viewer request's
         * isJalvoVan flag, where a missing request counts as false. Any other viewer gets
         * SWIPE_ALL.
         */
        fun getSwipeVideoType(): String {
            if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
                return if (CalreDexViewerSdkConfigsManager.getViewerRequestInfo()?.isJalvoVan == true) {
                    SWIPE_JALVOVAN
                } else {
                    SWIPE_LIVE_REPLAY
                }
            }
            return SWIPE_ALL
        }

        fun getReferrerType(): String {
            return if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
                REFERRER_LIVE_SOLUTION
            } else {
                REFERRER_LIVE
            }
        }

        /**
         * Only the flag passed in decides the type; unlike getSwipeVideoType, no config is
         * consulted.
         */
        fun getVideoType(isJalvoVan: Boolean): String {
            return if (isJalvoVan) {
                VIDEO_TYPE_JALVOVAN
            } else {
                VIDEO_TYPE_LIVE
            }
        }

        /**
         * channelId and pagingKey always start null, and externalServiceId is set only for
         * external viewers. Sort and pager types are read from the UI config manager at call time.
         */
        private fun createFromInfo(info: CalreDexViewerRequestInfo): CalreDexViewerPagerRequestInfo {
            return CalreDexViewerPagerRequestInfo(
                id = info.viewerId,
                channelId = null,
                referrerType = getReferrerType(),
                videoType = getVideoType(info.isJalvoVan),
                externalServiceId = if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
                    CalreDexViewerSdkConfigsManager.getExternalServiceId()
                } else {
                    null
                },
                sortType = CalreDexViewerSdkUiConfigsManager.getSwipeSortType(),
                pagerType = CalreDexViewerSdkUiConfigsManager.getSwipePagerType(),
                pagingKey = null,
            )
        }

        fun makePagerRequestInfo(viewerRequestInfo: CalreDexViewerRequestInfo): CalreDexViewerPagerRequestInfo {
            val swipe = viewerRequestInfo.swipe

            // Lazy so that the config managers are only queried when the default is actually
            // returned: when swipe is null or parsing fails or gives null.
            val defaultRequestInfo by lazy { createFromInfo(viewerRequestInfo) }

            if (swipe == null) {
                return defaultRequestInfo
            }

            // Any Gson parse failure is logged and replaced by the default built from the viewer
            // info. A JSON null literal parses without error and yields null here, which is
            // also replaced by the default.
            return runCatching {
                // Gson builds the object reflectively, so fields absent from the JSON stay null,
                // and nothing from the request info is merged in.
                Gson().fromJson(swipe, CalreDexViewerPagerRequestInfo::class.java)
            }.onFailure {
                Logger.e(
                    TAG,
                    "$TAG > makePagerRequestInfo() 실패 > viewerId:${viewerRequestInfo.viewerId} > swipe:${swipe} > message:${it.message}",
                    it
                )
            }.getOrNull() ?: defaultRequestInfo
        }
    }

    /**
     * Prints every constructor field in declaration order; the derived viewerId is not included.
     */
    override fun toString(): String {
        return "CalreDexViewerPagerRequestInfo(" +
                "id=${id}, " +
                "channelId=${channelId}, " +
                "referrerType=${referrerType}, " +
                "videoType=${videoType}, " +
                "externalServiceId=${externalServiceId}, " +
                "sortType=${sortType}, " +
                "pagerType=${pagerType}, " +
                "pagingKey=${pagingKey}" +
                ")"
    }
}
