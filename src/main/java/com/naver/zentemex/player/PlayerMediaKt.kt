/*
 * Helpers for the ExoPlayer-based player: turning analytics load events into DataLoadResult,
 * deciding on and creating the DVA video filter, and mapping timeline change reasons.
 */
package com.naver.zentemex.player

import com.naver.zentemex.createDvaVideoFilter
import android.content.Context
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.LoadEventInfo
import com.naver.zentemex.DataLoadResult
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.metadata.device.DeviceMetaUtils
import com.naver.zentemex.video.VideoFilterView

internal fun buildMediaLoadInfo(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
) = loadEventInfo.run {
    // The fourth value is the loaded media span; for example, start 10000 ms and end 16000 ms give
    // 6000.
    DataLoadResult(
            uri,
            bytesLoaded,
            loadDurationMs,
            mediaLoadData.run { mediaEndTimeMs - mediaStartTimeMs },
            eventTime.totalBufferedDurationMs
    )
}

fun hasDvaVideoFilter(
    features: Set<PlaybackFeature>?,
    dimension: MediaDimension,
    baseDirUri: String?,
): Boolean {
    // All three must hold: the features contain DVA_VIDEO_FILTER, supportsDolbyVisionDva accepts
    // the features and dimension, and baseDirUri is non-empty; null features give false.
    val dynamicCondition = DeviceMetaUtils.supportsDolbyVisionDva(features, dimension) &&
            baseDirUri.isNullOrEmpty().not()
    return features?.contains(PlaybackFeature.DVA_VIDEO_FILTER) == true &&
            dynamicCondition
}

/**
 * Returns null without calling createDvaVideoFilter when baseUrl is null.
 */
internal fun createVideoRenderer(
    context: Context,
    baseUrl: String?,
    hasDownMixPCM: Boolean = false,
): VideoFilterView.VideoFilter? =
    baseUrl?.let { createDvaVideoFilter(context, it, hasDownMixPCM) }

// Maps a timeline change reason to the player's own reason code
internal fun toPlayerTimelineReason(type: Int) = when (type) {
    // 0 becomes 2 and 1 becomes 0; any other value throws IllegalStateException from error().
    0 -> 2
    1 -> 0
    else -> error("TimeLineChangeReason = $type is invalid")
}
