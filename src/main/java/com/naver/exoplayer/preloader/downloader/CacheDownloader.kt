/*
 * Caches one byte range of a media item with a CacheWriter, reports progress as a percentage, and
 * supports cancelling and removing the cached resource. download wraps the writer in a
 * RunnableFutureTask, runs it on the executor (inline on the calling thread by default), waits for
 * it, and reruns it whenever the priority task manager preempts it. cancel sets a volatile flag
 * that the loop checks before each retry, then cancels the running task. The lazy data spec, data
 * source and writer are built on first use and shared by download, cancel and remove.
 */
package com.naver.exoplayer.preloader.downloader

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.PriorityTaskManager
import com.google.android.exoplayer2.util.RunnableFutureTask
import com.google.android.exoplayer2.util.Util
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

class CacheDownloader(
    mediaItem: MediaItem,
    cacheDataSourceFactory: CacheDataSource.Factory,
    private val executor: Executor = DirectExecutor
) : Downloader {

    // The clipping range of the media item is used as the byte range to cache.
    private val dataSpec: DataSpec by lazy {
        DataSpec.Builder()
            .setUri(mediaItem.localConfiguration!!.uri)
            .setPosition(mediaItem.clippingConfiguration.startPositionMs)
            .setLength(
                if (mediaItem.clippingConfiguration.endPositionMs == C.TIME_END_OF_SOURCE) C.LENGTH_UNSET.toLong()
                else mediaItem.clippingConfiguration.endPositionMs - mediaItem.clippingConfiguration.startPositionMs
            )
            .setKey(mediaItem.localConfiguration!!.customCacheKey)
            .setFlags(DataSpec.FLAG_ALLOW_CACHE_FRAGMENTATION)
            .build()
    }

    private val cacheDataSource: CacheDataSource by lazy { cacheDataSourceFactory.createDataSourceForDownloading() }

    /**
     * There is one writer per downloader, so every retry of the loop reuses the same writer.
     */
    private val cacheWriter by lazy {
        CacheWriter(
            cacheDataSource,
            dataSpec,
            null,
            ProgressListener()
        )
    }

    private val priorityTaskManager: PriorityTaskManager? = cacheDataSourceFactory.upstreamPriorityTaskManager

    private var listener: Downloader.ProgressListener? = null
    @Volatile
    private var downloadTask: RunnableFutureTask<Void, IOException>? = null
    @Volatile
    private var canceled = false

    override fun download(listener: Downloader.ProgressListener?) {
        this.listener = listener
        val task = object : RunnableFutureTask<Void, IOException>() {
            // Cancelling the task with interruption reaches the writer through this method.
            override fun cancelWork() {
                cacheWriter.cancel()
            }
            override fun doWork(): Void? {
                cacheWriter.cache()
                return null
            }
        }.also { downloadTask = it }

        var finished = false
        // The download priority is registered once, before the loop, and unregistered in the
        // finally block.
        priorityTaskManager?.add(C.PRIORITY_DOWNLOAD)

        try {
            while (!finished && !canceled) {
                // Blocks until no higher-priority task is registered.
                priorityTaskManager?.proceed(C.PRIORITY_DOWNLOAD)
                executor.execute(task)
                try {
                    downloadTask?.get() // downloading happens here
                    finished = true
                } catch (e: ExecutionException) {
                    when (val cause = Assertions.checkNotNull(e.cause)) {
                        is PriorityTaskManager.PriorityTooLowException -> {
                            // The next loop iteration will execute the task again
                        }
                        is IOException -> throw cause
                        else -> Util.sneakyThrow(cause)
                    }
                }
            }
        } finally {
            // Waits for the task to stop before download returns, whether it succeeds, fails or is
            // cancelled. This keeps the writer from running after the priority is removed.
            downloadTask?.blockUntilFinished()
            priorityTaskManager?.remove(C.PRIORITY_DOWNLOAD)
        }
    }

    override fun cancel() {
        canceled = true
        // The flag is set first, so a loop that is between attempts exits instead of starting the
        // task again.
        downloadTask?.cancel(true)
    }

    override fun remove() {
        // The key comes from the cache key factory applied to the same data spec, so it matches
        // the key the writer cached under, including a custom key.
        cacheDataSource.cache.removeResource(cacheDataSource.cacheKeyFactory.buildCacheKey(dataSpec))
    }

    private object DirectExecutor : Executor {
        override fun execute(command: Runnable) {
            command.run()
        }
    }

    private inner class ProgressListener : CacheWriter.ProgressListener {
        override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
            val percent = when (requestLength) {
                // An unknown or zero length gives PERCENTAGE_UNSET, which avoids dividing by zero.
                // Otherwise, 500 bytes of 2000 gives 25.0.
                C.LENGTH_UNSET.toLong(), 0L -> C.PERCENTAGE_UNSET.toFloat()
                else -> bytesCached * 100f / requestLength
            }
            listener?.onProgress(requestLength, bytesCached, percent)
        }
    }

}
