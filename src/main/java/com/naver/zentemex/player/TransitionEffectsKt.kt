/*
 * Builds MediaPlayerControl transitions from PlayerProgressListener effects: combine pairs an
 * outgoing with an incoming effect, and sequence, together and delay wrap effects in
 * SequentialEffect, ParallelEffect and NoEffect for composing.
 */
package com.naver.zentemex.player

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import com.naver.zentemex.logger.Logger2

private const val TAG: String = "Transition"

/**
 * With the defaults, the outgoing volume ramps from its current level to 0 over 500 ms,
 * accelerating, and the incoming one from 0 to 1, decelerating.
 */
fun createTransition(
    duration: Long = 500L,
    outInterpolator: Interpolator = AccelerateInterpolator(),
    inInterpolator: Interpolator = DecelerateInterpolator()
): MediaPlayerControl = combine(
    outEffect = hold(duration, outInterpolator),
    inEffect = fadeIn(duration, inInterpolator)
)

fun fadeIn(
    duration: Long = 500L,
    interpolator: Interpolator = DecelerateInterpolator()
): MediaPlayerControl.PlayerProgressListener =
    VolumeEffect(startVolume = 0F, endVolume = 1F, duration = duration, interpolator = interpolator)

/**
 * The start volume stays unset, so VolumeEffect takes the player's volume on its first update.
 */
fun hold(
    duration: Long = 500L,
    interpolator: Interpolator = AccelerateInterpolator()
): MediaPlayerControl.PlayerProgressListener = VolumeEffect(endVolume = 0F, duration = duration, interpolator = interpolator)

fun delay(duration: Long = 0L): MediaPlayerControl.PlayerProgressListener = NoEffect(duration)

fun sequence(vararg effects: MediaPlayerControl.PlayerProgressListener): MediaPlayerControl.PlayerProgressListener =
    SequentialEffect(*effects)

fun together(vararg effects: MediaPlayerControl.PlayerProgressListener): MediaPlayerControl.PlayerProgressListener =
    ParallelEffect(*effects)

fun combine(
    outEffect: MediaPlayerControl.PlayerProgressListener = MediaPlayerControl.DEFAULT_OPTIONS.noEffect,
    inEffect: MediaPlayerControl.PlayerProgressListener = MediaPlayerControl.DEFAULT_OPTIONS.noEffect
): MediaPlayerControl = PlayerTransition(outEffect, inEffect)

private fun logSink(sink: Logger2.(message: String) -> Unit) {}

/**
 * Linear interpolation: fraction 0.25 from 0 to 1 gives 0.25, and from 0.8 to 0 gives 0.6.
 */
internal fun lerp(fraction: Float, start: Float, end: Float): Float =
    start + fraction * (end - start)
