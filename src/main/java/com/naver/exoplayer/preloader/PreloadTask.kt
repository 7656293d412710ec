/*
 * Wraps a blocking ExoPlayer download in a FutureTask that an executor can run and order by queue
 * time. create builds an HLS downloader and a callable that downloads and returns Success; a
 * thrown error is kept by FutureTask. Both get overloads turn any throwable into a result via
 * PreloadErrors instead of throwing it.
 */
package com.naver.exoplayer.preloader

import androidx.annotation.VisibleForTesting
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.util.Util
import com.naver.exoplayer.preloader.downloader.HlsDownloader
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

class PreloadTask @VisibleForTesting constructor(
    val id: String,
    private val downloader: Downloader,
    private val queueTime: Long = System.currentTimeMillis(),
    callable: Callable<PreloadResult>
) : FutureTask<PreloadTask.PreloadResult>(callable), Comparable<PreloadTask> {

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        // Cancelling the downloader first lets a download blocked inside call stop; FutureTask
        // cancel alone would at most interrupt the thread.
        downloader.cancel()
        return super.cancel(mayInterruptIfRunning)
    }

    /**
     * Same newest-first order as DownloadSource, using the source's queue time.
     */
    override fun compareTo(other: PreloadTask) = (other.queueTime - queueTime).toInt()

    sealed class PreloadResult {

        object Idle : PreloadResult()

        object Success : PreloadResult()

        data class Failure(val throwable: Throwable) : PreloadResult()
    }

    /**
     * Catches ExecutionException from a failed download, CancellationException after cancel,
     * InterruptedException and, in the timed overload, TimeoutException.
     */
    override fun get(): PreloadResult {
        return try {
            super.get()
        } catch (e: Throwable) {
            PreloadErrors.toPreloadResult(e)
        }
    }

    override fun get(timeout: Long, unit: TimeUnit): PreloadResult {
        return try {
            super.get(timeout, unit)
        } catch (e: Throwable) {
            PreloadErrors.toPreloadResult(e)
        }
    }

    private class DownloadCallable(
            private val downloader: Downloader,
            private val listener: Downloader.ProgressListener?) : Callable<PreloadResult> {

        /**
         * download blocks until done and throws on failure, so reaching the return means the whole
         * download finished.
         */
        override fun call(): PreloadResult {
            downloader.download(listener)
            // in will throw exception fi failed..
            return PreloadResult.Success
        }
    }

    companion object {
        @JvmStatic
        fun create(
                source: DownloadSource,
                listener: Downloader.ProgressListener? = null): PreloadTask? {
            // Only URIs that ExoPlayer infers as HLS get a downloader; anything else yields null
            // and no task.
            val downloader = when (Util.inferContentType(source.uri)) {
                C.TYPE_HLS ->
                    HlsDownloader.create(source)
                else -> null
            }

            return downloader?.let {
                PreloadTask(
                        source.id,
                        downloader,
                        queueTime = source.queueTimestamp,
                        callable = DownloadCallable(
                                downloader, listener
                        )
                )
            }
        }
    }
}
