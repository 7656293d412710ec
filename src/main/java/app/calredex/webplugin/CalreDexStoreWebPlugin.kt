/*
 * Handles product, store and booking pages, choosing the result from the native flag and two SDK
 * config switches. Any listed host combined with any listed segment matches, so
 * booking.naver.com/stores/x matches as well.
 */
package app.calredex.webplugin

import app.resources.R
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager

internal class CalreDexStoreWebPlugin : WebPlugin {
    override fun getTag(): String = CalreDexStoreWebPlugin::class.java.simpleName
    /**
     * Shares the calredex.naver.com host with other plugins, so the path segment decides which
     * one matches.
     */
    override fun getHosts(): List<String> =  listOf("smartstore.naver.com", "calredex.naver.com", "brand.naver.com", "booking.naver.com")
    override fun getPathSegments(): List<String> = listOf("products", "stores", "booking")
    override fun createResult(title: String?, url: String, native: Boolean): WebPluginResult {
        // Native callers always get a plain UrlResult with the default mode and no flags.
        return if (native) {
            WebPluginResult.UrlResult(title = title ?: "", url = url)
        } else if (CalreDexViewerSdkConfigsManager.isSolutionExternalProductExpose()) {
            WebPluginResult.UrlResult(
                title = title ?: "",
                url = url,
                flags = if (CalreDexViewerSdkUiConfigsManager.isCartShow()) {
                    R.drawable.ic_cart
                } else {
                    0
                }
            )
        } else {
            // Otherwise the page is reported unavailable, with an empty title and the cart icon
            // flag.
            WebPluginResult.Unavailable()
        }
    }
}
