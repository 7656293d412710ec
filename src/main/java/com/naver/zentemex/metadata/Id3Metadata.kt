/*
 * Wraps one ID3 frame as Metadata, with its id as the type, plus any decoded data and raw bytes.
 */
package com.naver.zentemex.metadata

import com.naver.zentemex.logger.toAsciiString

open class Id3Metadata(
    val id: String,
    override val data: Any? = null,
    override val bytes: ByteArray? = null
) : Metadata {

    override val type: String = id

    override fun toString(): String {
        // A null byte array prints as null inside the brackets.
        return "ID3:$id `$data`, bytes=[${bytes?.toAsciiString()}]"
    }
}
