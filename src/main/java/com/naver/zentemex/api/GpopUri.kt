/*
 * Resolves the Gpop host through NativeSupport keys, reading the context of Player.player on every
 * call.
 */
package com.naver.zentemex.api

import com.naver.zentemex.nativesupport.NativeSupport
import com.naver.zentemex.player.Player

internal object GpopUri {
    /**
     * The Gpop address, read from the native keys like the other API hosts: key 1 for the real
     * server, key 0 for the test one.
     */
    fun uriOf(real: Boolean): String = NativeSupport.getKey(Player.player.context, if (real) 1 else 0)
}
