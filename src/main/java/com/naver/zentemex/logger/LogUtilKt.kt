/*
 * Small helpers for log text: a byte dump shown as ASCII, and one-letter level names for stored
 * lines.
 */
package com.naver.zentemex.logger

import com.naver.zentemex.logger.Logger2.ASSERT
import com.naver.zentemex.logger.Logger2.DEBUG
import com.naver.zentemex.logger.Logger2.ERROR
import com.naver.zentemex.logger.Logger2.INFO
import com.naver.zentemex.logger.Logger2.VERBOSE
import com.naver.zentemex.logger.Logger2.WARN

fun ByteArray.toAsciiString(): String {
    val sb = StringBuilder()

    this.forEach { byte ->
        if (byte.toInt().isPrintable()) {
            sb.append(byte.toChar())
        } else {
            sb.append('.')
        }
    }

    return sb.toString()
}

fun Int.isPrintable() = 32 <= this && 126 >= this

/**
 * An unknown priority keeps its number, so 9 gives "L#9".
 */
fun Int.levelName() = when (this) {
    VERBOSE -> "V"
    DEBUG -> "D"
    INFO -> "I"
    WARN -> "W"
    ERROR -> "E"
    ASSERT -> "A"
    else -> "L#$this"
}
