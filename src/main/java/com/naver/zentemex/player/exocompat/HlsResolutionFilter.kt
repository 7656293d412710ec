/*
 * Narrows an HLS multivariant playlist to the variants whose formatMinDimension value lies in
 * resolutionRange, keeps variants with no known dimension, and returns a copy built through
 * withVariants.
 */
package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist as HlsMasterPlaylist
import kotlin.math.abs

/**
 * 지정한 해상도 범위([resolutionRange]) 내의 HLS Variant만 필터링합니다.
 * 조건에 부합하는 Variant가 없는 경우 범위 시작값에 가장 근접한 Variant를 반환합니다.
 */
class HlsResolutionFilter(
    private val resolutionRange: IntRange,
) : Function1<HlsMasterPlaylist, HlsMasterPlaylist> {


    override fun invoke(
        masterPlaylist: HlsMasterPlaylist,
    ): HlsMasterPlaylist {
        val org = masterPlaylist.variants
        if (org.isEmpty()) return masterPlaylist

        val filteredVariants = org.filter { variant ->
            val dimension = variant.format.formatMinDimension()
            dimension == Format.NO_VALUE || resolutionRange.contains(dimension)
        }.ifEmpty {
            listOf(
                org.minByOrNull { variant ->
                    val dimension = variant.format.formatMinDimension()
                    abs(dimension - resolutionRange.first)
                } ?: org.first()
            )
        }

        return masterPlaylist.withVariants(filteredVariants)
    }
}
