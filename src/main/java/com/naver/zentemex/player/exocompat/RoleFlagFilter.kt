/*
 * Predicate that is true only when a variant's format has the trick-play role flag set.
 */
package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist

internal object RoleFlagFilter : Function1<HlsMultivariantPlaylist.Variant, Boolean> {
    override operator fun invoke(variant: HlsMultivariantPlaylist.Variant) = variant.format.roleFlags and C.ROLE_FLAG_TRICK_PLAY == C.ROLE_FLAG_TRICK_PLAY
}
