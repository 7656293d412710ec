package com.naver.zentemex.analytics.audio

import com.google.gson.annotations.SerializedName

/**
 * Each field is serialized under the short key in its SerializedName annotation, so renaming a property is
 * safe but changing a key changes the log format. contentNo defaults to null; every other field
 * has a non-null default.
 */
data class EventLog(
    @field:SerializedName("tid") var trackId: String = "",
    @field:SerializedName("cid") var channelId: String = "",
    @field:SerializedName("aid") var albumId: String = "",
    @field:SerializedName("did") var deviceId: String = "",
    @field:SerializedName("pt") var playTime: Double = 0.0,
    @field:SerializedName("extra") var extra: Extra = Extra(),
    @field:SerializedName("stg") var stage: String = "",
    @field:SerializedName("cno") var contentNo: Int? = null,
    @field:SerializedName("reg") var region: String = "",
    @field:SerializedName("evt") val event: EventList = EventList()
)
