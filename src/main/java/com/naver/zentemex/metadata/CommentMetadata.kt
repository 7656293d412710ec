/*
 * Wraps an ID3 comment; data and bytes both carry one text joining id, description and value.
 */
package com.naver.zentemex.metadata

class CommentMetadata(
    id: String,
    val description: String?,
    val value: String
) : Id3Metadata(
    id = id
) {
    private val text = "$id: description=$description: value=$value"

    override val data: Any = text

    /**
     * Encodes the text as UTF-8.
     */
    override val bytes: ByteArray = (data as String).toByteArray()

    override fun toString(): String =
        "$id: $value ${if (description != null) ", description=" + description else ""}"
}
