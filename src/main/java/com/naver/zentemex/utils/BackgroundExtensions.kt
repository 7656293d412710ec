/*
 * Extension helpers that register analytics listeners on a Player and return the same Player so
 * calls can be chained; sleepOnBackground forwards unchanged to deepPauseOnBackgroundLive.
 */
package com.naver.zentemex.utils

import com.naver.zentemex.player.Player

fun Player.deepPauseOnBackgroundLive(afterMs: Long = 10000L): Player {
    addAnalyticsListener(LiveDeepPauseHelper(afterMs))
    return this
}

fun Player.onBackgroundStateChanged(
    delayMs: Long = 200L,
    callback: (Player, Boolean, Any?) -> Any?
): Player {
    addAnalyticsListener(BackgroundDetector(delayMs, callback))
    return this
}

@Deprecated("use deepPauseOnBackgroundLive", ReplaceWith("deepPauseOnBackgroundLive(afterMs)"))
fun Player.sleepOnBackground(afterMs: Long = 10000L): Player =
    deepPauseOnBackgroundLive(afterMs)
