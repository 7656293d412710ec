/*
 * Each failure code carries its integer in code; UNKNOWN maps to -1.
 */
package com.naver.zentemex.videoadvertise

/**
 * Code of an ad failure carried by [AdException]; the ad SDK fills it, and with no SDK on the class
 * path only the unknown code exists.
 */
enum class AdErrorCode(val code: Int) {
    UNKNOWN(-1)
}
