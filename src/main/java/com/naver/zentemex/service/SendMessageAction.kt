/*
 * Posts a what = 3 command with an arbitrary message code and optional extras for one session to
 * the service's command subject. Unlike the release actions, it posts without first checking that
 * the session exists.
 */
package com.naver.zentemex.service

import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * @suppress
 */
internal class SendMessageAction internal constructor(
    private val context: Context,
    private val sessionId: Int,
    private val msg: Int,
    private val extras: Bundle?
) : () -> Unit {
    override fun invoke() {
        sendMessage()
    }

    fun sendMessage() {
        PlaybackService.getCommandSubject().onNext(
            PlaybackService.Command(
                context = WeakReference(context),
                what = 3,
                msg = msg,
                sessionId = sessionId,
                extra = extras
            )
        )
    }

}
