/*
 * Defines URL-routing plugins that list hosts and path segments; the default matches delegates to
 * WebPluginMatcher, which parses the URL with android.net.Uri. A match needs the host to equal a
 * listed host, or end with a dot plus one (case-insensitively), and at least one path segment to
 * equal a listed segment exactly.
 */
package app.calredex.webplugin

import android.net.Uri
import logging.DebugLog
import logging.ErrorLog

internal interface WebPlugin {
    object WebPluginMatcher {
        /**
         * Returns false for a null URL, a null host, no host or segment hit, or anything thrown
         * while parsing.
         */
        fun matches(plugin: WebPlugin, url: String?): Boolean {
            if (url == null) {
                return false
            }
            val tag = plugin.getTag()
            return try {
                val uri = Uri.parse(url)
                val host = uri.host
                val pathSegments = uri.pathSegments

                // 호스트 매칭
                val hostMatch = plugin.getHosts().any { host != null && (host.equals(it, ignoreCase = true) || host.endsWith(".$it", ignoreCase = true)) }
                DebugLog.log(tag, "$tag > hostMatch : $hostMatch, url : $url")
                if (!hostMatch) {
                    return false
                }


                // 경로 매칭
                val pathMatch = pathSegments.map { segment -> plugin.getPathSegments().any { it == segment } }.any { it }
                DebugLog.log(tag, "$tag > pathMatch : $pathMatch, url : $url")

                pathMatch
            } catch (e: Throwable) {
                ErrorLog.log(tag, "webPluginUrl > 파싱에러, url=$url", e)
                false
            }
        }
    }


    fun getTag(): String
    fun getHosts(): List<String>
    fun getPathSegments(): List<String>
    /**
     * Plugins can override this to skip the host and segment checks.
     */
    fun matches(url: String?) = WebPluginMatcher.matches(this, url)
    fun createResult(
        title: String?,
        url: String,
        native: Boolean
    ): WebPluginResult
}
