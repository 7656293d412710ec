/*
 * Builds viewer URLs by appending query parameters to cart, product bridge, replay and live-end
 * addresses, and by inserting an external service path segment. Shared viewer state comes from
 * CalreDexViewerSdkConfigsManager: the current request info, the external service id and type, and
 * whether the viewer is external. Most builders catch failures and fall back to the URL they were
 * given, while makeLiveEndUrl returns null instead. The private helpers getLivePath and
 * getQueryWithoutType serve only makeLiveEndUrl, and appendReturnParams serves buildProductUrl.
 */
package urls

import android.net.Uri
import app.log.DebugLog
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendQueryParameter
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendSwipeParameter
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendSessionId
import com.navercorp.android.selective.livecommerceviewer.tools.extension.nullToEmpty
import calredex.entry.CalreDexProductEntryInfo
import calredex.entry.CalreDexProductEntryInfoRequest
import calredex.entry.CalreDexReturnParamsRequestParam

internal object CartUrlBuilder {
    /**
     * The simple class name is used as the log tag for every message in this object.
     */
    private val tag = javaClass.simpleName

    // returnParams 쿼리 파라미터를 추가합니다. 실패하면 원래 문자열을 반환합니다.
    private fun String.appendReturnParams(viewerRequestInfo: CalreDexViewerRequestInfo): String {
        // Any failure while parsing the URL or serializing returnParams yields the receiver
        // unchanged, so callers always get a usable string.
        return runCatching {
            Uri.parse(this).buildUpon()
                .appendQueryParameter("returnParams", CalreDexReturnParamsRequestParam.fromRequestInfo(viewerRequestInfo).toJsonString())
                .toString()
        }.getOrDefault(this)
    }

    @Suppress("unused")
    fun makeJalvoVanUrl(url: String): String {
        // With no request info the URL is returned as is. Otherwise fm=calredex and sn=jalvovan
        // come first, then the swipe parameters, then the external parameters, which read the
        // request info again.
        return CalreDexViewerSdkConfigsManager.getViewerRequestInfo()?.let {
            url.appendQueryParameter("fm", "calredex").appendQueryParameter("sn", "jalvovan").appendSwipeParameter(it).appendExternalParams()
        } ?: url
    }

    fun makeLiveEndUrl(uri: Uri): String? {
        // A non-numeric last path segment makes toLong throw, and an empty filtered query makes
        // reduce throw. Both are caught here and turn into null. For example,
        // ".../123?type=lives&a=1" becomes the live URL for 123 followed by "?a=1".
        return try {
            "${getLivePath(uri)}?${getQueryWithoutType(uri)}"
        } catch (throwable: Throwable) {
            DebugLog.error(tag, "CalreDexSchemeManager > makeLiveEndUrlFromUri(): uri=$uri, ==> ", throwable)
            null
        }
    }

    // 장바구니 URL 에 cartFrom, extras 쿼리 파라미터를 추가합니다.
    fun buildCartUrlWithParams(
        cartUrlBeforeQueryParams: String,
        viewerRequestInfo: CalreDexViewerRequestInfo,
    ): String {
        DebugLog.debug(tag, "데이터확인 CalreDexViewerUrlMaker > makeCartUrlWithQueryParams > viewerRequestInfo = ${viewerRequestInfo.liveId}, viewerRequestInfo.jalvoVanId = ${viewerRequestInfo.jalvoVanId}, viewerRequestInfo.paramJalvoVanId = ${viewerRequestInfo.paramJalvoVanId}")
        return try {

            val uriBuilder = Uri.parse(cartUrlBeforeQueryParams).buildUpon()

            // The prefix marks the viewer kind. For example, viewerId 42 gives "s_42" for a replay
            // and "b_42" otherwise.
            uriBuilder.appendQueryParameter("cartFrom", if (viewerRequestInfo.isJalvoVan) "s_" + viewerRequestInfo.viewerId else "b_" + viewerRequestInfo.viewerId)

            // Null tracking strings become empty strings, and the whole entry info is sent as one
            // JSON value in the extras parameter.
            val extras = CalreDexProductEntryInfoRequest(
                CalreDexProductEntryInfo(
                    sourceId = viewerRequestInfo.viewerId.toString(),
                    sourceType = viewerRequestInfo.viewerType.value,
                    externalId = CalreDexViewerSdkConfigsManager.getExternalServiceId(),
                    externalServiceType = CalreDexViewerSdkConfigsManager.externalServiceType,
                    tr = viewerRequestInfo.tr.orEmpty(),
                    fm = viewerRequestInfo.fm.orEmpty(),
                    sn = viewerRequestInfo.sn.orEmpty(),
                    ea = viewerRequestInfo.ea.orEmpty(),
                    returnParams = CalreDexReturnParamsRequestParam.fromRequestInfo(viewerRequestInfo).toJsonString()
                )
            )

            uriBuilder.appendQueryParameter("extras", extras.toJsonString())
            DebugLog.debug(tag, "데이터확인 CalreDexViewerUrlMaker > makeCartUrlWithQueryParams() : uriBuilder.toString()=$uriBuilder")
            uriBuilder.toString()
        } catch (throwable: Throwable) {
            DebugLog.error(tag, "데이터확인 CalreDexViewerUrlMaker > makeCartUrlWithQueryParams() ==> ", throwable)
            // On any failure the cart URL is returned without cartFrom or extras.
            cartUrlBeforeQueryParams
        }
    }

    fun appendExternalServiceId(url: String, externalServiceId: String): String {
        return runCatching {
            val uri = Uri.parse(url)
            "${uri.scheme}://${uri.host}/externals/$externalServiceId${uri.encodedPath}${uri.encodedQuery?.let { "?$it" }.orEmpty()}"
        }.onFailure {
            DebugLog.error(tag, "$tag > makeExternalViewerUrl() 실패 > url=$url > message=${it.message}", it)
        }.getOrDefault(url)
    }

    fun buildProductUrl(
        isPlace: Boolean,
        productBridgeUrlBeforeQueryParams: String?,
        viewerRequestInfo: CalreDexViewerRequestInfo,
    ): String {
        DebugLog.debug(tag, "데이터확인 CalreDexViewerUrlMaker > makeProductBridgeUrlWithQueryParams > 서버 응답값 productBridgeUrl = $productBridgeUrlBeforeQueryParams, viewerRequestInfo = ${viewerRequestInfo.liveId}, viewerRequestInfo.jalvoVanId = ${viewerRequestInfo.jalvoVanId}, viewerRequestInfo.paramJalvoVanId = ${viewerRequestInfo.paramJalvoVanId}")
        // A null or blank input yields an empty string rather than null.
        if (productBridgeUrlBeforeQueryParams.isNullOrBlank()) {
            return ""
        }
        // Both branches add externalServiceId first and the session id last. The non-place branch
        // also adds isNewWindow=true and hasHeader=false before returnParams.
        val productBridgeUrlWithQueryParams: String = if (isPlace) {
            productBridgeUrlBeforeQueryParams.appendQueryParameter("externalServiceId", CalreDexViewerSdkConfigsManager.getExternalServiceId().nullToEmpty())
                .appendReturnParams(viewerRequestInfo)
                .appendSessionId()
                .also {
                    DebugLog.debug(tag, "데이터확인 CalreDexViewerUrlMaker > makeProductBridgeUrlWithQueryParams > isPlace()=true, 쿼리파람 추가 최종상품상세 productBridgeUrl = $it")
                }
        } else {
            productBridgeUrlBeforeQueryParams.appendQueryParameter("externalServiceId", CalreDexViewerSdkConfigsManager.getExternalServiceId().nullToEmpty())
                .appendQueryParameter("isNewWindow", "true")
                .appendQueryParameter("hasHeader", "false")
                .appendReturnParams(viewerRequestInfo)
                .appendSessionId()
                .also {
                    DebugLog.debug(tag, "데이터확인 CalreDexViewerUrlMaker > makeProductBridgeUrlWithQueryParams > isPlace()=false, 쿼리파람 추가 최종상품상세 productBridgeUrl = $it")
                }
        }

        return productBridgeUrlWithQueryParams
    }

    /**
     * Uri 의 `type` 쿼리 파라미터에 따라, 마지막 path segment 를 id 로 하는
     * 라이브 또는 다시보기 URL 로 변환시켜 제공합니다.
     */
    private fun getLivePath(uri: Uri): String {
        // type에 따라 다른 path 사용
        when (uri.getQueryParameter("type")) {
            "lives" -> {
                // A URI with no path segments uses id 0.
                val liveId = uri.lastPathSegment?.toLong() ?: 0L
                return ViewerUrls.getLiveUrl(liveId)
            }

            "replays" -> {
                val jalvoVanId = uri.lastPathSegment?.toLong() ?: 0L
                return ViewerUrls.getJalvovanUrl(jalvoVanId)
            }

            else -> {
                // ignore
            }
        }
        return ""
    }

    /**
     * Uri 를 소비하여 `type` 쿼리 파라미터를 제외한 querystring 을 추출합니다.
     */
    private fun getQueryWithoutType(uri: Uri): String {
        // Without a query string the result is empty.
        val queryWithoutType = uri.query ?: return ""
        val queries = queryWithoutType.split("&")
        // Drops each pair whose key, the text before the first "=", is exactly "type". For
        // example, "type=lives&a=1&b" becomes "a=1&b". A query holding only type leaves an empty
        // list, and reduce then throws.
        val filteredQueries = queries.filterNot { it.split("=")[0] == "type" }
        return filteredQueries.reduce { acc, s -> "$acc&$s" }
    }

    // 외부 뷰어인 경우 esuk, esun 쿼리 파라미터를 추가합니다.
    fun String.appendExternalParams(): String {
        val viewerRequestInfo = CalreDexViewerSdkConfigsManager.getViewerRequestInfo()
        // Both an external viewer and available request info are required. Otherwise the receiver
        // is returned unchanged.
        if (CalreDexViewerSdkConfigsManager.isExternalViewer() && viewerRequestInfo != null) {
            return this.appendQueryParameter("esuk", viewerRequestInfo.esuk)
                .appendQueryParameter("esun", viewerRequestInfo.esun)
        }
        return this
    }
}
