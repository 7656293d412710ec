/*
 * One event with its timing and criteria; regions default to empty.
 */
package com.naver.zentemex.metadata

data class MetaEvent(
    val eventId: String,
    val criteria: String,
    val time: MetaEventTime,
    val customData: String? = null,
    val regions: List<MetaEventRegion> = emptyList()
)
