/*
 * Holds next-video details; hasContent ignores the ad flag and needs a title or a non-empty
 * thumbnail URI.
 */
package com.naver.zentemex.ui

import android.net.Uri

data class NextVideoMeta @JvmOverloads constructor(
        val title : String = "",
        val thumbnailUrl : Uri = Uri.EMPTY,
        val isOutStreamAd : Boolean = false
){
    fun hasContent() = title.isNotEmpty() || thumbnailUrl != Uri.EMPTY
}
