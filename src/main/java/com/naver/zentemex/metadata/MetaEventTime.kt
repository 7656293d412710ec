/*
 * Timing by kind, time and duration; table nests further entries, empty by default.
 */
package com.naver.zentemex.metadata

data class MetaEventTime(
    val method: MetadataKind,
    val time: Long,
    val duration: Long,
    val table: List<MetaEventTime> = emptyList()
)
