/*
 * Plays several volume effects back to back over one normalized position from 0 to 1. Each effect
 * gets a slice of that range in proportion to its duration.
 */
package com.naver.zentemex.player

/**
 * [MediaPlayerControl.PlayerProgressListener] 플레이어 효과들을 순서대로 실행하는 플레이어 효과
 */
class SequentialEffect(vararg effects: MediaPlayerControl.PlayerProgressListener) :
    MediaPlayerControl.PlayerProgressListener {
    val effects: List<MediaPlayerControl.PlayerProgressListener>
    override val duration: Long = effects.sumOf { it.duration }

    override fun toString() =
        "Sequential ${effects.joinToString(prefix = "[", separator = " & ", postfix = "]") { it.toString() }}"

    init {
        this.effects = effects.map { ClampedEffect(it) }

        require(effects.all { it.duration >= 0 }) { "`duration` must be >= 0" }
    }

    override fun setVolume(player: PlayerApi, position: Float) {
        var offset = 0f

        effects.forEach {
            // This is the effect's slice of the range. With durations 1000 and 3000, the slices
            // are 0.25 and 0.75. At position 0.5, the first effect is set to 1f and the second to
            // (0.5 - 0.25) / 0.75, about 0.33.
            val timeWarpSec = it.duration.toFloat() / this.duration.toFloat()
            val effectNormalizedTime = position - offset

            // An effect with a zero slice is skipped and set to 1f. When the total duration is 0,
            // the slice is NaN, so this test fails for every effect.
            if (0 < timeWarpSec && position < offset + timeWarpSec) {
                it.setVolume(player, effectNormalizedTime / timeWarpSec)
                return
            }

            it.setVolume(player, 1f)
            offset += timeWarpSec
        }
    }
}
