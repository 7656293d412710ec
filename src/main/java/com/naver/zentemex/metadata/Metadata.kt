/*
 * A typed metadata entry whose payload can be any object; bytes is non-null only when that payload
 * is a ByteArray.
 */
package com.naver.zentemex.metadata

interface Metadata {
    val type: String

    /** The data when it is raw bytes. */
    val bytes: ByteArray?
        get() = data as? ByteArray

    val data: Any?
}
