/*
 * Rebuilds a DASH manifest with unsupported audio and video representations removed and keeps
 * every other manifest, period and adaptation-set field. In each period, the representations of
 * adaptation sets of type 1 or 2 are filtered by their container subtype. A set left with none is
 * dropped, and sets of other types pass through unchanged. The result is a new DashManifest built
 * from the original's fields and the filtered periods.
 */
package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.Period
import com.google.android.exoplayer2.source.dash.manifest.Representation
import com.naver.zentemex.utils.MimeTypeUtil

internal class DashManifestFilter
    : Function1<DashManifest, DashManifest> {
    override fun invoke(manifest: DashManifest): DashManifest {
        // Periods are read by index from 0 to periodCount - 1 and rebuilt in the same order, so a
        // manifest with no periods yields an empty list.
        val periods = (0 until manifest.periodCount)
            .map { manifest.getPeriod(it) }
            .map { period ->
                val adaptations = period.adaptationSets
                    .mapNotNull { adaptationSet ->
                        // 1: 오디오 트랙, 2: 비디오 트랙
                        if (adaptationSet.type == 1 || adaptationSet.type == 2) {
                            val representations = adaptationSet.representations
                                .mapNotNull { representation ->
                                    val streamFormat = representation.format
                                    // The subtype of the container MIME type picks the case. For
                                    // example, "video/mp2t" gives mp2t and the representation is
                                    // removed, while "video/mp4" gives mp4 and goes through the
                                    // index check. Any other subtype is kept.
                                    when (MimeTypeUtil.getSubType(streamFormat.containerMimeType)) {
                                        // m2ts Mime 지원불가
                                        "mp2t" -> null
                                        "mp4" ->
                                            if (representation is Representation.SingleSegmentRepresentation) {
                                                // An mp4 representation of this subclass is kept
                                                // only when it has an index uri; other
                                                // representation kinds keep all mp4 entries.
                                                when (representation.indexUri) {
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
                            // An adaptation set whose representations were all removed is dropped
                            // instead of being kept empty. A kept set is copied with only its
                            // representation list replaced.
                            if (representations.isNotEmpty()) {
                                AdaptationSet(
                                    adaptationSet.id,
                                    adaptationSet.type,
                                    representations,
                                    adaptationSet.accessibilityDescriptors,
                                    adaptationSet.essentialProperties,
                                    adaptationSet.supplementalProperties
                                )
                            } else {
                                null
                            }
                        } else {
                            // Adaptation sets of any other type are returned as they are, with no
                            // filtering.
                            adaptationSet
                        }
                    }
                Period(
                    period.id,
                    period.startMs,
                    adaptations,
                    period.eventStreams,
                    period.assetIdentifier
                )
            }
        // with(manifest) passes each original field by name, so only the period list differs from
        // the input.
        return with(manifest) {
            DashManifest(
                availabilityStartTimeMs, durationMs, minBufferTimeMs, dynamic, minUpdatePeriodMs,
                timeShiftBufferDepthMs, suggestedPresentationDelayMs, publishTimeMs, programInformation,
                utcTiming, serviceDescription, location, periods
            )
        }
    }
}
