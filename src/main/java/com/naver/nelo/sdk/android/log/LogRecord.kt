/*
 * Serializable log entry holding the target URL, type, time and an attribute map. JSON output and
 * size estimates use only the attribute map, so the URL, type and time reach the JSON only through
 * attributes such as logTime.
 */
package com.naver.nelo.sdk.android.log

import com.naver.nelo.sdk.android.utils.JsonFormatter
import org.json.JSONObject
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

data class LogRecord(
    var projectUrl: String,
    var logType: LogType,
    var time: Long,
    var attributes: ConcurrentHashMap<String, Any>
) : Serializable {

    fun getReportServer() = projectUrl
    fun getType() = logType
    fun getTimestamp() = time

    /**
     * Sum of key and value string lengths in characters, excluding JSON punctuation. Example:
     * {"body":"hi"} gives 4 + 2 = 6.
     */
    fun estimateSize() = attributes.entries.fold(0L) { acc, next ->
        acc + next.key.length + next.value.toString().length
    }

    fun toJsonObject(): JSONObject = JSONObject(attributes)
    fun toJsonString(): String = JSONObject(attributes).toString()

    override fun toString(): String {
        return "Log(projectUrl='$projectUrl', logType=$logType, time=$time, attributes=${JsonFormatter.formatJson(toJsonString())})"
    }

}
