@file:JvmName("TimeUnitsKt")

package com.naver.zentemex.analytics.audio

/**
 * Milliseconds as seconds, never below zero.
 */
fun Long.toSeconds(): Double = (this / 1000.0).coerceAtLeast(0.0)
