/*
 * Adapts an Rx error consumer to the proxy start callback: it logs a warning, then reports an
 * empty Uri with the error.
 */
package com.naver.zentemex.player.proxy

import android.net.Uri
import com.naver.zentemex.logger.Logger2
import io.reactivex.functions.Consumer

internal class ErrorCallback(private val callback: (Uri, Throwable?) -> Unit) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger2.w("ProxyPlayer", "HTTPD error: $t")
        callback.invoke(Uri.EMPTY, t)
    }
}
