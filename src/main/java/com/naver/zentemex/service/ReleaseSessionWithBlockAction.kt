/*
 * Deferred release request that works like the callback-based variant but takes an optional
 * lambda. The lambda is wrapped into the service's callback form just before the what = 2 command
 * is posted, and nothing is posted once the session is gone.
 */
package com.naver.zentemex.service

import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * @suppress
 */
internal class ReleaseSessionWithBlockAction(
    private val sessionId: Int,
    private val context: Context,
    private val bundle: Bundle,
    private val callback: ((Int, java.lang.Exception?) -> Unit)?,
    private val keepAliveMs: Long
) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        if (PlaybackService.Companion.hasSession(sessionId)) {
            val wrapCallback =
                callback?.run { PlaybackService.Companion.wrapCallbackOf(callback) }
            PlaybackService.getCommandSubject().onNext(
                PlaybackService.Command(
                    context = WeakReference(context),
                    what = 2,
                    sessionId = sessionId,
                    extra = bundle,
                    keepAliveMs = keepAliveMs,
                    callback = wrapCallback
                )
            )
        }
    }
}
