/*
 * Matches pay.naver.com orderSheet pages and returns a UrlWithTitle, so the incoming title is
 * ignored in favour of purchase_title and flags default to the cart icon.
 */
package app.calredex.webplugin

import app.resources.R

internal class CalreDexPurchaseWebPlugin(val resultListener: ((WebPluginResult) -> Unit)? = null) :
    WebPlugin {
    override fun getTag(): String = CalreDexPurchaseWebPlugin::class.java.simpleName
    override fun getHosts(): List<String> = listOf("pay.naver.com")
    override fun getPathSegments(): List<String> = listOf("orderSheet")
    override fun createResult(title: String?, url: String, native: Boolean): WebPluginResult {
        // mode is passed explicitly but equals the UrlWithTitle default.
        return WebPluginResult.UrlWithTitle(url = url, mode = R.drawable.com_navercorp_sls_ic_btn_new_bk)
    }
}
