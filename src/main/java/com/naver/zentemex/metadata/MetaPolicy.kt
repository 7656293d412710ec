package com.naver.zentemex.metadata

/**
 * A META platform policy of a media: where the tracks of one component type are loaded from.
 */
data class MetaPolicy(
    val componentType: String,
    val url: String
)
