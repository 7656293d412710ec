/*
 * Chooses decoders through ExoPlayer's default selector. For video or audio MIME types whose
 * VIDEO_HW_DECODER or AUDIO_HW_DECODER feature is missing, it drops the first, highest-priority
 * decoder and logs its name.
 */
package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.MimeTypes
import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.logger.Logger2

internal class FeatureCodecSelector(val features: Set<PlaybackFeature>) : MediaCodecSelector {
    @Throws(MediaCodecUtil.DecoderQueryException::class)
    override fun getDecoderInfos(
        mimeType: String,
        requiresSecureDecoder: Boolean,
        requiresTunnelingDecoder: Boolean
    ): List<MediaCodecInfo> {
        val isVideo = MimeTypes.isVideo(mimeType)
        val isAudio = MimeTypes.isAudio(mimeType)
        val decoders = MediaCodecSelector.DEFAULT
            .getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
            .toMutableList()
        if ((isVideo && PlaybackFeature.VIDEO_HW_DECODER !in features) ||
            (isAudio && PlaybackFeature.AUDIO_HW_DECODER !in features)
        ) {
            // The first entry is removed only if another one remains, so a lone decoder is kept:
            // [a, b] becomes [b], while [a] stays [a]. MIME types that are neither video nor audio
            // are never filtered.
            if (decoders.size > 1) {
                Logger2.error("OxePlayer", "Ignore primary decoder: `${decoders[0].name}`")
                decoders.removeAt(0)
            }
        }
        return decoders
    }
}
