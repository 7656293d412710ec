package app.calredex.webplugin

/**
 * Matches calredex.naver.com URLs with a "channels" or "livestar" segment; either one alone is
 * enough.
 */
internal class CalreDexChannelHomeWebPlugin : WebPlugin {
    override fun getTag(): String {
        return CalreDexChannelHomeWebPlugin::class.java.simpleName
    }

    override fun getHosts(): List<String> = listOf("calredex.naver.com")
    override fun getPathSegments(): List<String> = listOf("channels", "livestar")
    override fun createResult(title: String?, url: String, native: Boolean): WebPluginResult {
        return WebPluginResult.BookingResult()
    }

}
