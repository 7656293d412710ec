/*
 * Holds a nullable name and URLs; isNameBlank is true for a null, empty or whitespace-only name.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

data class CalreDexLoungeResult(
    val name: String?,
    val joinUrl: String?,
    val url: String?
) {
    val isNameBlank: Boolean
        get() = name.isNullOrBlank()
}
