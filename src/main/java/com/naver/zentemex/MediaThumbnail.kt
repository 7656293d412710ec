/*
 * Describes a thumbnail by URI; id defaults to the URI string, time to Long.MAX_VALUE and size to
 * -1.
 */
package com.naver.zentemex

import android.net.Uri

data class MediaThumbnail(
    val uri: Uri,
    val id: String = uri.toString(),
    val time: Long = Long.MAX_VALUE,
    val size: Int = -1,
)
