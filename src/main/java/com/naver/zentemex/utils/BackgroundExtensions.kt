package com.naver.zentemex.utils

import com.naver.zentemex.PlayerHost
import com.naver.zentemex.player.Player

/**
 * Returns the receiver for chaining; the default delay is 10000 ms.
 */
fun PlayerHost.deepPauseOnBackgroundLive(afterMs: Long = 10000L): PlayerHost {
    addHandler(DeepPauseOnBackgroundHandler(afterMs))
    return this
}

fun PlayerHost.onBackgroundStateChanged(
    delayMs: Long = 200L,
    callback: (Player, Boolean, Any) -> Any
): PlayerHost {
    // Returns the receiver for chaining; the default delay is 200 ms.
    addHandler(BackgroundStateHandler(delayMs, callback))
    return this
}

@Deprecated("use deepPauseOnBackgroundLive", ReplaceWith("deepPauseOnBackgroundLive(afterMs)"))
fun PlayerHost.sleepOnBackground(afterMs: Long = 10000L): PlayerHost =
    deepPauseOnBackgroundLive(afterMs)
