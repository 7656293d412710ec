package com.naver.zentemex.api.audioplatform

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
