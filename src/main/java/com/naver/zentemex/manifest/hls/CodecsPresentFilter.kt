/*
 * Predicate that passes only media playlists whose codecs string is non-null and non-empty.
 */
package com.naver.zentemex.manifest.hls

object CodecsPresentFilter : (HlsMediaPlaylist) -> Boolean {
    override fun invoke(arg: HlsMediaPlaylist): Boolean = !arg.codecs.isNullOrEmpty()
}
