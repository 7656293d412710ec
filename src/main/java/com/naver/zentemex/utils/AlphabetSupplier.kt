package com.naver.zentemex.utils

/**
 * The Base64 alphabet (with padding) as a set of [Char].
 */
internal object AlphabetSupplier : () -> Set<Char> {
    override fun invoke(): Set<Char> {
        // Sixty-four symbols plus the padding '=' give a set of 65 chars.
        return "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/="
            .toCharArray()
            .toSet()
    }
}
