package com.naver.zentemex.analytics.audio

/**
 * Each field is serialized under the short key in its j4.c annotation, so renaming a property is
 * safe but changing a key changes the log format. contentNo defaults to null; every other field
 * has a non-null default.
 */
data class EventLog(
    @field:j4.c("tid") var trackId: String = "",
    @field:j4.c("cid") var channelId: String = "",
    @field:j4.c("aid") var albumId: String = "",
    @field:j4.c("did") var deviceId: String = "",
    @field:j4.c("pt") var playTime: Double = 0.0,
    @field:j4.c("extra") var extra: Extra = Extra(),
    @field:j4.c("stg") var stage: String = "",
    @field:j4.c("cno") var contentNo: Int? = null,
    @field:j4.c("reg") var region: String = "",
    @field:j4.c("evt") val event: EventList = EventList()
)
