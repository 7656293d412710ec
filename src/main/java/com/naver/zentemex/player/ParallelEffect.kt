/*
 * Runs several progress effects side by side as one, taking the longest duration as its own; each
 * effect is wrapped in ClampedEffect and fed a share of the incoming value.
 */
package com.naver.zentemex.player



/**
 * 여러 재생 효과를 동시에 재생합니다.
 *
 * @param effects 동시에 재생할 [MediaPlayerControl.PlayerProgressListener] 리스트
 *
 */
class ParallelEffect(
    vararg effects: MediaPlayerControl.PlayerProgressListener
) : MediaPlayerControl.PlayerProgressListener {

    val effects: List<MediaPlayerControl.PlayerProgressListener> = effects.map { ClampedEffect(it) }

    override val duration: Long = effects.map { it.duration }.maxOrNull() ?: 0

    override fun setVolume(player: PlayerApi, volume: Float) {
        effects.forEach {
            // Each effect saturates at its duration's share of the total: with durations 1000 and
            // 500, the shorter one gets amount 0.5, so 0.25 maps to 0.5, and 0.5 or more maps to
            // 1.
            val amount = it.duration.toFloat() / duration
            it.setVolume(player, if (volume >= amount) 1f else volume / amount)
        }
    }

    override fun toString() = "Parallel ${effects.joinToString(" | ", "[", "]")}"

    /**
     * Runs after the fields above are set and checks the constructor arguments, not the wrapped
     * list.
     */
    init {
        if (effects.any { it.duration < 0 }) {
            throw IllegalArgumentException("`duration` must be >= 0")
        }
    }
}
