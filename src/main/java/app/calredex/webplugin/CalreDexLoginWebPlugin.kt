/*
 * Matches nid.naver.com, or its subdomains, when a path segment is exactly nidlogin.login, and
 * returns a UrlResult holding the page title (empty if null) and the URL.
 */
package app.calredex.webplugin

internal class CalreDexLoginWebPlugin : WebPlugin {
    override fun getTag(): String = CalreDexLoginWebPlugin::class.java.simpleName
    override fun getHosts(): List<String> = listOf("nid.naver.com")
    override fun getPathSegments(): List<String> = listOf("nidlogin.login")
    override fun createResult(title: String?, url: String, native: Boolean): WebPluginResult {
        return WebPluginResult.UrlResult(
            title = title ?: "",
            url = url
        )
    }
    
}
