package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.source.hls.playlist.l_2

/**
 * Copies the playlist with independent segments enabled.
 */
class MasterPlaylistTransformer : (l_2) -> l_2 {
    /**
     * Returns a copy with independent segments enabled and leaves the given playlist unmodified.
     */
    override fun invoke(masterPlaylist: l_2): l_2 {
        return masterPlaylist.copyHlsMultivariant(
            showIndependentSegments = true
        )
    }
}
