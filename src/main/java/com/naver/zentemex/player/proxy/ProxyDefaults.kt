/*
 * Supplies the local proxy's default port, which the operating system picks.
 */
package com.naver.zentemex.player.proxy

import java.net.ServerSocket

internal object ProxyDefaults {
    /**
     * A free local port, found by binding port 0; it is only likely to stay free until the server
     * binds it.
     */
    fun defaultPort(): Int = ServerSocket(0).use { it.localPort }
}
