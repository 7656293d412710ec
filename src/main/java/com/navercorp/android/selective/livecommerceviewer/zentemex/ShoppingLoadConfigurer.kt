/*
 * PlayerBinder configurer that loadCalreDex passes to loadSourceWithOverride. It registers four
 * hooks: on start it clears liveProvider and installs a fresh audio focus handler, on media ready
 * it tunes PlaybackParams, on load player state it restores saved state through
 * PlayerSnapshotStore, and on focus change it reapplies updateAnalyticsMode.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex

import com.naver.zentemex.Media
import com.naver.zentemex.PlayerBinder
import com.naver.zentemex.player.DefaultAudioFocusHandler
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.Player
import com.naver.zentemex.utils.DeviceInfo

internal object ShoppingLoadConfigurer : (PlayerBinder) -> Unit {
    override fun invoke(load: PlayerBinder): Unit = with(load) {
        withOnStart(ResetPlayerAction)
        withOnMediaReady(PlaybackParamsAction)
        withOnLoadPlayerState(MediaStartAction)
        withOnFocusChanged(AnalyticsModeAction)
    }

    private object ResetPlayerAction : (Player, Media) -> Unit {
        override fun invoke(pl: Player, src: Media) = with(pl) {
            liveProvider = null
            audioFocusHandler = DefaultAudioFocusHandler(
                abandonAtLossTransient = true,
                reactToVolumeChanges = true
            )
        }
    }

    private object PlaybackParamsAction : (Media, PlaybackParams) -> Unit {
        override fun invoke(src: Media, playbackParams: PlaybackParams) = with(playbackParams) {
            passiveAdaptation = true
            // The 2.5 Mbps starting bitrate applies only when the device allows it; otherwise the
            // library default stays. The check uses Player.player's context, not src.
            if (DeviceInfo.allowsHighBitrate(Player.player.context)) {
                initialBitrate = 2_500_000L
            }
        }
    }

    private object MediaStartAction : (Player, Media) -> Unit {
        override fun invoke(pl: Player, src: Media) {
            PlayerSnapshotStore.restoreMediaState(pl, src)
        }
    }

    private object AnalyticsModeAction : (Player, Int, Int) -> Unit {
        /**
         * nextFocus is ignored; analytics follows the focus argument only.
         */
        override fun invoke(pl: Player, focus: Int, nextFocus: Int) = updateAnalyticsMode(pl, focus)
    }

}
