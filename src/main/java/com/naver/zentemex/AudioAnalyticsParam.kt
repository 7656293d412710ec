/*
 * Holds analytics values as strings that default to empty and converts them to and from a string
 * map. fromMap and toMap share the companion's key constants, so toMap followed by fromMap gives
 * back an equal object, including the boolean.
 */
package com.naver.zentemex

/**
 * Meta for analytics
 *
 * @param extra extra parameters
 * @param stg stage
 * @param audioId audio identifier
 * @param cpContentId content identifier
 * @param cpNo cp number
 * @param region region id
 * @param partner partner id
 */
data class AudioAnalyticsParam(
    val extra: String = "",
    val stg: String = "",
    val audioId: String = "",
    val cpContentId: String = "",
    val cpNo: String = "",
    val region: String = "",
    val partner: String = "",
    val playHistoryGroupId: String = "",
    val skipPlayHistory: Boolean = false
) {
    /**
     * These keys are the map format, and several differ from the property names: cpContentId is
     * stored under "cid", cpNo under "cno", region under "reg" and skipPlayHistory under "skip".
     */
    companion object {
        private const val KEY_EXTRA = "extra"
        private const val KEY_STG = "stg"
        private const val KEY_AUDIO_ID = "audioId"
        private const val KEY_CID = "cid"
        private const val KEY_CNO = "cno"
        private const val KEY_REG = "reg"
        private const val KEY_PARTNER = "partner"
        private const val KEY_PLAY_HISTORY_GROUP_ID = "playHistoryGroupId"
        private const val KEY_SKIP = "skip"

        /**
         * A null or empty map gives all defaults, and a missing key becomes "". "skip" is parsed
         * with String.toBoolean, which is true only for "true" ignoring case, so "1" or "yes"
         * gives false.
         */
        fun fromMap(map: Map<String, String>?) = when {
            map.isNullOrEmpty() -> AudioAnalyticsParam()
            else -> AudioAnalyticsParam(
                extra = map[KEY_EXTRA] ?: "",
                stg = map[KEY_STG] ?: "",
                audioId = map[KEY_AUDIO_ID] ?: "",
                cpContentId = map[KEY_CID] ?: "",
                cpNo = map[KEY_CNO] ?: "",
                region = map[KEY_REG] ?: "",
                partner = map[KEY_PARTNER] ?: "",
                playHistoryGroupId = map[KEY_PLAY_HISTORY_GROUP_ID] ?: "",
                skipPlayHistory = map[KEY_SKIP]?.toBoolean() ?: false
            )
        }
    }

    /**
     * These readers cover only six fields; partner, playHistoryGroupId and skipPlayHistory are
     * read through their properties.
     */
    fun readExtra(): String = extra
    fun readStg(): String = stg
    fun readAudioId(): String = audioId
    fun readCpContentId(): String = cpContentId
    fun readCpNo(): String = cpNo
    fun readRegion(): String = region

    /**
     * Converts to a [Map]
     */
    fun toMap() = mapOf(
        KEY_EXTRA to extra,
        KEY_STG to stg,
        KEY_AUDIO_ID to audioId,
        KEY_CID to cpContentId,
        KEY_CNO to cpNo,
        KEY_REG to region,
        KEY_PARTNER to partner,
        KEY_PLAY_HISTORY_GROUP_ID to playHistoryGroupId,
        KEY_SKIP to skipPlayHistory.toString()
    )
}
