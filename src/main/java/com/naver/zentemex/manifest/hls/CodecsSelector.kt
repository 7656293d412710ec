/*
 * Returns a playlist's codecs and throws when they are null, so it runs after CodecsPresentFilter.
 */
package com.naver.zentemex.manifest.hls

object CodecsSelector : (HlsMediaPlaylist) -> String {
    override fun invoke(arg: HlsMediaPlaylist): String = arg.codecs!!
}
