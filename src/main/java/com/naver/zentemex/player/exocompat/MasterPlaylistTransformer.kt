/*
 * Usable wherever a function from HlsMultivariantPlaylist to HlsMultivariantPlaylist is accepted.
 * It returns the playlist from copyHlsMultivariant with only showIndependentSegments passed.
 */
package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist

/**
 * Copies the playlist with independent segments enabled.
 */
class MasterPlaylistTransformer : (HlsMultivariantPlaylist) -> HlsMultivariantPlaylist {
    override fun invoke(masterPlaylist: HlsMultivariantPlaylist): HlsMultivariantPlaylist {
        return masterPlaylist.copyHlsMultivariant(
            showIndependentSegments = true
        )
    }
}
