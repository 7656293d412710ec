/*
 * A Gson-serialisable log batch with short JSON keys, holding transfer time, SDK version, log
 * version and LogData entries; print writes the batch, then each entry nested inside it.
 */
package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal data class Log(
    @Expose
    @SerializedName("ltt")
    var logTransferTime: Long = now(),
    @Expose
    @SerializedName("lsv")
    var logSdkVersion: String = "1.2.5",
    @Expose
    @SerializedName("ld")
    var logDataList: List<LogData>,
    @Expose
    @SerializedName("lv")
    var logVersion: Int = 1
) {

    fun print() {
        printObject("Log") {
            print("logTransferTime: ${logTransferTime.toTimeString()}")
            print("logSdkVersion: $logSdkVersion")
            printArray("logDataList") {
                logDataList.forEach {
                    it.print(true)
                }
            }
        }
    }
}
