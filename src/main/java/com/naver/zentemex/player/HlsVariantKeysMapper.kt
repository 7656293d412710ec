/*
 * Returns the key set of the master playlist's mediaPlaylists map as plain strings.
 */
package com.naver.zentemex.player

import com.naver.zentemex.manifest.hls.MasterPlaylist

internal object HlsVariantKeysMapper : (MasterPlaylist) -> Set<String> {

    override fun invoke(master: MasterPlaylist): Set<String> {
        return master.mediaPlaylists.keys
    }
}
