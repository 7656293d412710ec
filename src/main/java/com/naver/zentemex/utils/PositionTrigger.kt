package com.naver.zentemex.utils

import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 특정한 시간 간격이 지난 시점에 특정 동작을 실행하기 위한 트리거.
 * [thresholdMs]에서 설정한 시간이 지나면 [trigger]를 1회만 실행.
 * 각 트리거의 실행 횟수를 관리하고, [PlayerEventListener]를 통해 [Player]가 resume 될 때
 * [PositionTrigger]가 다시 동작을 하게 함.
 */
internal class PositionTrigger(
    private val player: Player?, private val thresholdMs: Long,
    private var trigger: () -> Unit
) {
    private var triggered = AtomicBoolean(false)
    private var subscription: Disposable? = null

    private val adListener = object : PlayerEventListener {
        override fun onSeekStarted(
            targetPosition: Long,
            currentPosition: Long,
            isSeekByUser: Boolean
        ) {
            // Seek targets are checked only while no ad plays; during an ad the seek is ignored here.
            if (player?.isPlayingAd != true) {
                checkPosition(targetPosition)
            }
        }

        /**
         * [Player.PlayerState] 상태 변화 대응.
         * [Player.PlayerState.PLAYING] 상태가 되었을 대 [scheduleTimer]를, 그 외의 상태일 경우 [disposeTimer]를 호출.
         */
        override fun onStateChanged(state: Player.PlayerState) {
            when (state) {
                Player.PlayerState.PLAYING -> {
                    if (player?.isPlayingAd != true) {
                        scheduleTimer()
                    }
                }
                else -> disposeTimer()
            }
        }
    }

    private fun checkPosition(position: Long) {
        // Fires at most once until reset(): the position must be positive and at least
        // thresholdMs. The flag is set only after trigger() returns.
        if (position > 0 && thresholdMs <= position && !triggered.get()) {
            trigger()
            triggered.set(true)
        }
    }

    private fun disposeTimer() {
        subscription?.dispose()
        subscription = null
    }

    private fun scheduleTimer() {
        // Drops any running interval first so that repeated PLAYING events never stack timers.
        disposeTimer()
        // Zero initial delay, so the first check runs at once and then every 1000 ms on the main
        // thread. It compares the player's position against thresholdMs.
        subscription = Observable.interval(0, 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                player?.let { checkPosition(it.currentPosition) }
            }
    }

    init {
        player?.addObserver(adListener)
    }

    /**
     * Removes the observer, so no further player events restart the timer. The one-shot flag is
     * cleared for reuse.
     */
    fun reset() {
        disposeTimer()
        player?.removeObserver(adListener)
        triggered.set(false)
    }
}
