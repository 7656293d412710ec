/*
 * Deferred release request that, when run, posts a command with what = 2 to the service's command
 * subject. It does this only while the service still has the session, and the command carries a
 * weak context reference, the extras, the keep-alive time and the completion callback.
 */
package com.naver.zentemex.service

import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * @suppress
 */
internal class ReleaseSessionAction(
    private val sessionId: Int,
    private val context: Context,
    private val bundle: Bundle,
    private val callback: PlaybackService.CompletionCallback,
    private val keepAliveMs: Long
) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        if (PlaybackService.Companion.hasSession(sessionId)) {
            // The WeakReference keeps a queued command from holding the context alive.
            PlaybackService.getCommandSubject().onNext(
                PlaybackService.Command(
                    context = WeakReference(context),
                    what = 2,
                    sessionId = sessionId,
                    extra = bundle,
                    keepAliveMs = keepAliveMs,
                    callback = callback
                )
            )
        }
    }
}
