/*
 * Builds a query string through a QueryBuilder lambda and parses one back into ordered key/value
 * pairs. Keys and values are not decoded, and duplicates are kept.
 */
package com.naver.zentemex.utils

inline fun buildQueryString(builderAction: QueryBuilder.() -> Unit) = QueryBuilder().apply(builderAction).toString()

fun parseQueryString(query: String): List<Pair<String, String>> {
    // Leading whitespace and '?' are stripped, so "?a=1" parses like "a=1".
    val escapedOrEmpty = query.trimStart { it.isWhitespace() || it == '?' }

    val builder = mutableListOf<Pair<String, String>>()
    var start = 0
    while (true) {
        val mark = escapedOrEmpty.indexOf('=', start)
        if (mark < 0) break

        // A field without '=' before the next '=' is skipped.
        val fieldEnd = escapedOrEmpty.indexOf('&', start)
        // Example "x&a=1": '&' at 1 precedes '=' at 3, so "x" is dropped and parsing resumes at 2.
        if (fieldEnd in 0 until mark) {
            start = fieldEnd + 1
            continue
        }

        val key = escapedOrEmpty.substring(start, mark)
        val separators = escapedOrEmpty.indexOf('&', mark + 1)

        // With no later '&', the value runs to the end; a trailing field without '=', as in
        // "a=1&b", is dropped.
        if (separators < 0) {
            builder += key to escapedOrEmpty.substring(mark + 1)
            break
        }

        builder += key to escapedOrEmpty.substring(mark + 1, separators)
        start = separators + 1
    }

    return builder
}
