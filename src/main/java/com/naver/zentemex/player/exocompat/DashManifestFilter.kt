package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.Period
import com.google.android.exoplayer2.source.dash.manifest.Representation
import com.naver.zentemex.utils.MimeTypeUtil

/**
 * Drops representations this player can't play from each period of a DASH manifest; the result has
 * the same period count as the input.
 */
internal class DashManifestFilter
    : Function1<DashManifest, DashManifest> {
    override fun invoke(manifest: DashManifest): DashManifest {
        val periods = (0 until manifest.e())
            .map { manifest.d(it) }
            .map { period ->
                val adaptations = period.c
                    .mapNotNull { adaptationSet ->
                        // 1: 오디오 트랙, 2: 비디오 트랙
                        if (adaptationSet.b == 1 || adaptationSet.b == 2) {
                            val representations = adaptationSet.c
                                .mapNotNull { representation ->
                                    val streamFormat = representation.c
                                    // Both Korean comments give the meaning of codes: type 1 is an
                                    // audio track, 2 a video track. Other adaptation sets pass
                                    // through unchanged.
                                    when (MimeTypeUtil.normalizeMimeType(streamFormat.R1)) {
                                        // m2ts Mime 지원불가
                                        "mp2t" -> null
                                        "mp4" ->
                                            if (representation is Representation.SingleSegmentRepresentation) {
                                                // An mp4 representation of this subclass is kept
                                                // only when m() returns a value; other
                                                // representation kinds keep all mp4 entries.
                                                when (representation.m()) {
                                                    // 값이 없는 경우 제외
                                                    null -> null
                                                    else -> representation
                                                }
                                            } else {
                                                representation
                                            }
                                        else -> representation
                                    }
                                }
                            // An audio or video set left with no representations is dropped from
                            // the period entirely rather than kept empty.
                            if (representations.isNotEmpty()) {
                                adaptationSet.copy(representations = representations)
                            } else {
                                null
                            }
                        } else {
                            adaptationSet
                        }
                    }
                // Rebuilds the period with the same fields, replacing only its adaptation list.
                Period(
                    period.a,
                    period.b,
                    adaptations,
                    period.d,
                    period.e
                )
            }
        return manifest.copy(periods = periods)
    }
}
