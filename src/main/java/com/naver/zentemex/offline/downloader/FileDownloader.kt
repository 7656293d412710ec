/*
 * Downloads one HTTP resource into a local file as an ExoPlayer Downloader, resuming a partial
 * file and optionally checking its MD5. download opens the source through fetchLength, where the
 * dataSpec getter sets the start offset from the file already on disk. It then appends blocks to
 * the file and reports progress, and the cancelled flag set by cancel stops the loop at the next
 * block.
 */
package com.naver.zentemex.offline.downloader

import com.naver.zentemex.security.getMD5Checksum
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.naver.zentemex.offline.DownloadMeta
import com.naver.zentemex.player.upstream.httpDataSourceFactory
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

class FileDownloader(
    val uri: Uri,
    val outputFile: File,
    val cacheKey: String? = null,
    val dataSourceFactory: HttpDataSource.Factory = httpDataSourceFactory(),
    val requestHeaders: Map<String, String> = emptyMap()
) : Downloader {

    /**
     * The factory looks up this (MediaItem, DownloadMeta) signature by reflection; the media
     * item's URI takes precedence over the meta URI, and a meta without a file makes construction
     * throw.
     */
    constructor(mediaItem: MediaItem, downloadMeta: DownloadMeta) : this(
        uri = mediaItem.localConfiguration?.uri ?: downloadMeta.uri,
        outputFile = downloadMeta.peekFile()!!,
        cacheKey = downloadMeta.peekMd5()
    )

    /**
     * Written by cancel and read by the copy loop between blocks; being atomic keeps the write
     * visible across threads.
     */
    private val cancelled = AtomicBoolean(false)

    /**
     * Computed on each access: if the file already exists, the request resumes from its current
     * length instead of restarting.
     */
    private val dataSpec: DataSpec get() = DataSpec.Builder().run dataSpec@{
        setUri(uri)
        setHttpRequestHeaders(requestHeaders)
        if (outputFile.exists()) {
            setPosition(outputFile.length())
        }
        build()
    }

    @Throws(IOException::class)
    override fun download(listener: Downloader.ProgressListener?) {
        var dataSource: HttpDataSource? = null

        try{
            dataSource = dataSourceFactory.createDataSource()
            val length: Long = dataSource.fetchLength()
            // open reports the bytes remaining from the resume position, so the on-disk length is
            // added back: 300 bytes on disk plus 700 remaining gives 1000. An unknown length stays
            // -1.
            val percentDivider = if (length != -1L) length + outputFile.length() else -1

            if (!outputFile.exists()) {
                outputFile.parentFile?.mkdirs()
                outputFile.createNewFile()
            }

            // Append mode keeps the bytes already on disk, matching the offset the request resumed
            // from.
            BufferedOutputStream(FileOutputStream(outputFile, true), BUFFER_SIZE).use {
                val block = ByteArray(BUFFER_SIZE)
                var percent = outputFile.length()
                var read: Int
                do {
                    read = dataSource.read(block, 0, BUFFER_SIZE)
                    // A non-positive read means end of input; on cancel the loop stops before
                    // writing, leaving a partial file to resume later.
                    if (read <= 0 || cancelled.get()) break

                    percent += read.toLong()
                    it.write(block, 0, read)
                    listener?.notifyProgress(percentDivider, percent)
                } while (read > 0 && !cancelled.get())
                it.flush()
            }

            // Skipped on cancel because the file is incomplete; a mismatching file is deleted so a
            // retry starts from zero rather than resuming bad data.
            if (!cancelled.get() && !cacheKey.isNullOrEmpty() && cacheKey != outputFile.getMD5Checksum()) {
                outputFile.delete()
                throw IOException("MD5 checksum mismatch.")
            }
        } catch (e: Exception) {
            // Other exceptions are wrapped so callers see the declared IOException, while
            // interruption and cancellation pass unchanged.
            throw if (e is IOException || e is InterruptedException || e is CancellationException) {
                e
            } else {
                IOException(e)
            }
        } finally {
            // runCatching keeps a failing close from replacing the exception already in flight.
            runCatching { dataSource?.close() }
        }
    }

    /**
     * On a 416 the resume offset is not a valid range, so the file is deleted and the request
     * reopened from position 0 with unbounded length.
     */
    private fun HttpDataSource.fetchLength() : Long = try {
        open(dataSpec)
    } catch (exception: Throwable) {
        if (isRangeNotSatisfiable(exception)) {
            // 416: Range Not Satisfiable
            outputFile.delete()
            open(dataSpec.buildUpon().setPosition(/* position =*/ 0).setLength(-1).build())
        } else {
            throw exception
        }
    }

    private fun isRangeNotSatisfiable(e: Throwable): Boolean =
        e is HttpDataSource.InvalidResponseCodeException && e.responseCode == HTTP_RANGE_NOT_SATISFIABLE

    override fun cancel() {
        cancelled.set(true)
    }

    override fun remove() {
        outputFile.delete()
    }

    private fun Downloader.ProgressListener.notifyProgress(
        contentLength: Long,
        downloadedBytes: Long
    ) {
        // -1 marks an unknown size and 0 avoids a division by zero; otherwise 250 of 1000 bytes
        // gives 25.0.
        val percentDownload = if (contentLength == -1L) -1f
                              else if (contentLength == 0L) 0f
                              else downloadedBytes * 100.0f / contentLength
        onProgress(contentLength, downloadedBytes, percentDownload)
    }

    companion object {
        private const val BUFFER_SIZE = 8192
        const val HTTP_RANGE_NOT_SATISFIABLE = 416
    }
}
