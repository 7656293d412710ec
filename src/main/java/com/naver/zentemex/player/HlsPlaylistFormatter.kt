package com.naver.zentemex.player

import com.google.android.exoplayer2.source.hls.playlist.k_2

internal object HlsPlaylistFormatter : (k_2) -> String {

    override fun invoke(mediaPlaylist: k_2): String {
        return "#${mediaPlaylist.k}".let {
            // Example: k of 5 with o set gives "#5 ENDED", otherwise "#5".
            if (mediaPlaylist.o) {
                "$it ENDED"
            } else {
                it
            }
        }
    }
}
