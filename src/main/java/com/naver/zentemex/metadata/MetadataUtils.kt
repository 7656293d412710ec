/*
 * Converts metadata lists to legacy id/byte pairs, builds generic or owner-specific PRIV metadata,
 * and renders timestamps as labels ending in the raw number.
 */
package com.naver.zentemex.metadata

import com.naver.zentemex.analytics.qoe.toTimeString
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * No time zone is set, so the JVM default applies and Z prints its offset.
 */
private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

fun List<Metadata>.asLegacy(): List<Pair<String, ByteArray>>? {
    val legacy = mutableListOf<Pair<String, ByteArray>>()
    forEach { metadata ->
        if (metadata is Id3Metadata) {
            val bytes = metadata.bytes
            if (bytes != null) {
                legacy += Pair(metadata.id, bytes)
            }
        }
    }
    // Returns null, not an empty list, when no Id3Metadata entry has bytes.
    return if (legacy.isEmpty()) null else legacy
}

fun createMetadata(type: String, data: Any? = null, bytes: ByteArray? = null): Metadata =
    GenericMetadata(type, data, bytes)

fun createByOwner(owner: String, data: ByteArray): PrivMetadata {
    // Owner matching ignores case, so an upper-cased timestamp owner still yields
    // TimestampMetadata; unknown owners become plain PrivMetadata.
    return when {
        owner.equals(TimestampMetadata.TIMESTAMP_OWNER, ignoreCase = true) -> TimestampMetadata(
            data
        )
        owner.equals(LivePrivMetadata.LIVE_OWNER, ignoreCase = true) -> LivePrivMetadata(data)
        else -> PrivMetadata(owner, data)
    }
}

fun formatPts(pts: Long): String = formatPtsLabel(pts)

fun formatUtc(utc: Long): String = formatUtcLabel(utc)

private fun formatPtsLabel(pts: Long): String = "${pts.toTimeString()} ($pts)"

private fun formatUtcLabel(utc: Long): String = "${dateFormat.format(Date(utc))} ($utc)"
