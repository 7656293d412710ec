/*
 * Matches shopping.naver.com hosts or subdomains that have a cart path segment, and answers with a
 * LoginResult titled by the cart_title string.
 */
package app.calredex.webplugin

internal class CalreDexCartWebPlugin : WebPlugin {
    override fun getTag(): String = CalreDexCartWebPlugin::class.java.simpleName
    override fun getHosts(): List<String> = listOf("shopping.naver.com")
    override fun getPathSegments(): List<String> = listOf("cart")
    override fun createResult(title: String?, url: String, native: Boolean): WebPluginResult {
        return WebPluginResult.LoginResult()
    }
}
