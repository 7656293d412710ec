/*
 * Accumulates query pairs in a StringBuilder, writing each as key=value followed by '&'. The
 * encoded appends run both parts through URLEncoder with UTF-8. The conditional appends add a pair
 * only when their check passes and return whether they did. The CharSequence members read the raw
 * buffer, including the trailing '&'.
 */
package com.naver.zentemex.utils

import java.net.URLEncoder

class QueryBuilder : CharSequence {
    private val builder = StringBuilder()

    /**
     * Throws IllegalArgumentException naming the argument; callers here rely on the default "key".
     */
    private fun String.requireNonEmpty(name: String = "key"): String = apply {
        require(isNotEmpty()) { "'$name' must not be empty." }
    }

    fun appendEncodedPair(key: String, value: Any): Unit = appendPair(
            URLEncoder.encode(key.requireNonEmpty(), "UTF-8"),
            URLEncoder.encode(value.toString(), "UTF-8")
    )

    /**
     * Writes key and value unencoded, using the value's toString; the trailing let turns the
     * builder result into Unit.
     */
    fun appendPair(key: String, value: Any): Unit =
            builder.append(key.requireNonEmpty(), '=', value, '&').let { }

    inline fun <T> appendIf(key: String, value: T, predicate: (T) -> Boolean): Boolean {
        return if (predicate(value)) {
            appendEncodedPair(key, value as Any)
            true
        } else false
    }

    /**
     * An empty key returns false instead of reaching requireNonEmpty, which would throw.
     */
    fun appendIfNotEmpty(key: String, value: CharSequence?): Boolean =
            if (key.isNotEmpty() && !value.isNullOrEmpty()) {
                appendEncodedPair(key, value)
                true
            } else false

    fun appendIfNotNull(key: String, value: Any?): Boolean = if (value != null) {
        appendEncodedPair(key, value)
        true
    } else false

    /**
     * Drops one trailing '&', so "a=1&b=2&" becomes "a=1&b=2"; an empty builder yields "".
     */
    override fun toString(): String = (builder.lastOrNull() ?: '\u0000').let {
        when (it) {
            '&' -> subSequence(0, length - 1).toString()
            else -> builder.toString()
        }
    }

    override fun get(index: Int): Char = builder[index]

    override val length: Int
        get() = builder.length

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = builder.subSequence(startIndex, endIndex)

    fun clear() {
        builder.clear()
    }
}
