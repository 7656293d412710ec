package com.naver.zentemex

import android.net.Uri

/**
 * One finished load of the player: the address, the bytes loaded and how long it took, the media
 * time the loaded data covers and the playback buffer at that moment (all times in ms).
 */
data class DataLoadResult(
    val uri: Uri,
    val bytesLoaded: Long,
    val loadDurationMs: Long,
    val mediaDurationMs: Long,
    val bufferedDurationMs: Long
)
