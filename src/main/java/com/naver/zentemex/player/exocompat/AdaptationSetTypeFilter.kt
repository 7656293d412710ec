/*
 * Builds a copy of a DASH manifest in which every period lacks the adaptation sets whose type
 * equals the type given at construction. The class is itself a function from manifest to manifest,
 * so it can sit in the transform list that interceptDashManifest folds over. Manifest-level fields
 * pass through unchanged.
 */
package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.Period

/**
 * Copies the manifest without the adaptation sets of the given type.
 */
class AdaptationSetTypeFilter(
    private val filterType: Int
) : (DashManifest) -> DashManifest {
    /**
     * Keeps every period's id, start, events and asset identifier and removes only the matching
     * adaptation sets; a period can be left with none.
     */
    override fun invoke(manifest: DashManifest): DashManifest {
        return DashManifest(
            manifest.availabilityStartTimeMs,
            manifest.durationMs,
            manifest.minBufferTimeMs,
            manifest.dynamic,
            manifest.minUpdatePeriodMs,
            manifest.timeShiftBufferDepthMs,
            manifest.suggestedPresentationDelayMs,
            manifest.publishTimeMs,
            manifest.programInformation,
            manifest.utcTiming,
            manifest.serviceDescription,
            manifest.location,
            (0 until manifest.periodCount).map { i ->
                val period = manifest.getPeriod(i)
                // Sets whose type differs are kept, so with filterType C.TRACK_TYPE_AUDIO a period
                // holding one video set and one audio set comes out with only the video set.
                Period(
                    period.id,
                    period.startMs,
                    period.adaptationSets.filter { it.type != filterType },
                    period.eventStreams,
                    period.assetIdentifier
                )
            }
        )
    }
}
