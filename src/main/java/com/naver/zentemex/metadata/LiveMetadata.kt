/*
 * Exposes a non-null live payload as Metadata under one fixed type string.
 */
package com.naver.zentemex.metadata

class LiveMetadata(internal val metadata: Any) : Metadata {

    override val data: Any?
        get() = metadata

    override val type: String
        get() = "com.naver.zentemex.live.metadata"
}
