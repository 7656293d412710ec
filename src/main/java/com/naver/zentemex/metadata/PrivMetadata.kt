/*
 * ID3 PRIV frame tagged with an owner; the same raw payload serves as both data and bytes.
 */
package com.naver.zentemex.metadata

import com.naver.zentemex.logger.toAsciiString

open class PrivMetadata(
    val owner: String,
    data: ByteArray
) : Id3Metadata(
    id = PRIV_ID
) {

    override val data: Any = data

    override val bytes: ByteArray = data

    override fun toString(): String = "$PRIV_ID:`$owner`, ${bytes.toAsciiString()}"

    companion object {
        const val PRIV_ID: String = "PRIV"
    }
}
