/*
 * Handles deep links in the shoppingliveviewer scheme. executeScheme2 checks the scheme first,
 * then maps the host to an action. For START_SHOPPING_LIVE it rewrites the link into a viewer web
 * URL and opens the root activity with it. The Boolean result tells the caller whether the link
 * was consumed.
 */
package calredex.scheme

import android.content.Context
import android.net.Uri
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.CalreDexViewerRootActivity
import logging.Logger
import urls.ViewerUrls

object CalreDexSchemeManager {
    private const val SCHEME_NAME = "shoppingliveviewer"
    private val TAG = CalreDexSchemeManager::class.java.simpleName


    private fun makeLiveEndUrl(schemeUrl: String): String? {
        return try {
            val uri = Uri.parse(schemeUrl)
            ViewerUrls.getViewerRootUrl().let {
                // Keeps the link's encoded path and query but replaces its scheme and host with
                // the viewer root URL. For example, root R/ with path /lives/1 and query x=2
                // yields R/lives/1?x=2.
                it.trimEnd('/') + uri.encodedPath + (uri.encodedQuery?.let { query -> "?$query" } ?: "")
            }
        } catch (t: Throwable) {
            Logger.error(TAG, "CalreDexViewerSchemeManager > makeLiveEndUrlFromUri(): schemeUrl=$schemeUrl, ==> ", t)
            null
        }
    }

    private fun startViewer2(
        context: Context,
        schemeUrl: String
    ) {
        // A failed rewrite has already been logged and returned null, so no viewer opens.
        val liveUrl = makeLiveEndUrl(schemeUrl) ?: return

        Logger.info(TAG, "startViewer() : url = $liveUrl")
        CalreDexViewerRootActivity.show(
            context,
            CalreDexViewerRequestInfo(liveUrl)
        )
    }

    fun executeScheme2(
        context: Context,
        url: String
    ): Boolean {
        Logger.info(TAG, "CalreDexViewerSchemeManager > executeScheme() > url=$url")

        if (!UrlLauncher.isValidScheme(url, SCHEME_NAME)) {
            return false
        }

        // NONE returns false so the caller can try other handlers. UNSUPPORTED and
        // START_SHOPPING_LIVE count as handled even if the rewrite fails.
        when (CalreDexAction.Parser.fromUrl(url)) {
            CalreDexAction.NONE -> {
                return false
            }
            CalreDexAction.UNSUPPORTED -> UrlLauncher.showUnsupportedMessage(context)
            CalreDexAction.START_SHOPPING_LIVE -> startViewer2(context, url)
        }
        return true
    }
}
