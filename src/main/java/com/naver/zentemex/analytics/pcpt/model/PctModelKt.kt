/*
 * Serializes a PctModel to a JSON string with Gson and flattens its callback data into plain
 * properties. For PlayTime, every element of the "infos" array receives the first info's
 * callbackData entries. For PlayCount, the entries go onto the top-level object.
 */
package com.naver.zentemex.analytics.pcpt.model

import com.google.gson.Gson
import com.google.gson.JsonObject

internal fun PctModel.flatCallbackData(gson: Gson): String {
    // Replaces the nested "callbackData" object with its entries as top-level properties
    val flatCallbackData: (JsonObject, Map<String, String>?) -> Unit = { json, callbackData ->
        json.remove("callbackData")
        callbackData?.forEach { (k, v) ->
            val value = v.toIntOrNull()
            // Values that parse as Int, such as "42", are written as JSON numbers, while "4.2"
            // stays a string.
            if (value != null) {
                json.addProperty(k, value)
            } else {
                json.addProperty(k, v)
            }
        }
    }
    return gson.toJsonTree(this).asJsonObject
        .apply {
            when (this@flatCallbackData) {
                is PlayTime -> {
                    val callbackData = (infos[0] as PlayTimeData).callbackData
                    getAsJsonArray("infos").forEach { jsonElement ->
                        val info = jsonElement.asJsonObject
                        flatCallbackData(info, callbackData)
                    }
                }
                is PlayCount -> {
                    flatCallbackData(this, callbackData)
                }
            }
        }.toString()
}
