package com.naver.zentemex.player

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist

internal object HlsPlaylistFormatter : (HlsMediaPlaylist) -> String {

    override fun invoke(mediaPlaylist: HlsMediaPlaylist): String {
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
