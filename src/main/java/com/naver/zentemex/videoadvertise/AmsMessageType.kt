/*
 * Maps string keys to message types and falls back to UNKNOWN for anything unrecognized.
 */
package com.naver.zentemex.videoadvertise

enum class AmsMessageType {
    TEXT, REMIND, UNKNOWN;

    companion object {
        private val typeByKey: Map<String, AmsMessageType> = mapOf(
            "AMS.SMRText" to TEXT,
            "AMS.SMRRemind" to REMIND
        )

        fun fromKey(key: String?): AmsMessageType {
            // A null key also misses the map and returns UNKNOWN.
            return typeByKey[key] ?: UNKNOWN
        }
    }
}
