package com.naver.zentemex.service.session

import com.naver.zentemex.player.Player
import com.naver.zentemex.player.VideoQualitySelector.selectVideoQuality
import com.naver.zentemex.service.PlaybackService

/**
 * 세션이 포커스를 가진 동안 화질을 조정하고, 포커스를 잃으면 원래 화질로 되돌리는 [BackgroundSession] 구현입니다.
 */
@Deprecated("만료. BackgroundSession 사용")
abstract class LegacyBackgroundSession(
    service: PlaybackService,
    sessionId: Int,
    notificationId: Int
) : BackgroundSession(service, sessionId, notificationId) {
    private var savedQualityId: Int? = null

    /**
     * Applies the first entry of player.qualities; does nothing when there is no player or the
     * list is empty.
     */
    private fun restoreQuality() {
        val player = activePlayer ?: return
        player.qualities.firstOrNull()?.let {
            player.qualityOption = it
        }
    }

    /**
     * Focus의 Gain이 이루어졌을 때 발생합니다.
     * 현재 화질의 id를 저장해 두고, 재생 가능한 상태라면 화질을 변경합니다.
     */
    override fun onGotFocus(player: Player) {
        super.onGotFocus(player)

        // Saved before any change so onLostFocus can reapply it; null when no quality option is
        // current.
        this.savedQualityId = player.qualityOption?.level
        // The quality is only changed in states where the media is loaded; in other states the
        // LOADED branch of onStateChanged applies it later.
        if (player.state in setOf(
                Player.PlayerState.LOADED,
                Player.PlayerState.INITIAL_BUFFERING,
                Player.PlayerState.PAUSED,
                Player.PlayerState.PLAYING,
                Player.PlayerState.BUFFERING,
                Player.PlayerState.STOPPED
            )
        ) {
            restoreQuality()
        }
    }

    /**
     * Focus가 상실되었을 때 발생합니다.
     * 저장해 둔 화질 id가 있다면, 해당 id에 맞는 화질로 다시 설정합니다.
     */
    override fun onLostFocus(player: Player) {
        // Cleared before reapplying, so a second lost-focus call does not restore the same id
        // twice.
        savedQualityId?.let {
            savedQualityId = null
            player.qualityOption = selectVideoQuality(
                player.qualities,
                it
            )
        }
        // Quality is restored before the base class clears receivers and stops the foreground
        // service.
        super.onLostFocus(player)
    }

    override fun onStateChanged(state: Player.PlayerState) {
        super.onStateChanged(state)

        when (state) {
            Player.PlayerState.LOADED -> {
                // Runs on every LOADED state, including loads that happen while focus is already
                // held.
                restoreQuality()
            }
            else -> {
            }
        }
    }
}
