package com.naver.zentemex.player

/**
 * 오디오 포커스 변경에 따라 재생 상태와 볼륨을 조절하는 기본 오디오 포커스 핸들러
 */
data class DefaultAudioFocusHandler @JvmOverloads constructor(
    @Deprecated(
        "abandonAtLossTransient 로 대체",
        ReplaceWith("!abandonAtLossTransient")
    )
    private val resumeAtGain: Boolean = true,
    val abandonAtLossTransient: Boolean = !resumeAtGain,
    private val pauseAtLossTransient: Boolean = true,
    @Deprecated("willPauseWhenDucked 를 false 로 지정하여 볼륨 조절을 시스템에 위임하는 것을 권장")
    private val duckedVolumeMultiplier: Float = 0.2f,
    val delayedFocus: Boolean = false,
    val reactToVolumeChanges: Boolean = false,
    val allowPlaybackWithoutFocus: Boolean = false,
    val willPauseWhenDucked: Boolean = false
) : PlayerCapabilities {

    // The focus manager reads the flags through the capability calls: a transient loss abandons
    // focus, delayed gain is accepted, muting drops focus, and ducking pauses.
    override fun abandonsAtTransientLoss(): Boolean = abandonAtLossTransient

    override fun allowsPlaybackWithoutFocus(): Boolean = allowPlaybackWithoutFocus

    override fun acceptsDelayedFocus(): Boolean = delayedFocus

    override fun reactsToVolumeChanges(): Boolean = reactToVolumeChanges

    override fun pausesWhenDucked(): Boolean = willPauseWhenDucked

    /**
     * Called once per focus change. Playback state is applied first, then volume, then the raw
     * focus value is forwarded via onProgressChanged.
     */
    override fun onFocusChanged(
        audioFocusOwner: PlayerListener,
        focus: Int,
        state: Int
    ) {
        when (focus) {
            // Focus 1 resumes playback only when abandonAtLossTransient is false, which by default
            // is !resumeAtGain.
            1 -> if (!abandonAtLossTransient) {
                audioFocusOwner.onPlayingChanged(true)
            }
            2 -> audioFocusOwner.onPlayingChanged(false)
            // Focus 3 pauses only if pauseAtLossTransient is set; otherwise playback continues.
            3 -> if (pauseAtLossTransient) {
                audioFocusOwner.onPlayingChanged(false)
            }
        }

        // 4 일 때만 덕킹 볼륨을 적용하고 그 외에는 원래 볼륨으로 되돌린다
        when (focus) {
            // Any focus other than 4 restores volume to 1f, so a value such as 1 also lifts an
            // earlier duck.
            4 ->
                audioFocusOwner.onVolumeChanged(duckedVolumeMultiplier)
            else ->
                audioFocusOwner.onVolumeChanged(1f)
        }
        audioFocusOwner.onProgressChanged(focus)
    }
}
