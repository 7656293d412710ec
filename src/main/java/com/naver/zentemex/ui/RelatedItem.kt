/*
 * One related-video entry; title, thumbnail and duration are required, and the three nullable
 * strings default to empty.
 */
package com.naver.zentemex.ui

import android.net.Uri

data class RelatedItem @JvmOverloads constructor(
        val title: String,
        val thumbnailImageUrl: Uri,
        val duration: Long,

        val playCount: String? = "",
        var likeCount: String? = "",
        var adultContentDescription: String? = ""
)
