/*
 * Deferred action that forwards an enqueue request for one session to PlaybackService unless its
 * cancel token has been canceled, in which case it may release that session's binding instead.
 */
package com.naver.zentemex.service

import android.content.Context
import android.os.Bundle

/**
 * @suppress
 */
internal class EnqueueCommandAction(
    private val sessionId: Int,
    private val cls: Class<out PlaybackService>,
    private val cancelToken: PlaybackService.CancelToken,
    private val context: Context,
    private val bundle: Bundle,
    private val callback: ((Int, java.lang.Exception?) -> Unit)?
) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        if (cancelToken.canceled.not()) {
            // When not canceled, the optional lambda is wrapped into the service's callback form
            // before enqueueing, and a null lambda stays null.
            val wrapCallback =
                if (callback == null) null else PlaybackService.Companion.wrapCallbackOf(callback)
            PlaybackService.Companion.enqueueCommandFor(
                context = context,
                sessionId = sessionId,
                cancelToken = cancelToken,
                extras = bundle,
                callback = wrapCallback
            )
        } else if (PlaybackService.Companion.hasBoundSessions().not()) {
            // Runs only after cancellation and only when hasBoundSessions reports false; if no
            // binding is stored for the id, remove returns null and unbind is skipped.
            PlaybackService.getBoundSessions()
                    .remove(sessionId)
                    ?.unbind()
        }
    }

}
