/*
 * Rewrites the URIs of HLS playlist and segment requests so that each request carries an access
 * token in its query. Key names come from NativeSupport at construction, and `token` is either
 * taken from the master URI or found later by `resolveDataSpec`. The content player's `drmSystem`
 * picks the strategy: SECURE_VOD adds a key=token parameter, NAVER_FAIRPLAY adds the raw token to
 * segment queries, and any other system leaves the URI as it is.
 */
package com.naver.zentemex.security

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.DrmSystem
import com.naver.zentemex.nativesupport.NativeSupport
import com.naver.zentemex.utils.appendQuery
import com.naver.zentemex.utils.buildUri
import com.naver.zentemex.utils.removeQueryParameters

class SecureHlsResolver(
    context: Context,
    private val player: ContentProtection?,
    private var masterUri: Uri = Uri.EMPTY,
) : ResolvingDataSource.Resolver {

    private val primaryKey: String? = NativeSupport.getKey(context, 2)
    private val playlistKey: String? = NativeSupport.getKey(context, 3)
    private val segmentKey: String? = NativeSupport.getKey(context, 4)
    /**
     * For SECURE_VOD this is read from the constructor's master URI, or stays null when it is
     * empty. For other systems it starts as "" so that FairPlay can fill it in later.
     */
    internal var token: String? = when (player?.drmSystem) {
        DrmSystem.SECURE_VOD -> masterUri.getQueryParameter(primaryKey ?: "__undef")
        else -> ""
    }

    /**
     * True only for a .m3u8 path (any case) that already has the primaryKey parameter. It returns
     * false if primaryKey is null.
     */
    private fun isSecurePlaylist(uri: Uri): Boolean {
        if (uri.path?.endsWith(".m3u8", true) == true) {
            primaryKey?.let { key ->
                return uri.getQueryParameter(key) != null
            }
        }
        return false
    }

    /**
     * A request whose URI is null is passed back unchanged. Each other request is returned as a
     * copy that has the rewritten URI.
     */
    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        var uri = dataSpec.uri ?: return dataSpec
        when (player?.drmSystem) {
            DrmSystem.SECURE_VOD -> {
                // All three key names are needed, and if any is missing every SECURE_VOD request
                // passes through unchanged.
                val primaryKey = primaryKey ?: return dataSpec
                val playlistKey = playlistKey ?: return dataSpec
                val segmentKey = segmentKey ?: return dataSpec
                // The first playlist seen with a primary token becomes the master, and its token
                // is then used for every later request.
                if (masterUri == Uri.EMPTY && isSecurePlaylist(uri)) {
                    masterUri = uri
                    token = uri.getQueryParameter(primaryKey)
                }
                if (token == null) return dataSpec
                val path = uri.path ?: return dataSpec
                // Worked case: after master.m3u8?P=t, a request for v1.m3u8 gets playlistKey=t and
                // seg1.ts gets segmentKey=t. A path with no known suffix is left as it is.
                val key = if (masterUri.path == path) {
                    primaryKey
                } else if (path.endsWith(".m3u8", ignoreCase = true)) {
                    playlistKey
                } else if (hasSegmentExtension(path)) {
                    segmentKey
                } else {
                    null
                }
                // If the chosen key is already present, the URI is kept. Otherwise any old token
                // parameters are removed first, so that only one key is left.
                if (key != null && uri.getQueryParameter(key) == null) {
                    uri = uri.removeQueryParameters(primaryKey, playlistKey, segmentKey).buildUri {
                        appendQuery(key, token)
                    }
                }
            }
            DrmSystem.NAVER_FAIRPLAY -> {
                if (hasSegmentExtension(uri.path)) {
                    // The token is looked up lazily from the player's "token" license header and
                    // is then cached in `token`.
                    if (token.isNullOrEmpty()) {
                        token = player?.licenseHeaders?.get("token")
                    }
                    val query = uri.query
                    // The token is added verbatim as encoded query text, joined to an existing
                    // query with "&".
                    val encodedQuery = if (query == null) token else "$query&$token"
                    uri = uri.buildUpon().encodedQuery(encodedQuery).build()
                }
            }
            else -> {
            }
        }
        return dataSpec.withUri(uri)
    }

    companion object {
        /**
         * A case-insensitive suffix match on the known media segment extensions. A null or empty
         * path returns false.
         */
        internal fun hasSegmentExtension(path: String?): Boolean = when {
            path.isNullOrEmpty() -> false
            path.endsWith(".ts", true) -> true
            path.endsWith(".m4s", true) -> true
            path.endsWith(".m4i", true) -> true
            path.endsWith(".mp4", true) -> true
            path.endsWith(".m4v", true) -> true
            path.endsWith(".m4a", true) -> true
            path.endsWith(".cmfv", true) -> true
            path.endsWith(".cmfa", true) -> true
            path.endsWith(".cmft", true) -> true
            else -> false
        }
    }
}
