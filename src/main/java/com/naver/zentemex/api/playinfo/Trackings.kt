/*
 * Gson-exposed tracking model; statPolicy reads the JSON key "stat-policy" and defaults to null
 * when omitted from a Kotlin constructor call.
 */
package com.naver.zentemex.api.playinfo

import com.naver.zentemex.analytics.qoe.StatPolicy
import com.google.gson.annotations.SerializedName

class Trackings(
    @com.google.gson.annotations.Expose val default: List<Default>?,
    @com.google.gson.annotations.Expose @SerializedName("stat-policy") val statPolicy: List<StatPolicy>? = null
)
