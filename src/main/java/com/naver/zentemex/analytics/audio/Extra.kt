package com.naver.zentemex.analytics.audio

/**
 * Key names here are the full property names, unlike the short keys in EventLog.
 */
data class Extra(
    @field:j4.c("partner") var partner: String = "",
    @field:j4.c("playHistoryGroupId") var playHistoryGroupId: String = "",
    @field:j4.c("playHistorySkip") var playHistorySkip: Boolean = false
)
