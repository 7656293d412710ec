/*
 * Holds a master playlist's URI, label, language, version and keyed media playlists.
 */
package com.naver.zentemex.manifest.hls

class MasterPlaylist(
    val masterUri: String,
    val label: String? = null,
    val language: String? = null,
    val version: Int = 6,
    val mediaPlaylists: Map<String, HlsMediaParam>
)
