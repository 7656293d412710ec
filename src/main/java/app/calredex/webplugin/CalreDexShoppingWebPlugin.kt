/*
 * Matches shopping.naver.com or its subdomains when a market segment is present, and returns a
 * ShoppingResult with the shopping_title title and cart-icon flags.
 */
package app.calredex.webplugin

internal class CalreDexShoppingWebPlugin : WebPlugin {
    override fun getTag(): String = CalreDexShoppingWebPlugin::class.java.simpleName
    override fun getHosts(): List<String> = listOf("shopping.naver.com")
    override fun getPathSegments(): List<String> = listOf("market")
    override fun createResult(title: String?, url: String, native: Boolean): WebPluginResult {
        return WebPluginResult.ShoppingResult()
    }
}
