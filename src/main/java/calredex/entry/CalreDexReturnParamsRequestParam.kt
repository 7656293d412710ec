/*
 * Builds the return parameters for a viewer request from a CalreDexViewerRequestInfo by picking
 * one broadcast id and copying the four esu fields. Missing values stay null instead of zero or
 * empty. toJsonString serializes the object through the toJsonObject extension.
 */
package calredex.entry

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.toJsonObject

data class CalreDexReturnParamsRequestParam(
    var jalvovanId: Long? = null,
    var esuk: String? = null,
    var esun: String? = null,
    var esua: String? = null,
    var esug: String? = null,
) {
    override fun toString(): String {
        return "CalreDexReturnParamsRequestParam(" +
                "jalvovanId=$jalvovanId, " +
                "esuk=$esuk, " +
                "esun=$esun, " +
                "esua=$esua, " +
                "esug=$esug" +
                ")"
    }

    fun toJsonString(): String {
        return toJsonObject().toString()
    }

    companion object {
        fun fromRequestInfo(viewerRequestInfo: CalreDexViewerRequestInfo): CalreDexReturnParamsRequestParam {
            // The id comes from jalvoVanId when isJalvoVan is set, otherwise from broadcastId. An
            // id of zero or less becomes null, so broadcastId 0 gives jalvovanId null.
            val startBroadcastId = if (viewerRequestInfo.isJalvoVan) {
                viewerRequestInfo.jalvoVanId
            } else {
                viewerRequestInfo.broadcastId
            }.takeIf { it > 0 }
            return CalreDexReturnParamsRequestParam(
                jalvovanId = startBroadcastId,
                esuk = viewerRequestInfo.esuk.takeIf { it.isNotBlank() },
                esun = viewerRequestInfo.esun.takeIf { it.isNotBlank() },
                esua = viewerRequestInfo.esua.takeIf { it.isNotBlank() },
                esug = viewerRequestInfo.esug.takeIf { it.isNotBlank() },
            )
        }
    }
}
