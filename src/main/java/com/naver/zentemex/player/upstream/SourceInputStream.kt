/*
 * Adapts a DataSource that is already open to InputStream, counting the bytes read so that
 * available() can report how much of the given length remains. Close, mark and reset do nothing,
 * so the DataSource stays open.
 */
package com.naver.zentemex.player.upstream

import com.google.android.exoplayer2.upstream.DataSource
import java.io.IOException
import java.io.InputStream

/**
 * DataSource -> InputStream 변환
 *
 *
 * @suppress
 */
internal class SourceInputStream(
    private val source: DataSource,
    val length: Long
) : InputStream() {
    private val singleByteBuffer = ByteArray(1)
    private var bytesRead = 0L

    @Throws(IOException::class)
    override fun read(): Int {
        return if (read(singleByteBuffer) != -1) {
            // The byte is masked to 0..255 because Kotlin bytes are signed; a byte of -1 returns
            // 255 and is not mistaken for end of stream.
            singleByteBuffer[0].toInt() and 0xFF
        } else {
            -1
        }
    }

    @Throws(IOException::class)
    override fun read(buffer: ByteArray): Int {
        return read(buffer, 0, buffer.size)
    }

    @Throws(IOException::class)
    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        // A DataSource signals end of input with -1, which is passed on unchanged and not added to
        // the count.
        var read = source.read(buffer, offset, readLength)
        if (read != -1) {
            bytesRead += read.toLong()
        } else {
            read = -1
        }
        return read
    }

    override fun close() {
    }

    override fun markSupported(): Boolean {
        return false
    }

    override fun available(): Int {
        // The result is not clamped; with length 100 and 30 bytes read, it gives 70.
        return (length - bytesRead).toInt()
    }

    /**
     * Skips by calling read() n times and returns the loop count.
     */
    override fun skip(n: Long): Long {
        var skipped = 0L
        var i = 0L
        while (i < n) {
            read()
            skipped++
            i++
        }
        return skipped
    }

    override fun mark(markpos: Int) {
        // not supported.
    }

    override fun reset() {
        // not supported.
    }
}
