/*
 * Groups optional display metadata for one media item; fields left unset stay null or empty.
 */
package com.naver.zentemex.service.mediasession

import android.graphics.Bitmap
import kotlin.jvm.JvmOverloads

data class MediaControlMeta @JvmOverloads constructor(
    val title: String? = null,
    val subtitle: String? = null,
    val artist: String? = null,
    val album: String? = null,
    val thumbnail: Bitmap? = null,
    val deniedMetadataSet: Set<String> = emptySet(),
    val extras : Map<String, Any> = emptyMap()
)
