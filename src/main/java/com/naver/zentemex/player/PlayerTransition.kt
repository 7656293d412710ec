package com.naver.zentemex.player

import android.os.SystemClock
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.MediaPlayerControl.PlayerProgressListener
import com.naver.zentemex.utils.plusAssign
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * 두 PlayerApi 간 전환 효과를 담당합니다.
 */
internal class PlayerTransition(
    private val outEffect: PlayerProgressListener = MediaPlayerControl.DEFAULT_OPTIONS.noEffect,
    private val inEffect: PlayerProgressListener = MediaPlayerControl.DEFAULT_OPTIONS.noEffect,
) : MediaPlayerControl {

    companion object {
        /**
         * 볼륨 변경 주기 (Millisecond)
         */
        private const val UPDATE_INTERVAL_MS = 50L
        private const val TAG = "Transition"

        /**
         * Runs [block] with the tag only while logging is enabled, so its message is not built
         * otherwise.
         */
        private inline fun log(block: (String) -> Unit) {
            if (Logger2.isEnabled()) block(TAG)
        }
    }

    /**
     * Tracks one effect on one player; an effect with zero or negative duration starts finished
     * and never sets the volume.
     */
    private class EffectState(
        val effect: PlayerProgressListener,
        val player: PlayerApi
    ) {
        /**
         * Starts at -1 so the first advance always calls setVolume, even with a value of 0.
         */
        private var progress = -1f
        var finished = effect.duration <= 0

        /**
         * [elapsed]값을 기반으로 볼륨 설정과 종료 상태 업데이트
         *
         * @param elapsed 전환 구간 시작 이후 흐른 시간 값
         * @return Effect 가 끝난 상태 (true 면 더 이상 업데이트 되지 않음)
         */
        fun advance(elapsed: Long): Boolean {
            if (finished) {
                return true
            }

            var value = 1f
            // Long.MAX_VALUE is the signal to end now; e.g. with duration 500, elapsed 250 gives
            // volume 0.5 and elapsed 500 gives 1 and finishes.
            if (elapsed == Long.MAX_VALUE || elapsed >= effect.duration) {
                // 최대 볼륨으로 고정
                finished = true
            } else {
                // 볼륨 조절 중
                value = elapsed.toFloat() / effect.duration
            }

            if (value != progress) {
                // 마지막 볼륨값을 기억해두고, 바뀐 경우에만 setVolume()
                progress = value
                effect.setVolume(player, value)
            }
            return finished
        }

    }

    private val compositeDisposable = CompositeDisposable()
    private var pendingCallback: Runnable? = null

    /**
     * 전환 구간을 시작한 시간.
     */
    private var startTime = 0L

    /**
     * 진행 중인 전환의 EffectState 목록.
     */
    private val activeEffects = mutableListOf<EffectState>()

    /**
     * A running transition is marked by a nonzero start time; stop() or the end of the transition
     * sets it back to 0.
     */
    private val isRunning: Boolean
        get() = startTime > 0L

    /**
     * 두 플레이어의 전환 및 볼륨 조절 시작.
     * 종료 시 볼륨을 최대값으로 고정하고, 잔존 Runnable을 즉시 실행합니다.
     *
     * @param prevPlayer 전환 전 Player
     * @param nextPlayer 전환 후 Player
     * @param callback 모든 효과가 끝난 뒤 실행할 작업
     */
    override fun start(
        prevPlayer: PlayerApi,
        nextPlayer: PlayerApi,
        callback: ((PlayerApi, PlayerApi) -> Unit)?
    ) {
        // A second start while one is running is ignored, so its players and callback are dropped.
        if (isRunning) {
            return
        }
        startTime = SystemClock.elapsedRealtime()
        log { Logger2.i(it, "start()") }
        activeEffects.clear()

        activeEffects.add(EffectState(outEffect, prevPlayer))
        activeEffects.add(EffectState(inEffect, nextPlayer))
        pendingCallback = TransitionEndCallback(callback, prevPlayer, nextPlayer)

        // Applies volume 0 right away so neither player plays at full volume before the first
        // tick.
        updateProgress(0)

        val uiScheduler = AndroidSchedulers.mainThread()
        // Ticks every 50 ms until the longest effect duration has passed; completing or disposing
        // forces every effect to full volume, which also runs the end callback.
        compositeDisposable += Observable.interval(UPDATE_INTERVAL_MS, TimeUnit.MILLISECONDS, uiScheduler)
            .take(activeEffects.map { it.effect.duration }.maxOrNull() ?: 0, TimeUnit.MILLISECONDS, uiScheduler)
            .doOnNext { updateProgress(SystemClock.elapsedRealtime() - startTime) }
            .doOnComplete {
                startTime = 0
                updateProgress(Long.MAX_VALUE)
            }
            .doOnDispose { updateProgress(Long.MAX_VALUE) }
            .subscribe()
    }

    /**
     * 볼륨 조절 및 업데이트 중단
     */
    override fun stop() {
        if (!isRunning) {
            return
        }
        // Cleared before the final update so isRunning is already false while the callback runs.
        startTime = 0
        log { Logger2.i(it, "stop()") }
        updateProgress(Long.MAX_VALUE)
        activeEffects.clear()
        // Disposing after the list is cleared makes the doOnDispose update act on an empty list.
        compositeDisposable.clear()
    }

    private fun updateProgress(elapsed: Long) {
        activeEffects.forEach { state ->
            if (!state.finished) {
                if (state.advance(elapsed)) {
                    log { Logger2.d(it, "completed: ${state.effect}") }
                }
            }
        }
        // The callback is cleared before it runs, so it fires at most once even if this is called
        // again from inside it.
        if (activeEffects.all { it.finished }) {
            pendingCallback?.run {
                pendingCallback = null
                run()
            }
        }
    }

    private class TransitionEndCallback(
        private val callback: ((PlayerApi, PlayerApi) -> Unit)?,
        private val prevPlayer: PlayerApi,
        private val nextPlayer: PlayerApi

    ) : Runnable {
        override fun run() {
            log { Logger2.i(it, "onTransitionEnd()") }
            callback?.invoke(prevPlayer, nextPlayer)
        }
    }

}
