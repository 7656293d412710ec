package com.naver.zentemex.metadata

import com.naver.zentemex.logger.toAsciiString

open class Id3Metadata(
    val id: String,
    override val data: Any? = null,
    private val bytes: ByteArray? = null
) : Metadata2 {

    override val type: String = id

    /**
     * Returns the same array passed to the constructor, or null when none was given.
     */
    override fun getBytes2() = bytes

    override fun toString(): String {
        // Bytes are shown as ASCII text; a null array prints as "null" inside the brackets.
        return "ID3:$id `$data`, bytes=[${getBytes2()?.toAsciiString()}]"
    }
}
