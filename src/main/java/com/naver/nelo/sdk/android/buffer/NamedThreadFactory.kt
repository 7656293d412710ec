/*
 * Creates threads that all carry the one given name and that log any uncaught throwable through
 * the SDK logger instead of leaving it unreported.
 */
package com.naver.nelo.sdk.android.buffer

import com.naver.nelo.sdk.android.logger.Logger
import com.naver.nelo.sdk.android.utils.LogConfig
import java.util.concurrent.ThreadFactory

internal class NamedThreadFactory(
    private val name: String
) : ThreadFactory {
    /**
     * Each new thread gets its own handler instance.
     */
    override fun newThread(r: Runnable): Thread =
        Thread(r, name).apply { uncaughtExceptionHandler = LoggingUncaughtHandler() }

    private class LoggingUncaughtHandler : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            Logger.error(LogConfig.tag(), "ThreadPoolException: thread = $thread", throwable)
        }
    }
}
