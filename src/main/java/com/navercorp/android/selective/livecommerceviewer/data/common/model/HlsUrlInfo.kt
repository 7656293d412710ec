/*
 * Wraps one nullable string that Gson reads from the JSON key "value"; toString reports it as
 * playback.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import com.google.gson.annotations.SerializedName

/**
 * 라이브 재생 정보
 */
data class HlsUrlInfo(
    @SerializedName("value") val value: String?
) {
    override fun toString(): String {
        return "CalreDexVideoPlayBackResult(playback=$value)"
    }
}
