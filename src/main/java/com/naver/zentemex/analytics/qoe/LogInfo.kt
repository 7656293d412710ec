/*
 * Holds one log segment's order and start and end times, plus the matching media order and times,
 * serialised by Gson under short keys; print writes every field, formatting only the log times
 * with toTimeString.
 */
package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LogInfo(
    @Expose
    @SerializedName("lo")
    var logOrder: Int,
    @Expose
    @SerializedName("lst")
    var logStartTime: Long,
    @Expose
    @SerializedName("let")
    var logEndTime: Long,
    @Expose
    @SerializedName("mlo")
    var mediaLogOrder: Int?,
    @Expose
    @SerializedName("mst")
    var mediaStartTime: Long,
    @Expose
    @SerializedName("met")
    var mediaEndTime: Long
) {

    fun print(printInObject: Boolean = false) {
        printObject("LogInfo", printInObject) {
            print("logOrder: $logOrder")
            print("logStartTime: ${logStartTime.toTimeString()}")
            print("logEndTime: ${logEndTime.toTimeString()}")

            // A null mediaLogOrder comes out as the text null, through Kotlin string templating.
            print("mediaLogOrder: $mediaLogOrder")
            // The media times are printed as raw numbers, not passed through toTimeString.
            print("mediaStartTime: $mediaStartTime")
            print("mediaEndTime: $mediaEndTime")
        }
    }
}
