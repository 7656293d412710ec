package com.naver.zentemex.utils

internal object TrimFn : Function1<String, String> {

    override fun invoke(p1: String): String {
        // Removes leading and trailing whitespace.
        return p1.trim()
    }
}
