package com.naver.zentemex.videoadvertise

/**
 * Defaults let events carry only a type; adData is empty, never null.
 */
data class AdEventImpl(
    override val type: AdEvent.AdEventType,
    override val adInfo: AdInfo? = null,
    override val adMeta: Any? = null,
    override val adData: Map<String, String> = emptyMap()
) : AdEvent
