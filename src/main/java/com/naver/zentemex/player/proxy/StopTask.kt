/*
 * Wraps stopping one proxy server as a no-argument function, logging before and after the stop
 * call.
 */
package com.naver.zentemex.player.proxy

import com.naver.zentemex.logger.Logger2

internal class StopTask(val server: HttpProxy.ProxyHttpServer) : () -> Unit {
    override fun invoke() {
        Logger2.e("ProxyPlayer", "HTTPD stop...")
        server.stop()
        Logger2.e("ProxyPlayer", "HTTPD stop...done")
    }
}
