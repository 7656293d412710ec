/*
 * Turns a matched URL into an ExternalResult; host and segment matching come from the shared
 * WebPlugin matcher.
 */
package app.calredex.webplugin

/**
 * Matches calredex.naver.com URLs that have a "livebridge" path segment.
 */
internal class CalreDexBridgeWebPlugin : WebPlugin {
    override fun getTag(): String = CalreDexBridgeWebPlugin::class.java.simpleName
    override fun getHosts(): List<String> = listOf("calredex.naver.com")
    override fun getPathSegments(): List<String> = listOf("livebridge")
    override fun createResult(title: String?, url: String, native: Boolean): WebPluginResult {
        // Title, url and native are ignored, so the result always has the live_bridge_title string
        // with zero mode and flags.
        return WebPluginResult.ExternalResult()
    }
}
