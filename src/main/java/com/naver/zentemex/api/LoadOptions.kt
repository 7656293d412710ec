/*
 * Serves as the source of an RxJava Single that emits GpopOptions. It reads the stored options
 * first and sends their buildDate to the server. It saves any server response, then emits the
 * server options, or the stored ones when the server gives nothing.
 */
package com.naver.zentemex.api

import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.NoSuchElementException

// Reads the cached options, refreshes them from the server and caches the server response.
internal object LoadOptions : SingleOnSubscribe<GpopOptions> {
    override fun subscribe(emitter: SingleEmitter<GpopOptions>) {
        // Disposal is checked before and between each step, so a cancelled subscriber receives no
        // emission and the later steps are skipped.
        if (emitter.isDisposed) {
            return
        }

        var options = Gpop.loadFromPreference()

        if (emitter.isDisposed) {
            return
        }

        // Passes the stored buildDate to the server call, or null when nothing is stored.
        val pairFromServer = Gpop.loadFromServer(options?.buildDate)

        if (emitter.isDisposed) {
            return
        }

        pairFromServer?.let {
            Logger2.info("Gpop", "Save data from server")
            // Saves the pair's second element under the gpop key before anything is emitted.
            Player.player.contextHelper.setString("gpop", it.second)
        }

        if (emitter.isDisposed) {
            return
        }

        // Server options take priority over stored ones. With neither, the Single fails with
        // NoSuchElementException.
        options = pairFromServer?.first ?: options

        options?.let {
            emitter.onSuccess(it)
        } ?: emitter.onError(NoSuchElementException())
    }
}
