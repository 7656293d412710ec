/*
 * Catch-all plugin: it overrides matches to accept every URL, null included, so its empty host and
 * segment lists are never consulted, and it wraps the URL in a UrlResult.
 */
package app.calredex.webplugin

import logging.DebugLog

internal class CalreDexEtcWebPlugin : WebPlugin {
    override fun getTag(): String = CalreDexEtcWebPlugin::class.java.simpleName
    override fun getHosts(): List<String> {
        return mutableListOf()
    }

    override fun getPathSegments(): List<String> {
        return mutableListOf()
    }

    override fun matches(url: String?): Boolean {
        DebugLog.log(getTag(), "${getTag()} > allMatch")
        return true
    }

    override fun createResult(title: String?, url: String, native: Boolean): WebPluginResult {
        // A null title becomes an empty string, and mode and flags keep the UrlResult defaults.
        return WebPluginResult.UrlResult(
            title = title ?: "",
            url = url
        )
    }
}
