/*
 * Picks a DownloadType for a stream or source. An NCG or SECURE_VOD protection takes priority, and
 * otherwise the source protocol decides.
 */
package com.naver.zentemex.offline

import com.naver.zentemex.ContentProtection
import com.naver.zentemex.DrmSystem
import com.naver.zentemex.MediaStream
import com.naver.zentemex.SourceType

fun MediaStream.inferDownloadType(): DownloadType = contentProtections
    ?.fromContentProtections() ?: protocol.toDownloadType()

fun SourceType.toDownloadType(): DownloadType = when (this) {
    SourceType.PD,
    SourceType.FILE -> DownloadType.PROGRESSIVE
    SourceType.HLS -> DownloadType.HLS
    SourceType.DASH -> DownloadType.DASH
    // These protocols have no download type and throw, so callers reaching this through a default
    // argument get the exception.
    SourceType.UNKNOWN,
    SourceType.SS -> throw UnsupportedOperationException("MediaStreamProtocol.$this")
}

fun Collection<ContentProtection>.fromContentProtections(): DownloadType? {
    if (isEmpty()) {
        return null
    }
    // The first protection whose DRM system is NCG or SECURE_VOD decides the type. A null or other
    // system is skipped, and if nothing matches the result is null.
    for (contentProtection in this) {
        val drmSystem = contentProtection.drmSystem ?: continue
        return when (drmSystem) {
            DrmSystem.NCG -> DownloadType.NCG
            DrmSystem.SECURE_VOD -> DownloadType.SHLS
            else -> continue
        }
    }
    return null
}
