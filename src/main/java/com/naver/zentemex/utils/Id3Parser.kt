/*
 * Turns ID3 frame bytes and metadata entries into string key-value maps. Payloads are decoded
 * either by decodeText, which honours a leading encoding byte, or as plain UTF-8. They are then
 * parsed as a single key-value text line or as a token-delimited private frame, and toMetadataMap
 * merges private and comment entries into one map.
 */
package com.naver.zentemex.utils

import com.naver.zentemex.metadata.CommentMetadata
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.metadata.PrivMetadata

/**
 * UTF-8 id3 metadata text encoding.
 */
const val ENCODING_UTF8: Byte = 3

/**
 * ID3 tag text encoding specifier: ISO-8859-1 (Latin-1).
 */
const val ENCODING_ISO: Byte = 0

/**
 * ":\\s+"
 */
private val rxValueFlag = Regex(":\\s+")

/**
 * "^value="
 */
private val rxIVPlus = Regex("^value=")

private fun ByteArray.decodeUtf8(): String =
    String(this, Charsets.UTF_8)

private fun ByteArray.decodeText(): String {
    if (isEmpty()) return ""

    val encoding = this[0]
    // Byte 0 selects ISO-8859-1, byte 3 selects UTF-8 and any other value selects UTF-16; the
    // encoding byte itself is left out of the decoded text.
    val charset = when (encoding) {
        ENCODING_ISO -> Charsets.ISO_8859_1
        ENCODING_UTF8 -> Charsets.UTF_8
        else -> Charsets.UTF_16
    }
    return String(copyOfRange(1, size), charset)
}

fun ByteArray.parseFrame(id: String): Map<String, String> {
    return if (id == "PRIV") {
        decodeText().parsePrivateFrame()
    } else {
        // Frames other than PRIV decode every byte as UTF-8, including any leading encoding byte.
        decodeUtf8().parseTextFrame()
    }
}

fun String.parseTextFrame(): Map<String, String> {
    val tags = mutableMapOf<String, String>()
    // Splits at the first colon followed by whitespace, so "title: value=abc" gives title mapped
    // to abc; text without such a separator yields an empty map.
    rxValueFlag.split(this, limit = 2).let { items ->
        return@let when (items.size) {
            2 -> {
                items[0] to items[1].replaceFirst(rxIVPlus, "")
            }
            else -> null
        }
    }?.let { tags[it.first] = it.second }
    return tags
}

fun String.parsePrivateFrame(
    valueToken: String = "#VALUE#",
    keyToken: String = "#KEY#"
): Map<String, String> {
    if (isEmpty()) return emptyMap()

    val tags = mutableMapOf<String, String>()
    // Example: "a#KEY#1#VALUE#b#KEY#2" gives a=1 and b=2; segments without exactly one key token
    // are dropped, and a repeated key keeps its last value.
    split(valueToken).forEach {
        it.split(keyToken).let { keyValue ->
            when (keyValue.size) {
                2 -> keyValue[0] to keyValue[1]
                else -> null
            }
        }?.let { keyValue -> tags[keyValue.first] = keyValue.second }
    }
    return tags
}


/**
 * PRIV 처리
 */
fun toMetadataMap(metadata: List<Metadata>): Map<String, String>? {
    val map = mutableMapOf<String, String>()
    metadata.forEach { entry ->
        when (entry) {
            is PrivMetadata -> {
                // Only PRIV owners with this prefix, compared ignoring case, contribute; later
                // entries overwrite earlier keys, and other metadata types are ignored.
                if (entry.owner.startsWith("naver", true)) {
                    map += entry.bytes.decodeText().parsePrivateFrame()
                }
            }
            is CommentMetadata -> {
                map[entry.id] = entry.value
            }
        }
    }

    return if (map.isEmpty()) {
        null
    } else {
        map
    }
}
