/*
 * Pairs an already built Media with a hint string under a media item id.
 */
package com.naver.zentemex

class HintedMediaSource(id: String, val media: Media, val hint: String)
    : MediaItem(id) {

    companion object {
        const val HINT_META = "hint.dva.meta"
    }
}
