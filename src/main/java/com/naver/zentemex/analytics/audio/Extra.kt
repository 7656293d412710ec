/*
 * Gson nests this inside each EventLog's "extra" key, writing every field under its annotated key
 * with a non-null default.
 */
package com.naver.zentemex.analytics.audio

import com.google.gson.annotations.SerializedName

data class Extra(
    @field:SerializedName("partner") var partner: String = "",
    @field:SerializedName("playHistoryGroupId") var playHistoryGroupId: String = "",
    @field:SerializedName("playHistorySkip") var playHistorySkip: Boolean = false
)
