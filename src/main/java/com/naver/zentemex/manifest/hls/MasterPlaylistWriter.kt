/*
 * Turns media playlists into UTF-8 master playlist bytes: it writes the #EXTM3U header and version
 * line first, then PlaylistTagWriter appends the extra tag and playlist entries.
 */
package com.naver.zentemex.manifest.hls

class MasterPlaylistWriter(
    val uri: String,
    private val extraTag: String? = null,
    private val extraValue: String? = null,
    private val version: Int = 6
) {

    fun write(playlists: List<HlsMediaPlaylist>, baseUrl: String = ""): ByteArray? {
        val sb = StringBuilder()
        sb.append("#EXTM3U").append('\n')
        sb.append("#EXT-X-VERSION:").append(version).append('\n')
        PlaylistTagWriter.writeMasterPlaylist(sb, extraTag, extraValue, baseUrl, playlists)
        return sb.toString().toByteArray(Charsets.UTF_8)
    }
}
