package com.naver.zentemex.player

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * 재생 위치가 지정된 범위에 진입했을 때, 콜백을 호출하는 리스너입니다.
 */
internal class PositionRangeListener(
    player: Player,
    private val startOffset: Long,
    private val rangeLength: Long,
    private val callback: () -> Unit
) : PlayerEventListener {

    /**
     * A weak reference, so the listener does not keep the player alive.
     */
    private val playerRef = WeakReference(player)
    private var range = LongRange.EMPTY
    private var unregistered = false
    private var pollingTask: Disposable? = null

    init {
        // Applies the current state at once, so a player already playing starts polling without
        // waiting for a state change.
        handleState(player.state)
    }

    /**
     * 현재 플레이어의 재생위치가 범위 안에 들어오는지 확인하고, 포함될 경우 콜백을 호출하고
     * 등록을 해제합니다.
     */
    private fun checkRange() {
        val player = playerRef.get() ?: return
        // The range is computed only once, on the first check with a live player, and then reused.
        if (range.isEmpty()) {
            // A negative startOffset counts back from the end: with duration 60000 and startOffset
            // -5000, the range starts at 55000 and ends at 55000 + rangeLength.
            range = if (startOffset < 0) {
                val start = player.duration + startOffset
                val end = start + rangeLength
                LongRange(start, end)
            } else {
                val start = startOffset
                val end = start + rangeLength
                LongRange(start, end)
            }
        }
        // LongRange includes both ends, so a position equal to end still fires the callback,
        // once only.
        if (player.currentPosition in range) {
            callback()
            unregister()
        }
    }

    /**
     * 리스너를 해제합니다.
     */
    private fun unregister() {
        pollingTask?.dispose()
        pollingTask = null
        // The polling task is disposed on every call, but the observer is removed only once.
        if (unregistered) return
        unregistered = true
        playerRef.get()?.apply {
            removeObserver(this@PositionRangeListener)
            playerRef.clear()
        }
    }

    /**
     * 위치를 확인하는 polling task를 시작합니다.
     */
    private fun startPolling() {
        if (pollingTask != null) return
        pollingTask = Observable
            .interval(0, 100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { checkRange() }
    }

    /**
     * 플레이어 상태에 따라 리스너 정책을 정의합니다.
     */
    private fun handleState(state: Player.PlayerState) {
        when {
            state in ACTIVE_STATES -> {
                // 주기적으로 위치를 측정합니다.
                startPolling()
            }
            else -> {
                // States outside both sets stop polling but keep the listener registered, so
                // polling resumes on the next active state.
                pollingTask?.dispose()
                pollingTask = null

                when {
                    state in STOPPED_STATES -> {
                        unregister()
                    }
                }
            }
        }
    }

    /**
     * 플레이어 상태가 변경될 때 해당 상태를 처리합니다.
     */
    override fun onStateChanged(state: Player.PlayerState) {
        handleState(state)
    }

    internal companion object {
        val ACTIVE_STATES = setOf(Player.PlayerState.PLAYING, Player.PlayerState.PAUSED)
        val STOPPED_STATES = setOf(
            Player.PlayerState.IDLE,
            Player.PlayerState.ERROR,
            Player.PlayerState.FINISHED
        )
    }
}
