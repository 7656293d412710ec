/*
 * Holds the two report addresses as compile-time string constants, which callers may inline.
 */
package com.naver.zentemex.api

/**
 * Report URIs of the fixed QoE policy: one for quality snapshots, one for error reports.
 */
object QoePolicyUri {
    const val MOCK_QUALITY = "https://static.example/player/qoe/quality"
    const val MOCK_ERROR = "https://static.example/player/qoe/error"
}
