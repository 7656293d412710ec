package com.naver.zentemex.player

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist

internal object HlsPlaylistFormatter : (HlsMediaPlaylist) -> String {

    override fun invoke(mediaPlaylist: HlsMediaPlaylist): String {
        return "#${mediaPlaylist.mediaSequence}".let {
            // Example: media sequence 5 with an end tag gives "#5 ENDED", otherwise "#5".
            if (mediaPlaylist.hasEndTag) {
                "$it ENDED"
            } else {
                it
            }
        }
    }
}
