/*
 * Policy and its Tracking list are what QoeAnalyticsImpl reads to find each stat's uri and
 * timetable. QoePolicyResponse is the raw policy-server form, whose host, path and timeTable
 * describe one stat.
 */
package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.SerializedName

/**
 * A QoE policy: the transaction it belongs to and where each stat ("quality", "error") is sent.
 */
data class Policy(
    val tid: String,
    val created: Long,
    val tracking: Tracking
)

/**
 * Searched by StatPolicy.name, and the first entry with that name wins.
 */
data class Tracking(
    val trackingList: List<StatPolicy>
)

/**
 * One stat: sent to [uri]; a "quality" stat is sent at each second of [timetable] after the start.
 */
data class StatPolicy(
    val type: String,
    val name: String,
    val timetable: List<Int>? = null,
    val uri: String
)

/**
 * Answer of the policy server; [host] and [path] make the stat URI.
 */
internal data class QoePolicyResponse(
    @SerializedName("qoePolicy")
    val qoePolicy: QoePolicy
) {
    /**
     * timeTable is in seconds from the start of playback and may be absent.
     */
    data class QoePolicy(
        @SerializedName("host")
        val host: String,
        @SerializedName("path")
        val path: String,
        @SerializedName("timeTable")
        val timeTable: List<Int>? = null
    )
}
