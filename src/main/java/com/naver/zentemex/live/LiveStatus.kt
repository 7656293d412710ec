/*
 * The four lifecycle statuses of a broadcast, from booked to ended.
 */
package com.naver.zentemex.live

/**
 * Status of a live broadcast, as the live-cloud API names it (matched ignoring case).
 */
enum class LiveStatus {
    BOOKED,
    STARTED,
    STOPPED,
    ENDED
}
