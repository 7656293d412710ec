/*
 * Plain Metadata carrying caller-given type, data and optional raw bytes.
 */
package com.naver.zentemex.metadata

class GenericMetadata(
    override val type: String,
    override val data: Any?,
    override val bytes: ByteArray? = null
) : Metadata
