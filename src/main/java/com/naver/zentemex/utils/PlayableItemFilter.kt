/*
 * A predicate over playback sessions that accepts only sessions that are both foreground and
 * keep-alive, callable as a function or through isPlayableItem.
 */
package com.naver.zentemex.utils

import com.naver.zentemex.service.PlaybackService

internal object PlayableItemFilter : (PlaybackService.Session) -> Boolean {
    override fun invoke(it: PlaybackService.Session): Boolean = isPlayableItem(it)

    fun isPlayableItem(it: PlaybackService.Session): Boolean = it.isForeground() && it.shouldKeepAlive()

}
