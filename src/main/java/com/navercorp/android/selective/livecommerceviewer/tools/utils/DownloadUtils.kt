/*
 * Downloads a file from a URL and saves it under a directory, emitting the saved file's absolute
 * path. downloadFile requests the body through the shared API, then writeResponseBodyToDisk
 * streams it to disk inside flatMap. Any IOException it rethrows therefore becomes the Single's
 * error.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.utils

import app.network.CalreDexApiManager
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyIoMainSingle
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.ResponseBody
import com.naver.zentemex.logger.Logger2

object DownloadUtils {
    private val TAG = DownloadUtils::class.java.simpleName

    fun downloadFile(downloadUrl: String, dirPath: String, fileName: String): Single<String?> {
        return CalreDexApiManager.api.getFile(downloadUrl)
                .flatMap { body ->
                    val path = writeResponseBodyToDisk(body, dirPath, fileName)
                    // A null path means the body was missing; callers get an error, not null.
                    if (path == null) Single.error<String?>(IOException("Response body is null"))
                    else Single.just(path)
                }
                .applyIoMainSingle()
    }

    private fun writeResponseBodyToDisk(body: ResponseBody?, dirPath: String, fileName: String): String? {
        body ?: run {
            Logger2.debug(TAG, "DownloadUtils.writeResponseBodyToDisk > body is null")
            return null
        }

        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null

        try {
            FileUtils.ensureDirectory(dirPath)

            // FileOutputStream truncates an existing file with this name, so a repeat download
            // overwrites it.
            val filePath = File(dirPath, fileName)

            val fileReader = ByteArray(4096)

            inputStream = body.byteStream()
            outputStream = FileOutputStream(filePath)

            while (true) {
                // Only the count read is written, so a final 1000-byte read writes 1000 bytes, not
                // the whole 4096-byte buffer.
                val read = inputStream.read(fileReader)
                if (read == -1) {
                    break
                }
                outputStream.write(fileReader, 0, read)
            }

            outputStream.flush()

            return filePath.absolutePath
        } catch (e: IOException) {
            Logger2.error(TAG, "DownloadUtils.writeResponseBodyToDisk > " + e.message, e)
            // The exception is rethrown after logging so the caller's Single fails instead of
            // receiving a path.
            throw e
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
    }
}
