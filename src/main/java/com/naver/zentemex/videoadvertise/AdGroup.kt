/*
 * Holds one ad group's settings as a data class, and every time field defaults to -1 when no value
 * is given.
 */
package com.naver.zentemex.videoadvertise

data class AdGroup @JvmOverloads constructor(
        val roll: String = "",
        val adSystem: String = "",
        val offset: Long = -1L,
        val offsetType: AdOffsetType = AdOffsetType.CONTENT_ELAPSED_TIME,
        val freezone: Long = -1L,
        val duration: Long = -1L,
        var showNotice: Boolean = false,
        var showNoticeOffset: Long = -1L,
        var showNoticeDuration: Long = 0,
        val targetCreativeId: String = "",
        val targetId: String = "",
        val adUrl: String = ""
)
