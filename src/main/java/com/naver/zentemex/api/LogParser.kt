/*
 * Builds the logging options from a JSON object: an observable user list, buffering thresholds
 * parsed element by element with BufferingThresholdParser, and Android flags plus an error log
 * deny list; a null input gives null.
 */
package com.naver.zentemex.api

import com.naver.zentemex.utils.arrayOrNull
import com.naver.zentemex.utils.booleanOrNull
import com.naver.zentemex.utils.stringListOrNull
import org.json.JSONObject

internal object LogParser : (JSONObject?) -> OptionsV1.Log? {
    override fun invoke(json: JSONObject?): OptionsV1.Log? {
        if (json == null) {
            return null
        }

        val observableUserList = json.stringListOrNull("observable_user") ?: emptyList()
        // A non-object element reaches BufferingThresholdParser as null, which returns null, so
        // mapNotNull drops it.
        val bufferingThresholdList =
            json.arrayOrNull("buffering_threshold")?.run {
                (0 until length()).mapNotNull { BufferingThresholdParser(get(it) as? JSONObject) }
            } ?: emptyList()
        // Missing flags take the DEFAULT_LOG values, while missing lists become empty.
        val neloQoe = json.booleanOrNull("/android/nelo_qoe") ?: OptionsV1.DEFAULT_LOG.neloQoe
        val enableDeviceInfoLog =
            json.booleanOrNull("/android/enable_device_info_log") ?: OptionsV1.DEFAULT_LOG.deviceInfoLog
        val errorLogDenyList =
            json.stringListOrNull("/android/error_log_deny_list") ?: emptyList<String>()
        return OptionsV1.Log(
            observableUserList,
            bufferingThresholdList,
            neloQoe,
            enableDeviceInfoLog,
            errorLogDenyList
        )
    }
}
