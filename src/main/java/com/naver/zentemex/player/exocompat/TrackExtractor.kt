/*
 * Entry points for reading a media URI's tracks, plus the conversion from ExoPlayer track groups
 * to the player's TrackBundle. The Uri and String forms of extract each create a fresh
 * ProgressiveMediaExtractor per call and return its Cancellable. The String form parses itself
 * into a Uri first. toTrackBundle walks every format of every group, sorts each by its sample MIME
 * type, and builds each model through createTrackForType.
 */
package com.naver.zentemex.player.exocompat

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.util.MimeTypes
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.player.quality.Quality
import com.naver.zentemex.player.quality.TextQuality
import com.naver.zentemex.player.quality.TrackBundle
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.utils.Cancellable
import com.naver.zentemex.utils.parseUri

fun Uri.extract(
    context: Context = Player.player.application,
    timeoutMs: Long = ProgressiveMediaExtractor.DEFAULT_TIMEOUT_MS,
    callback: (TrackBundle?, Throwable?) -> Unit
): Cancellable {
    return ProgressiveMediaExtractor(
        context = context,
        timeoutMs = timeoutMs
    )
        .extract(this, callback)
}

fun String.extract(
    context: Context = Player.player.application,
    timeoutMs: Long = ProgressiveMediaExtractor.DEFAULT_TIMEOUT_MS,
    callback: (TrackBundle?, Throwable?) -> Unit
): Cancellable {
    return this.parseUri().extract(context, timeoutMs, callback)
}

/**
 * A format whose sample MIME type is missing, or is not audio, video or text, is skipped. Within
 * each list, order follows the group index and then the format index. For example, groups [video
 * with 2 formats, audio with 1] give two videoTracks and one audioTrack. A list that stays empty
 * is passed as null.
 */
internal fun TrackGroupArray.toTrackBundle(): TrackBundle {
    val audioTracks = mutableListOf<AudioQuality>()
    val videoTracks = mutableListOf<VideoTrack>()
    val textTracks = mutableListOf<TextQuality>()

    (0..< length).forEach { i ->
        val trackGroup = get(i)
        (0..< trackGroup.length).forEach { j ->
            val format = trackGroup.getFormat(j)
            when {
                // createTrackForType returns an AudioQuality for TRACK_TYPE_AUDIO, so this cast
                // holds. The safe call only covers the nullable return type. The video and text
                // branches follow the same pattern.
                MimeTypes.isAudio(format.sampleMimeType) -> (format.createTrackForType(C.TRACK_TYPE_AUDIO) as AudioQuality?)?.let {
                    audioTracks.add(it)
                }

                MimeTypes.isVideo(format.sampleMimeType) -> (format.createTrackForType(C.TRACK_TYPE_VIDEO) as VideoTrack?)?.let {
                    videoTracks.add(it)
                }

                MimeTypes.isText(format.sampleMimeType) -> (format.createTrackForType(C.TRACK_TYPE_TEXT) as TextQuality?)?.let {
                    textTracks.add(it)
                }
            }
        }
    }

    return TrackBundle(
        videoTracks = videoTracks.takeIf { it.isNotEmpty() },
        audioTracks = audioTracks.takeIf { it.isNotEmpty() },
        textTracks = textTracks.takeIf { it.isNotEmpty() }
    )
}

/**
 * The track model of this format for [trackType] (audio, video or text); null for any other type.
 */
internal fun Format.createTrackForType(trackType: Int): Quality? = when (trackType) {
    // Format fields pass straight through by position. A null id is replaced, so every model gets
    // a non-null id.
    C.TRACK_TYPE_AUDIO -> AudioQuality(
        id ?: "", bitrate, language, label, channelCount, selectionFlags, false,
        sampleMimeType, codecs, sampleRate, containerMimeType
    )
    // Arguments are named from selectionState onward, and selectionFlags lands in the model's
    // selectionState.
    C.TRACK_TYPE_VIDEO -> VideoTrack(
        id ?: "", bitrate, width, height, frameRate, selectionState = selectionFlags,
        mimeType = sampleMimeType, codecs = codecs, containerMimeType = containerMimeType
    )
    // Text keeps only the id, label, language, selection flags and sample MIME type, and ignores
    // bitrate and codecs.
    C.TRACK_TYPE_TEXT -> TextQuality(id ?: "", label, language, selectionFlags, sampleMimeType)
    else -> null
}
