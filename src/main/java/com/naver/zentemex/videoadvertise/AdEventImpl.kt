package com.naver.zentemex.videoadvertise

/**
 * Defaults let events carry only a type; data (the extras) is empty, never null.
 */
data class AdEventImpl(
    private val type: AdEvent.AdEventType,
    private val adInfo: AdInfo? = null,
    private val adMeta: Any? = null,
    private val data: Map<String, String> = emptyMap()
) : AdEvent {
    override fun getType() = type

    override fun getError() = adInfo

    override fun getData() = adMeta

    override fun getExtras() = data
}
