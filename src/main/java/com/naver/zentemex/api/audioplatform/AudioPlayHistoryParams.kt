package com.naver.zentemex.api.audioplatform

/**
 * Where a play is recorded in the user's play history.
 */
data class AudioPlayHistoryParams @JvmOverloads constructor(
    val contentsId: String,
    val platform: String,
    val useRecentlyPlayedGroup: Boolean = false,
    val groupId: String? = null,
    val playHistoryId: String? = null,
    /** Start at the position saved in the play history when no initial position is given. */
    val startBySyncPosition: Boolean = false
)

internal fun AudioPlayHistoryParams.toRecordBodyMap(): Map<String, String> {
    return mutableMapOf<String, String>(
        "contentsId" to this.contentsId,
        "useRecentlyPlayedGroup" to if (this.useRecentlyPlayedGroup) "true" else "false",
        "platform" to this.platform
    ).apply {
        // A null groupId omits the key entirely instead of sending an empty value.
        groupId?.let {
            this["groupId"] = it
        }
    }
}
