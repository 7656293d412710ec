/*
 * Keeps player settings in memory so they can be reapplied to another player for the same content.
 * The three maps live in the companion object, so every caller in the process shares them: live
 * media snapshots keyed by content id string, and replay and JalvoVan snapshots both keyed by
 * broadcast id. Each save overwrites the entry for its key, and each restore returns quietly when
 * no entry exists. Restores pick from the player's current quality and text track lists, so on
 * empty lists they change nothing.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex

import com.naver.zentemex.Media
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.quality.VideoTrack
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import kotlin.math.abs

class PlayerSnapshotStore {
    companion object {
        private val mediaStates = mutableMapOf<String, CalreDexPlayerSnapshot>()
        private val liveStates = mutableMapOf<Long, CalreDexReplayPlayerSnapshot>()
        private val timeMachineStates = mutableMapOf<Long, JalvoVanPlayerSnapshot>()

        fun saveMediaState(player: Player, media: Media) {
            val calreDexInfo = media.calreDexInfo
            // Only a ready player on live media that carries calreDexInfo is recorded; otherwise
            // any earlier snapshot for that content stays unchanged.
            if (player.isReady && media.isLive && calreDexInfo != null) {
                mediaStates[calreDexInfo.contentId] = CalreDexPlayerSnapshot(
                    liveLatencyMode = player.latencyMode,
                    resolution = player.videoTrack?.level ?: 0,
                    liveTimeMachinePosition = if (player.isLiveStream) {
                        // While the player is on the live stream no position is kept, so
                        // hasSavedPosition returns false and restoreContentPosition does not seek.
                        null
                    } else {
                        // Otherwise the current position is stored for restoreContentPosition to
                        // seek back to.
                        player.currentPosition
                    },
                    playerState = player.state,
                    useSubtitle = player.mediaText != null
                )
            }
        }

        fun saveLiveState(player: Player, viewerRequestInfo: CalreDexViewerRequestInfo) {
            // Only replay requests are stored here; any other request leaves the map untouched.
            if (!viewerRequestInfo.isReplay) {
                return
            }

            val broadcastId = viewerRequestInfo.broadcastId

            // A missing video track is saved as level 0, which selectClosestQuality skips on
            // restore. The speed must equal a PlaybackSpeed entry exactly, or SPEED_100 is stored
            // instead.
            val snapshot = CalreDexReplayPlayerSnapshot(
                resolution = player.videoTrack?.level ?: 0,
                useSubtitle = player.mediaText != null,
                playbackSpeed = PlaybackSpeed.values()
                    .firstOrNull { playbackSpeed ->
                        playbackSpeed.speed == player.playbackSpeed
                    } ?: PlaybackSpeed.SPEED_100
            )

            liveStates[broadcastId] = snapshot
        }

        fun saveTimeMachineState(player: Player, viewerRequestInfo: CalreDexViewerRequestInfo) {
            // Only JalvoVan requests get a snapshot, and it holds just the quality level.
            if (!viewerRequestInfo.isJalvoVan) {
                return
            }

            val broadcastId = viewerRequestInfo.broadcastId

            val snapshot = JalvoVanPlayerSnapshot(
                resolutionValue = player.videoTrack?.level ?: 0
            )

            timeMachineStates[broadcastId] = snapshot
        }

        fun removeSnapshots(id: Long) {
            // The media map is keyed by string, so the id is converted to reach an entry whose
            // contentId is the id's decimal digits.
            mediaStates.remove(id.toString())
            liveStates.remove(id)
            timeMachineStates.remove(id)
        }

        fun clearAll() {
            mediaStates.clear()
            liveStates.clear()
            timeMachineStates.clear()
        }

        fun hasSavedPosition(contentId: String): Boolean {
            val snapshot = mediaStates[contentId] ?: return false
            return snapshot.liveTimeMachinePosition != null
        }


        fun restoreMediaState(player: Player, media: Media) {
            if (!media.isLive) {
                return
            }

            val calreDexInfo = media.calreDexInfo ?: return
            val snapshot = mediaStates[calreDexInfo.contentId] ?: return
            player.selectClosestQuality(snapshot.resolution)

            // Latency mode is assigned only when it differs, so an equal mode causes no setter
            // call.
            if (snapshot.liveLatencyMode != player.latencyMode) {
                player.latencyMode = snapshot.liveLatencyMode
            }

            // Only an on or off flag was saved, so the first available text track is chosen; a
            // false flag leaves the current subtitle as it is.
            if (snapshot.useSubtitle) {
                player.mediaText = player.mediaTexts.firstOrNull()
            }
        }

        fun restoreContentPosition(player: Player, contentId: String) {
            val snapshot = mediaStates[contentId] ?: return
            // A paused snapshot pauses the player before any seek; a playing one leaves the play
            // state alone.
            if (snapshot.playerState == Player.PlayerState.PAUSED) {
                player.pause()
            }
            snapshot.liveTimeMachinePosition?.let {
                player.seekTo(it)
            }
        }

        fun restoreLiveState(player: Player, viewerRequestInfo: CalreDexViewerRequestInfo) {
            if (!viewerRequestInfo.isReplay) {
                return
            }

            val broadcastId = viewerRequestInfo.broadcastId
            val snapshot = liveStates[broadcastId] ?: return

            player.selectClosestQuality(snapshot.resolution)
            player.applyPlaybackSpeed(snapshot.playbackSpeed)

            if (snapshot.useSubtitle) {
                player.mediaText = player.mediaTexts.firstOrNull()
            }
        }

        fun restoreTimeMachineState(player: Player, viewerRequestInfo: CalreDexViewerRequestInfo) {
            if (!viewerRequestInfo.isJalvoVan) {
                return
            }

            val broadcastId = viewerRequestInfo.broadcastId
            val snapshot = timeMachineStates[broadcastId] ?: return
            player.selectClosestQuality(snapshot.resolutionValue)
        }

        private fun Player.applyPlaybackSpeed(speed: PlaybackSpeed) {
            playbackSpeed = speed.speed
        }

        private fun Player.selectClosestQuality(quality: Int) {
            // Level 0 means no quality was saved, so the current track is kept.
            if (quality == 0) {
                return
            }

            // 저장된 해상도와 차이가 가장 작은 화질을 고른다
            val closestQuality = getPlaybackQualities()
                .filter { !it.isAdaptive }
                .fold<VideoTrack, VideoTrack?>(null) { acc, track ->
                    if (acc == null) {
                        // The first non-adaptive track seeds the search.
                        return@fold track
                    }

                    val diff = abs(track.level - quality)
                    val accDiff = abs(acc.level - quality)
                    // Strict less-than keeps the earlier track on ties. Example: with a saved
                    // level of 720 and tracks 480, 1080, 720, the search keeps 480 over 1080 (diff
                    // 240 against 360) and then takes 720 (diff 0).
                    if (diff < accDiff) {
                        track
                    } else {
                        acc
                    }
                }

            // With no non-adaptive tracks the fold yields null and the current track stays.
            closestQuality?.let { videoTrack = it }
        }
    }
}
