/*
 * Watches player analytics callbacks and, when a paused live stream that is not playing an ad
 * stays paused while the lifecycle state allows restart, sends a DEEP_PAUSE action to the player
 * after a delay. A three-state machine moves AWAKE to DOZE on the first qualifying event and
 * schedules the switch to SLEEP. Once the conditions stop holding, it returns to AWAKE, cancels
 * the timer and sends DEEP_PAUSE false if it had slept. onInit must supply the player before any
 * action can reach it.
 */
package com.naver.zentemex.utils

import com.naver.zentemex.LifecycleState
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.scheduler.PlayerScheduler
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference

/**
 * sleepDelayMs is how long DOZE lasts before SLEEP; the default of 10000 ms gives ten seconds.
 */
class LiveDeepPauseHelper(
    private val sleepDelayMs: Long = DEFAULT_TIMEOUT_MS
) : AnalyticsListener {
    companion object {
        private const val TAG = "LiveDeepPauseHelper"
        const val DEFAULT_TIMEOUT_MS = 10000L
    }

    enum class SleepState {
        AWAKE,  // 활성화 상태
        DOZE,   // 비활성화 전환 대기 상태
        SLEEP
    }

    /**
     * A weak reference does not keep the player alive; if it has been collected, sendAction calls
     * are skipped.
     */
    private var playerRef: WeakReference<Player>? = null
    private var state: SleepState = SleepState.AWAKE
    /**
     * Holds the pending DOZE timer, so clear() cancels it before it fires.
     */
    private val disposables = CompositeDisposable()

    private fun updateDeepPauseState(reason: String, eventSnippet: EventSnippet) {
        // All four checks must hold; for example, a paused live stream with an ad playing gives
        // false, which sends DOZE back to AWAKE.
        val shouldToSleep =
            LifecycleState.currentState.canRestart
                    && !eventSnippet.isAdPlaying // 광고 재생 중이 아님
                    && (eventSnippet.contentMedia?.isLive ?: false) // 라이브 재생 중임
                    && eventSnippet.playerState == Player.PlayerState.PAUSED // Paused 상태임

        // Any other combination does nothing, so repeated qualifying events do not restart the
        // timer.
        when (state) {
            SleepState.AWAKE -> {
                if (shouldToSleep) {
                    Logger2.i(TAG, "AWAKE -> DOZE: Sleep tight!")
                    state = SleepState.DOZE
                    disposables += PlayerScheduler.runDelayed(sleepDelayMs) {
                        Logger2.i(TAG, "DOZE -> SLEEP: Zzz...")
                        state = SleepState.SLEEP
                        playerRef?.get()?.apply {
                            sendAction("DEEP_PAUSE", true)
                        }
                    }
                }
            }
            SleepState.DOZE -> {
                if (!shouldToSleep) {
                    Logger2.i(TAG, "DOZE -> AWAKE: Wake up!")
                    state = SleepState.AWAKE
                    disposables.clear()
                }
            }
            SleepState.SLEEP -> {
                if (!shouldToSleep) {
                    Logger2.i(TAG, "SLEEP -> AWAKE: Wake up!")
                    state = SleepState.AWAKE
                    disposables.clear()
                    playerRef?.get()?.apply {
                        sendAction("DEEP_PAUSE", false)
                    }
                }
            }
        }
    }


    override fun onBackground(eventSnippet: EventSnippet) =
        updateDeepPauseState("onBackground", eventSnippet)

    override fun onForeground(eventSnippet: EventSnippet) =
        updateDeepPauseState("onForeground", eventSnippet)

    override fun onInit(
        eventSnippet: EventSnippet,
        player: Player
    ) {
        playerRef = WeakReference(player)
    }

    override fun onPlayerStateChanged(
        eventSnippet: EventSnippet,
        state: Player.PlayerState,
        error: PlayerError?
    ) = updateDeepPauseState("onPlayerStateChanged: $state", eventSnippet)

    /**
     * Drops the player and timer without sending DEEP_PAUSE false.
     */
    override fun onReset(eventSnippet: EventSnippet) {
        playerRef = null
        disposables.clear()
        state = SleepState.AWAKE
    }

    override fun onTimelineChanged(
        oldEventSnippet: EventSnippet,
        newEventSnippet: EventSnippet
    ) {
        // Cancels the timer and undoes deep pause so the new timeline is judged from AWAKE.
        disposables.clear()
        if (state == SleepState.SLEEP) {
            playerRef?.get()?.apply {
                sendAction("DEEP_PAUSE", false)
            }
        }
        state = SleepState.AWAKE

        updateDeepPauseState("onTimelineChanged", newEventSnippet)
    }

}
