/*
 * Free functions that build, classify, convert and print Quality tracks. createAutoTrack makes
 * zero-bitrate placeholder entries labeled AUTO, text tracks become MediaText objects through ids
 * parsed by QualityCatalog, and Quality.toString gets its selection mark from formatSelection
 * here.
 */
package com.naver.zentemex.player.quality

import com.naver.zentemex.MediaText
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.trackselection.QualityCatalog
import com.naver.zentemex.utils.SupportedLocale
import com.naver.zentemex.utils.buildAutoTrackId

private const val STEP_SIZE = 100

/**
 * The audio branch sets isAdaptive to true, while the video branch passes only selectionState 0,
 * leaving the video track's adaptive flag to VideoTrack's defaults.
 */
fun createAutoTrack(index: Int, audio: Boolean = false): Quality {
    return if (audio) {
        AudioQuality(
            id = buildAutoTrackId(index, audio),
            bitrate = 0,
            displayName = "AUTO",
            isAdaptive = true
        )
    } else {
        VideoTrack(
            id = buildAutoTrackId(index),
            bitrate = 0,
            displayName = "AUTO",
            selectionState = 0
        )
    }
}

/**
 * Codes: 0 video, 1 audio, 2 text, -1 any other Quality.
 */
fun Quality.trackType() = when (this) {
    is VideoTrack -> 0
    is AudioQuality -> 1
    is TextQuality -> 2
    else -> -1
}

fun logTracks(
    list: List<Quality>?,
    logTag: String,
    indent: String = " ",
    key: String = ""
) {
    // Null and empty lists both log the one-line form; every line is logged at error level.
    if (list.isNullOrEmpty()) {
        Logger2.error(logTag, "$key $indent[]")
    } else {
        Logger2.error(logTag, "$key [")
        list.forEach {
            Logger2.error(logTag, "$indent$it")
        }
        Logger2.error(logTag, "]")
    }
}

/**
 * The map always holds keys 0 through 3, with null values for omitted labels.
 */
fun indexedLabels(
    label0: String?,
    label1: String?,
    label2: String? = null,
    label3: String? = null
) = mutableMapOf<Int, String?>().apply {
    put(0, label0)
    put(1, label1)
    put(2, label2)
    put(3, label3)
}

fun TextQuality.toMediaText() = MediaText(
    id = QualityCatalog.fromUniqueId(id).extraId ?: this.id,
    null,
    language = this.language?.let { SupportedLocale.normalizeLanguage(it) },
    displayName = this.displayName,
    mimeType = this.mimeType
)

/**
 * Keeps only tracks whose parsed id has trackIndex -2; toMediaText then prefers the catalog's
 * extraId over the raw id.
 */
fun List<TextQuality>.toMediaTexts() =
    this.filter { QualityCatalog.fromUniqueId(it.id).trackIndex == -2 }
        .map { it.toMediaText() }

// 150 을 넘는 비트레이트는 10 단위로 내림
fun roundBitrate(bitrate: Int): Int =
    if (bitrate <= 150) bitrate
    else bitrate - (bitrate % (STEP_SIZE / 10))

/**
 * Matches exact values: 2 gives [X], 1 gives [-], and anything else, such as 3, gives [ ].
 */
internal fun formatSelection(selectionState: Int) = selectionMark(selectionState)

private fun selectionMark(selectionState: Int): String = when (selectionState) {
    2 -> "[X]"
    1 -> "[-]"
    else -> "[ ]"
}

/** The height of a video track; 0 for any other track. */
fun getHeight(track: Quality): Int = (track as? VideoTrack)?.height ?: 0
