package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.util.MimeTypes
import kotlin.jvm.JvmOverloads
import kotlin.math.absoluteValue
import kotlin.math.min

/** The shorter side, so a portrait variant matches by its width. */
internal fun Format.formatMinDimension() = min(width, height)

/** The same playlist with [variants] in place of its own. */
internal fun HlsMultivariantPlaylist.withVariants(variants: List<HlsMultivariantPlaylist.Variant>) = HlsMultivariantPlaylist(
    baseUri, tags, variants, videos, audios, subtitles, closedCaptions, muxedAudioFormat,
    muxedCaptionFormats, hasIndependentSegments, variableDefinitions, sessionKeyDrmInitData
)

internal class HlsVariantSorter @JvmOverloads constructor(
    private val preferredHeight: Int = -1,
    private val preferredBitrate: Long = 0L
) : Function1<HlsMultivariantPlaylist, HlsMultivariantPlaylist> {
    /**
     * A variant whose width or height is zero or negative counts as unsized and is skipped by the
     * height match.
     */
    private fun HlsMultivariantPlaylist.Variant.hasInvalidSize() = (this.format.width <= 0) || (this.format.height <= 0)

    private fun reorderVariants(variants: List<HlsMultivariantPlaylist.Variant>, targetHeight: Int, targetBitrate: Long): List<HlsMultivariantPlaylist.Variant> {
        if (variants.isEmpty() || variants.size == 1) {
            return variants
        }
        var preferred: HlsMultivariantPlaylist.Variant? = null
        val reorderedVariants = variants.toMutableList()
        // Height이 설정되어 있는 경우 출력 Height에 가장 가까운 값 선정
        if (targetHeight > 0) {
            // On equal distance the earlier variant wins, so ties keep playlist order. Example:
            // target 720 with 480 and 1080 sizes picks 480 (distance 240 vs 360).
            preferred = variants.asSequence()
                .filter { it.hasInvalidSize().not() }
                .reduceOrNull { acc, candidate ->
                    if ((acc.format.formatMinDimension() - targetHeight).absoluteValue <= (candidate.format.formatMinDimension() - targetHeight).absoluteValue) {
                        acc
                    } else {
                        candidate
                    }
                }
        }

        // 없는 경우에 Bitrate가 설정되어 있는 경우 bitrate에 가장 근접한 값 반환
        if (preferred == null && targetBitrate > 0) {
            preferred = variants.asSequence().reduceOrNull { acc, candidate ->
                if ((acc.format.bitrate - targetBitrate).absoluteValue <= (candidate.format.bitrate - targetBitrate).absoluteValue) {
                    acc
                } else {
                    candidate
                }
            }
        }

        // 둘 다 없으면 원본 순서 그대로 반환
        // 기본 Variant가 있는 경우 최 우선순위로 재배치
        preferred?.let {
            // Moves the chosen variant to the front; the others keep their relative order.
            reorderedVariants.remove(it)
            reorderedVariants.add(0, it)
        }

        return reorderedVariants
    }

    override fun invoke(orig: HlsMultivariantPlaylist): HlsMultivariantPlaylist {
        // 첫 Variant의 트랙 타입이 없거나 비디오(2)인 경우에만 재배치
        return if (orig.variants.firstOrNull()?.format?.codecs?.let { MimeTypes.getTrackTypeOfCodec(it) }.let { it == null || it == 2 }) {
            val variants = orig.variants
                .groupBy { MimeTypes.getMediaMimeType(it.format.codecs) }
                .flatMap { reorderVariants(it.value, preferredHeight, preferredBitrate) }
            orig.withVariants(variants)
        } else orig
    }
}
