/*
 * Shows Android toasts using the application context. Each public helper returns silently when
 * that context is null, and the resource variants resolve or format a string before handing it to
 * showLong. showDelayed runs the same path later through a Handler. The shared toastQueue is
 * drained by ToastQueueTimer: while a toast is shown it stays at the head of the queue, and when
 * its timer finishes it is removed and a timer starts for the next head.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.utils

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.widget.Toast
import androidx.annotation.StringRes
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import java.util.LinkedList

/**
 * Every helper resolves the application context through CalreDexViewerSdkManager, so toasts do
 * not hold a reference to any Activity.
 */
object ToastHelper {
    /**
     * The head is the toast currently on screen. It is removed only in ToastQueueTimer.onFinish.
     */
    private val toastQueue = LinkedList<Toast>()

    private fun startTimer(toast: Toast) {
        // The toast passed in should be the queue head, because the timer's onFinish polls the
        // head whichever toast it showed.
        ToastQueueTimer(toast).start()
    }

    @Suppress("SameParameterValue")
    private fun showResourceToast(context: Context, @StringRes stringResId: Int) {
        showLong(context.getString(stringResId))
    }

    fun showResourceMessage(@StringRes stringResId: Int) {
        val context = CalreDexViewerSdkManager.getApplicationContext() ?: return
        showLong(context.getString(stringResId))
    }

    fun showFormattedMessage(@StringRes stringResId: Int, vararg args: Any) {
        val context = CalreDexViewerSdkManager.getApplicationContext() ?: return
        // args fill the string's format placeholders. A missing or mistyped argument makes
        // getString throw rather than return.
        showLong(context.getString(stringResId, *args))
    }

    fun showLong(message: String) {
        // Like the resource variants, this drops the message silently when the context is null.
        val context = CalreDexViewerSdkManager.getApplicationContext() ?: return
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    @Suppress("SameParameterValue")
    fun showShort(message: String) {
        val context = CalreDexViewerSdkManager.getApplicationContext() ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showDelayed(@StringRes stringResId: Int, delayMillis: Long = 200) {
        val context = CalreDexViewerSdkManager.getApplicationContext() ?: return
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one. The context is captured now, not when the delay ends.
        Handler().postDelayed({
            showResourceToast(context, stringResId)
        }, delayMillis)
    }

    fun debugLog(message: String) {
    }

    // Shows the toast for about a second, then moves on to the next queued toast.
    class ToastQueueTimer(private val toast: Toast) : CountDownTimer(1100, 1000) {
        /**
         * With 1100 ms and a 1000 ms interval, the first tick fires at start() and re-shows the
         * toast so it stays visible until onFinish cancels it.
         */
        override fun onTick(millisUntilFinished: Long) {
            toast.show()
        }

        override fun onFinish() {
            toast.cancel()
            // poll drops the finished head, and element reads the next head without removing it.
            // That toast stays queued until its own timer finishes.
            toastQueue.poll()
            if (toastQueue.isNotEmpty()) {
                val nextToast = toastQueue.element()
                startTimer(nextToast)
            }
        }
    }

    /**
     * Re-shows the toast on each one-second tick for about five seconds, then cancels it. Unlike
     * ToastQueueTimer, it never touches toastQueue.
     */
    class ToastRepeatTimer(private val toast: Toast) : CountDownTimer(5100, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            toast.show()
        }

        override fun onFinish() {
            toast.cancel()
        }
    }
}
