/*
 * Writes "tag:" into the shared builder on construction, then appends each attribute with commas
 * between them.
 */
package com.naver.zentemex.manifest.hls

/**
 * manifest tag 에 속성들을 기록하는 객체
 */
internal class TagWriter(tag: String, private val stringBuilder: StringBuilder) {

    private var count = 0

    init {
        stringBuilder.append("$tag:")
    }

    private fun writeSeparator() {
        // count is zero only for the first attribute, so no comma is written before it.
        if (count++ > 0) {
            stringBuilder.append(',')
        }
    }

    fun attribute(text: String) {
        writeSeparator()
        stringBuilder.append(text)
    }
}
