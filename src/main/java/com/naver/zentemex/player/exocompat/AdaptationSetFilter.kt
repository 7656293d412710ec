/*
 * Predicate that accepts every DASH adaptation set except text-type ones, so filtering with it
 * drops text tracks.
 */
package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet

internal object AdaptationSetFilter : Function1<AdaptationSet, Boolean> {
    override operator fun invoke(adaptationSet: AdaptationSet) = adaptationSet.type != C.TRACK_TYPE_TEXT
}
