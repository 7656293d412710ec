/*
 * Top-level Gson body pairing a log version with its EventLog list.
 */
package com.naver.zentemex.analytics.audio

import com.google.gson.annotations.SerializedName

/**
 * By default, holds version "1.3" and one all-default EventLog rather than an empty list.
 */
data class Payload(
    @field:SerializedName("logver") val logVersion: String = "1.3",
    @field:SerializedName("logs") val logs: List<EventLog> = listOf(EventLog())
)
