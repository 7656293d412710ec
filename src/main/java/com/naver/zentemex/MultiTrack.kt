/*
 * A track with an id, an optional title and layout, and not default unless flagged.
 */
package com.naver.zentemex

data class MultiTrack(
        val id: String,
        val title: String = "",
        val defaultTrack: Boolean = false,
        val layout: MultiTrackLayout? = null
)
