/*
 * Wraps String.trim as a function object that returns the text without leading and trailing
 * whitespace.
 */
package com.naver.zentemex.utils

internal object TrimFn : Function1<String, String> {

    override fun invoke(text: String): String {
        return text.trim()
    }
}
