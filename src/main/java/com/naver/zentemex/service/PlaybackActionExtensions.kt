/*
 * Helpers for notification actions and for starting PlaybackService sessions. Each session action
 * becomes a broadcast PendingIntent whose action string is built from the action's class name and
 * title, and it is attached to a notification either as its content intent or as a button. The
 * start functions put start flags into a Bundle and hand it to the companion's session-start
 * routines, returning the Runnable those produce. Separate checks report whether a context chain
 * ends in a destroyed Activity and whether any session is in the foreground.
 */
package com.naver.zentemex.service

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import java.lang.ref.WeakReference

@PublishedApi
internal fun PlaybackService.Session.Action.addTo(notification: NotificationCompat.Builder) {
    val context = notification.mContext
    val pendingIntent = toPendingIntent(context)
    // Type 10, which getActionName calls CONTENT, becomes the notification's tap target; other
    // actions become buttons unless remoteActionOnly is set, in which case they are not added at
    // all.
    if (type == 10) {
        notification.setContentIntent(pendingIntent)
    } else if (remoteActionOnly.not()) {
        notification.addAction(iconRes, title, pendingIntent)
    }
}

@PublishedApi
internal val PlaybackService.Session.Action.intentAction: String
    get() = "ACTION_${javaClass.canonicalName}.$title"

/**
 * Unwraps ContextWrappers down to the base. An Activity reports its own destroyed state, a Service
 * or Application counts as alive, and a cleared reference or an unrecognised context type counts
 * as destroyed.
 */
internal fun WeakReference<Context>.isContextDestroyed(): Boolean {
    var current: Context? = get()
    while (current != null) {
        when (current) {
            is Activity ->
                return current.isDestroyed

            is Service ->
                return false

            is Application ->
                return false

            is ContextWrapper ->
                current = current.baseContext
            else ->
                current = null
        }
    }
    return true
}

internal fun Map<Int, PlaybackService.Session>.containsActivePlayer(): Boolean {
    // An empty map gives false; otherwise the result is true as soon as one session reports
    // isForeground.
    return values.isNotEmpty() && values.any { session -> session.isForeground() }
}

fun <T : PlaybackService> Class<T>.start(
    context: Context,
    sessionId: Int,
    startForeground: Boolean = false,
    extras: Bundle? = null,
    callback: (code: Int, ex: Exception?) -> Unit
): Runnable {
    // The class name goes into the bundle so the started session knows which PlaybackService
    // subclass to run; a Bundle passed as extras is modified in place.
    val className = name
    val bundle = extras ?: Bundle()
    bundle.putString("MSG_EXTRA_CLASS_NAME", className)
    bundle.putBoolean("MSG_EXTRA_START_FOREGROUND", startForeground)
    return PlaybackService.Companion.startSessionWithBlock(
        context = context,
        sessionId = sessionId,
        bundle = bundle,
        block = callback
    )
}

/**
 * Starts the [PlaybackService] session in the foreground.
 *
 * @param context [Context]
 * @param sessionId id of the session to start
 * @param callback notified when the session is started or fails
 */
fun PlaybackService.Companion.startForeground(
    context: Context,
    sessionId: Int,
    extras: Bundle? = null,
    callback: PlaybackService.CompletionCallback
): Runnable {
    val bundle = extras ?: Bundle()
    // This overwrites any start-foreground value the caller already put in extras.
    bundle.putBoolean("MSG_EXTRA_START_FOREGROUND", true)
    return startSessionWithCallback(
        context = context,
        sessionId = sessionId,
        bundle = bundle,
        callback = callback
    )
}

/**
 * Starts the [PlaybackService] session in the foreground.
 *
 * @param context [Context]
 * @param sessionId id of the session to start
 * @param callback notified when the session is started or fails
 */
fun PlaybackService.Companion.startForeground(
    context: Context,
    sessionId: Int,
    extras: Bundle? = null,
    callback: (code: Int, ex: java.lang.Exception?) -> Unit
): Runnable {
    val bundle = extras ?: Bundle()
    bundle.putBoolean("MSG_EXTRA_START_FOREGROUND", true)
    return startSessionWithBlock(
        context = context,
        sessionId = sessionId,
        bundle = bundle,
        block = callback
    )
}

/**
 * @suppress
 */
internal fun PlaybackService.Session.Action.toPendingIntent(context: Context): PendingIntent {
    // The request code is always 12, so FLAG_UPDATE_CURRENT makes actions with the same action
    // string share one PendingIntent and replace its extras. A disabled action sends 999, which
    // getActionName calls NOTHING.
    val pendingIntent = PendingIntent.getBroadcast(
        context,
        12,
        Intent(intentAction)
            .setPackage(context.packageName)
            .putExtra(
                "__ACTION_TYPE__",
                if (isEnabled) type else 999
            ),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    return pendingIntent
}

internal fun getActionName(type: Int): String {
    return when (type) {
        0 -> "CLOSE"
        1 -> "PLAY"
        2 -> "PAUSE"
        3 -> "PLAYPAUSE"
        4 -> "PREV"
        5 -> "NEXT"
        10 -> "CONTENT"
        999 -> "NOTHING"
        else -> "UNKNOWN#$type"
    }
}
