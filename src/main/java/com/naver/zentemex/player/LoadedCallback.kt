/*
 * A stateless singleton whose invocation calls onLoaded on the given listener, so one instance
 * serves every dispatch.
 */
package com.naver.zentemex.player

internal object LoadedCallback : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onLoaded()
    }
}
