/*
 * Watches for a running screen-recorder process while the player plays non-ad content, and reports
 * changes to the player. onProgress allows at most one check per 5000 ms and calls
 * checkScreenRecorder. That method searches for a matching package process in a Single and
 * compares the result with the last recorder name. Pausing, ads or onReset call reset, which
 * cancels pending checks and forgets the last name.
 */
package com.naver.zentemex.security

import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.api.Gpop
import com.naver.zentemex.api.filterBy
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.utils.SimulatedClock
import com.naver.zentemex.utils.io
import com.naver.zentemex.utils.plusAssign
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference

/**
 * 5초 주기로 Screen Recording 을 탐지한다.
 *
 * disableVideoOnRecord 가 true 이면 스크린 레코딩 탐지 시 VIDEO_DISABLED 로 VideoTracks 전체를 disable 하고, 탐지 해제되면 다시 enable 한다.
 */
class ScreenRecordingDetector @JvmOverloads constructor(
    player: Player,
    private val disableVideoOnRecord: Boolean = true,
    private val screenRecorderNames: List<String> =
        Gpop.criminals.filterBy("screen_recorder")
            .map { it.packageName }
) : AnalyticsListener {

    companion object {
        private const val TAG = "ScreenRecordingDetector"
        /**
         * Sent as private events, each carrying the recorder name (the new one when detected, the
         * previous one when stopped).
         */
        const val ScreenRecordingDetectedEvent = "EVENT_SCREEN_RECORDING_DETECTED"
        const val ScreenRecordingStoppedEvent = "EVENT_SCREEN_RECORDING_STOPPED"
    }

    // Held weakly so the detector does not keep the player alive; checks that finish after it is
    // gone send nothing.
    private val playerRef = WeakReference(player)
    private val disposables = CompositeDisposable()
    private var lastCheckTimeMillis = 0L
    private var lastRecorderName = ""
    // Kept through reset, so video disabled before a reset is enabled again once no recorder is
    // found.
    private var videoDisabled = false

    private fun checkScreenRecorder() {
        Logger2.debug(TAG, "checkScreenRecorder")
        disposables += Single.create<String> {
            // The disposed checks let a check cancelled by reset skip the search or drop its
            // result.
            if (it.isDisposed) return@create
            val recorder = findRootPackageProcess(screenRecorderNames) ?: ""
            if (!it.isDisposed) {
                it.onSuccess(recorder)
            }
        }.io()
            .subscribe(
                {
                    Logger2.debug(TAG, "recorder=`$it`")
                    // 이전 recorder name과 같은면 무시한다.
                    if (it == lastRecorderName && !(it.isEmpty() && videoDisabled)) {
                        return@subscribe
                    }
                    // Captured before the overwrite so the stopped event names the recorder that
                    // was running; after a reset this is empty.
                    val prevRecorderName = lastRecorderName
                    lastRecorderName = it
                    // lastRecorderName is already updated here, so a result that arrives after the
                    // player is gone still counts as seen.
                    val player = playerRef.get() ?: return@subscribe

                    if (disableVideoOnRecord) {
                        videoDisabled = it.isNotEmpty()
                        player.sendAction("VIDEO_DISABLED", videoDisabled)
                    }
                    if (it.isEmpty()) {
                        Logger2.info(TAG, "Screen recording stopped. `$prevRecorderName`")
                        player.sendPrivateEvent(ScreenRecordingStoppedEvent, prevRecorderName)
                    } else {
                        Logger2.warn(TAG, "Screen recording detected. `$it`")
                        player.sendPrivateEvent(ScreenRecordingDetectedEvent, it)
                    }
                }, {}
            )
    }

    private fun reset() {
        // lastCheckTimeMillis is not cleared, so the 5000 ms spacing still holds across a reset.
        disposables.clear()
        lastRecorderName = ""
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        if (!eventSnippet.isAdPlaying && eventSnippet.playerState == Player.PlayerState.PLAYING) {
            // 최소 5초에 한번씩 체크하게 한다.
            val now = SimulatedClock.INSTANCE.elapsedRealtime()
            // With the last check at 12000, progress at 15000 returns early and progress at 17000
            // runs a check.
            if (now - lastCheckTimeMillis < 5000) {
                return
            }
            lastCheckTimeMillis = now
            checkScreenRecorder()
        } else {
            reset()
        }
    }

    override fun onReset(eventSnippet: EventSnippet) {
        reset()
    }
}
