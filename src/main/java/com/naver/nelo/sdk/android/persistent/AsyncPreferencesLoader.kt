/*
 * Reads a named SharedPreferences file off the calling thread. Each loadPreferences call wraps the
 * read in a FutureTask, queues it on a shared worker thread and returns the task at once, so
 * callers block only when they call get() on it.
 */
package com.naver.nelo.sdk.android.persistent

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

// Loads SharedPreferences on a single background thread and hands back a Future for them.
internal class AsyncPreferencesLoader {
    /**
     * One worker thread per loader instance, so reads queued on it run one after another in
     * submission order.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()

    fun loadPreferences(
        context: Context,
        prefsName: String?
    ): Future<SharedPreferences> {
        val task: FutureTask<SharedPreferences> = FutureTask<SharedPreferences>(
            PreferencesCallable(
                context,
                prefsName
            )
        )
        executor.execute(task)
        return task
    }

    private class PreferencesCallable(
        private val mContext: Context,
        private val prefsName: String?
    ) :
        Callable<SharedPreferences> {
        override fun call(): SharedPreferences {
            val sharedPreferences: SharedPreferences =
                mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            return sharedPreferences
        }
    }
}
