/*
 * Pretty-prints a JSON string by scanning it character by character, without parsing. It tracks an
 * indent depth and whether it is inside a quoted string. It breaks lines after commas and opening
 * brackets and before closing brackets, with one tab per level.
 */
package com.naver.nelo.sdk.android.utils

import com.naver.nelo.sdk.android.logger.Logger

object JsonFormatter {

internal fun addIndentBlank(sb: StringBuilder, indent: Int) {
    try {
        for (i in 0 until indent) sb.append('\t')
    } catch (e: Exception) {
        Logger.warn(LogConfig, "addIndentBlank error", e)
    }
}

/**
 * Null or empty input yields an empty string, and other output starts with a newline; for example
 * {"a":1} becomes a newline, {, a newline, a tab, "a":1, a newline and }.
 */
internal fun formatJson(json: String?): String? {
    if (json == null || "" == json) return ""
    try {
        val sb = StringBuilder()
        var indent = 0
        val length = json.length

        sb.append('\n')

        var lastChar = 0.toChar()
        var withinQuote = false
        for (i in 0 until length) {
            val curChar = json[i]
            when {
                curChar == '"' -> {
                    // A quote preceded by a backslash counts as escaped and does not toggle the
                    // in-string state.
                    if (lastChar != '\\') {
                        withinQuote = !withinQuote
                    }
                    sb.append(curChar)
                }

                (curChar == ',') -> {
                    sb.append(curChar)
                    if (lastChar != '\\' && !withinQuote) {
                        sb.append('\n')
                        addIndentBlank(sb, indent)
                    }
                }

                (curChar == '[' || curChar == '{') -> {
                    sb.append(curChar)
                    if (!withinQuote) {
                        sb.append('\n')
                        indent++
                        addIndentBlank(sb, indent)
                    }
                }

                (curChar == ']' || curChar == '}') -> {
                    if (!withinQuote) {
                        sb.append('\n')
                        // Extra closing brackets can push indent below zero, and then no tabs are
                        // printed.
                        indent--
                        addIndentBlank(sb, indent)
                    }
                    sb.append(curChar)
                }

                else -> {
                    sb.append(curChar)
                }
            }
            lastChar = curChar
        }
        return sb.toString()
    } catch (e: Exception) {
        Logger.warn(LogConfig, "formatJSON error", e)
    }
    return ""
}
}
