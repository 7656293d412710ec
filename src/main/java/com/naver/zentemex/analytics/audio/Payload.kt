package com.naver.zentemex.analytics.audio

/**
 * The default logs list holds one EventLog with all default values, so it is never empty.
 */
data class Payload(
    @field:j4.c("logver") val logVersion: String = "1.3",
    @field:j4.c("logs") val logs: List<EventLog> = listOf(EventLog())
)
