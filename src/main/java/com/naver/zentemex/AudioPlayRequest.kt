/*
 * Describes one audio item to play by extending MediaItem with the partner key, token, API stage
 * and optional retry and error settings. Callers outside the module can read the history
 * parameters and the analytics listener but cannot reassign them.
 */
package com.naver.zentemex

import com.naver.zentemex.api.audioplatform.AudioPlayHistoryParams

class AudioPlayRequest(
    id: String,
    val partnerKey: String,
    val token: String,
    var customId: String? = null,
    title: String? = null,
    description: String? = null,
    coverUrl: String? = null,
    audioPlayHistoryParams: AudioPlayHistoryParams? = null,
    listener: AudioAnalyticsParam? = null,
    val apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
    val retryCount: Int? = null,
    val errorPolicy: DrmSystem? = null
) : MediaItem(id = id, title = title, description = description, coverUrl = coverUrl) {

    /**
     * Starts as the constructor argument and may be null. Only code in this module can replace it.
     */
    var audioPlayHistoryParams: AudioPlayHistoryParams? = audioPlayHistoryParams
        internal set
    var listener: AudioAnalyticsParam? = listener
        internal set

    /** Token of a download already granted; without it the download asks for one with [token]. */
    var downloadToken: String? = null

}
