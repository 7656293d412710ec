/*
 * Extensions that read and write a player's loudness settings inside its audioEffectTypes set,
 * plus a typed lookup and display names for the modes. The setter swaps in a copy on the player
 * thread, and the getter then finds it by type.
 */
package com.naver.zentemex.player.audio

import com.naver.zentemex.player.Player
import com.naver.zentemex.scheduler.PlayerScheduler

/**
 * Returns the first option whose type is T, or null when the receiver is null or nothing matches.
 * The reified type is needed for the is-check.
 */
@PublishedApi
internal inline fun <reified T : AudioOption> Iterable<AudioOption>?.findFirst(): T? {
    return this?.find { it is T }?.let { it as T }
}

fun AudioNormalizeParams.NormalizerMode.aka(): String {
    return when (this) {
        AudioNormalizeParams.NormalizerMode.DEFAULT -> "Default"
        AudioNormalizeParams.NormalizerMode.CLIENT -> "Client"
        AudioNormalizeParams.NormalizerMode.STRICT -> "Strict"
        AudioNormalizeParams.NormalizerMode.QUALITY_SECURE -> "QualitySecure"
        AudioNormalizeParams.NormalizerMode.TRANSPARENT -> "Transparent"
        AudioNormalizeParams.NormalizerMode.NONE -> "None"
    }
}

/**
 * 오디오 노멀라이즈 정보를 조회하거나 설정한다.
 */
var Player.audioNormalizeParams: AudioNormalizeParams?
    get() {
        // Reads are checked against the main thread before the set is searched.
        PlayerScheduler.checkMainThread()
        return audioEffectTypes?.findFirst()
    }
    set(value) {
        // Assigning null is ignored, so existing params cannot be cleared this way.
        if (value == null) return
        PlayerScheduler.runOnPlayer {
            val currentTypes = audioEffectTypes
            val mutableTypes = if (currentTypes.isNullOrEmpty()) {
                mutableSetOf<AudioOption>()
            } else {
                currentTypes.toMutableSet()
            }
            // Drops any earlier normalize params so the set holds at most one. Content-based
            // equals alone would keep two entries with different values.
            mutableTypes.removeAll { it is AudioNormalizeParams }
            // Stores a copy so that later changes to the caller's mutable fields do not reach the
            // player. The copy is shallow, so the metadata array is still shared.
            mutableTypes.add(value.copy())
            // Assigns a new set instead of mutating the old one in place.
            audioEffectTypes = mutableTypes
        }
    }
