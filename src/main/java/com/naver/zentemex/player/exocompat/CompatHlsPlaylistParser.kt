/*
 * Parses HLS playlists with ExoPlayer's HlsPlaylistParser and then post-processes the result. The
 * list of multivariant-playlist transforms is built once, at construction, from the range, reorder
 * depth and feature set. It is applied both to the multivariant playlist handed in as context and
 * to every multivariant playlist parsed later. Media playlists are handled differently:
 * trimHlsMediaPlaylist may cut them down to their most recent segments when the duration threshold
 * and fallback settings call for it.
 */
package com.naver.zentemex.player.exocompat

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.isSupported
import java.io.IOException
import java.io.InputStream
import kotlin.math.max

/**
 * HLS playlist parser that applies the configured transforms to multivariant playlists.
 */
internal class CompatHlsPlaylistParser(
    private val features: Set<PlaybackFeature>,
    private val range: IntRange? = null,
    private val reorderDepth: Int = 0,
    private val durationThresholdUs: Long = 0,
    private val fallbackDurationUs: Long = 0,
    multivariantPlaylist: HlsMultivariantPlaylist? = null,
    mediaPlaylist: HlsMediaPlaylist? = null
) : ParsingLoadable.Parser<HlsPlaylist> {
    /**
     * Transforms are added in this order: resolution filter, variant sorter, then
     * MasterPlaylistTransformer. When no setting applies, the array is empty.
     */
    private val transforms = buildList<(HlsMultivariantPlaylist) -> HlsMultivariantPlaylist> {
        // The range is used only when first is non-negative and below last. For example, 0..1080
        // qualifies, while 1080..1080 or -1..720 is skipped.
        range?.takeIf { it.first in 0 until it.last }?.let { add(HlsResolutionFilter(it)) }
        // Sorting needs both the reorder feature and a positive depth.
        if (PlaybackFeature.HLS_MANIFEST_REORDER.isSupported(features) && reorderDepth > 0) {
            add(HlsVariantSorter(reorderDepth))
        }
        if (PlaybackFeature.INDEPENDENT_SEGMENTS.isSupported(features)) {
            add(MasterPlaylistTransformer())
        }
    }.toTypedArray()

    /**
     * The parser receives the already transformed multivariant playlist, so media playlists are
     * parsed in the context of the transformed variants. Without one,
     * HlsMultivariantPlaylist.EMPTY is used.
     */
    private val parser = HlsPlaylistParser(
        multivariantPlaylist?.interceptHlsPlaylist(transforms) ?: HlsMultivariantPlaylist.EMPTY,
        mediaPlaylist
    )

    @Throws(IOException::class)
    override fun parse(uri: Uri, inputStream: InputStream): HlsPlaylist {
        var playlist = parser.parse(uri, inputStream)
        if (playlist is HlsMultivariantPlaylist) {
            playlist = playlist.interceptHlsPlaylist(transforms)
        } else if (playlist is HlsMediaPlaylist) {
            val durationUs = playlist.targetDurationUs
            // Trimming needs four things: a positive threshold, a positive fallback, no start
            // offset, and a target duration above the threshold. Example: with a 10 s target, a 6
            // s threshold and a 30 s fallback, the segments that fit in max(10 s, 30 s) = 30 s are
            // kept.
            if (durationThresholdUs > 0) {
                // If the fallback duration value is set, compare with the original playlist duration
                if (fallbackDurationUs > 0
                    && playlist.startOffsetUs == C.TIME_UNSET
                    && durationUs > durationThresholdUs
                ) {
                    val validDurationUs = max(durationUs, fallbackDurationUs)
                    playlist = playlist.trimHlsMediaPlaylist(validDurationUs)
                }
            }
        }
        return playlist
    }
}

/**
 * Keeps the last segments that fit in [durationUs] (at least one), moving the start time, media
 * sequence and discontinuity sequence past the dropped ones.
 */
private fun HlsMediaPlaylist.trimHlsMediaPlaylist(durationUs: Long): HlsMediaPlaylist {
    // Finds the earliest segment whose start lies within durationUs of the playlist end. With six
    // 10 s segments (60 s) and durationUs of 30 s, the values 60, 50, 40 and 30 s give index 3.
    // Three segments stay, mediaSequence grows by 3 and startTimeUs by 30 s. If even the last
    // segment starts too early, lastIndex keeps only that one.
    val first = segments.indexOfFirst { this.durationUs - it.relativeStartTimeUs <= durationUs }
        .takeIf { it >= 0 } ?: segments.lastIndex
    // Index 0 means nothing needs dropping. An empty segment list gives lastIndex -1. In both
    // cases the playlist is returned unchanged.
    if (first <= 0) return this
    val base = segments[first]
    return HlsMediaPlaylist(
        playlistType, baseUri, tags, startOffsetUs, preciseStart, startTimeUs + base.relativeStartTimeUs,
        hasDiscontinuitySequence, discontinuitySequence + base.relativeDiscontinuitySequence,
        mediaSequence + first, version, targetDurationUs, partTargetDurationUs, hasIndependentSegments,
        hasEndTag, hasProgramDateTime, protectionSchemes,
        segments.drop(first).map {
            // Kept segments are rebased so the new first segment has relative start time 0 and
            // relative discontinuity 0, matching the shifted playlist start and discontinuity
            // sequence.
            it.copyWith(it.relativeStartTimeUs - base.relativeStartTimeUs,
                it.relativeDiscontinuitySequence - base.relativeDiscontinuitySequence)
        },
        trailingParts, serverControl, renditionReports
    )
}
