/*
 * Value record of one track: its id, type and component list.
 */
package com.naver.zentemex.metadata

data class MetaTrack(
    val trackId: String,
    val trackType: String,
    val components: List<MetaComponent>,
)
