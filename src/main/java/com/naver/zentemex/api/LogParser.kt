package com.naver.zentemex.api

import com.naver.zentemex.utils.getArrayAt
import com.naver.zentemex.utils.getBooleanAt
import com.naver.zentemex.utils.getStringListAt
import org.json.JSONObject

internal object LogParser : (JSONObject?) -> OptionsV1.Log? {
    override fun invoke(json: JSONObject?): OptionsV1.Log? {
        if (json == null) {
            return null
        }

        val observableUserList = json.getStringListAt("observable_user") ?: emptyList()
        val bufferingThresholdList =
            json.getArrayAt("buffering_threshold")?.run {
                (0 until length()).mapNotNull { BufferingThresholdParser(get(it) as? JSONObject) }
            } ?: emptyList()
        // Android-specific flags and the deny list live under the "/android" path; missing values
        // take the default log settings or an empty list.
        val neloQoe = json.getBooleanAt("/android/nelo_qoe") ?: OptionsV1.DEFAULT_LOG.neloQoe
        val enableDeviceInfoLog =
            json.getBooleanAt("/android/enable_device_info_log") ?: OptionsV1.DEFAULT_LOG.deviceInfoLog
        val errorLogDenyList =
            json.getStringListAt("/android/error_log_deny_list") ?: emptyList<String>()
        return OptionsV1.Log(
            observableUserList,
            bufferingThresholdList,
            neloQoe,
            enableDeviceInfoLog,
            errorLogDenyList
        )
    }
}
