/*
 * Frames data written to an underlying stream with HTTP/1.1 chunked transfer coding, so that each
 * write call becomes one chunk.
 */
package com.naver.zentemex.player.proxy

import java.io.FilterOutputStream
import java.io.OutputStream

/**
 * Writes each block as one HTTP/1.1 chunk; [finish] writes the closing zero-length chunk.
 */
internal class ChunkedOutputStream(out: OutputStream) : FilterOutputStream(out) {

    override fun write(b: Int) = write(byteArrayOf(b.toByte()), 0, 1)

    override fun write(b: ByteArray, off: Int, len: Int) {
        // An empty chunk would mark the end of the body, so a zero-length write is skipped.
        if (len == 0) return
        out.write("${Integer.toHexString(len)}\r\n".toByteArray())
        out.write(b, off, len)
        out.write("\r\n".toByteArray())
    }

    /**
     * Must be called before close, because close does not write this terminator.
     */
    fun finish() = out.write("0\r\n\r\n".toByteArray())
}
