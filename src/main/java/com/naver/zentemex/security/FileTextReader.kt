/*
 * Reads a whole file into a string one byte at a time, and returns null instead of throwing on any
 * failure, such as a missing or unreadable file.
 */
package com.naver.zentemex.security

import com.naver.zentemex.utils.isPrintableCodePoint
import java.io.BufferedInputStream
import java.io.FileInputStream

internal object FileTextReader : (String) -> String? {
    override fun invoke(path: String): String? {
        return try {
            val stream = BufferedInputStream(FileInputStream(path))
            val buffer = StringBuilder()
            var where = stream.read()
            while (where != -1) {
                // Each byte value from 0 to 255 becomes a char directly, and bytes that
                // isPrintableCodePoint rejects become '.'.
                if (isPrintableCodePoint(where)) {
                    buffer.append(where.toChar())
                } else {
                    buffer.append('.')
                }
                where = stream.read()
            }
            val info = buffer.toString()
            stream.close()
            info
        } catch (t: Throwable) {
            null
        }
    }
}
