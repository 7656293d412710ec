/*
 * Wraps another PlayerApi and places error recovery between it and the caller, forwarding most
 * calls unchanged. An ErrorOccurred from the inner player goes to handleError, which asks each
 * RecoveryHandler in turn. A retrying result caches position and duration, raises retryCount,
 * shows BUFFERING and schedules a PlaybackUpdateTask after the handler's delay. While retryCount
 * is above zero, position and duration report the cached values, and seeks and commands are queued
 * in pendingJobs. handleStateChange ends recovery when the inner player reaches PLAYING or PAUSED,
 * emits a retryable LoadFailed and replays the queue. Separately, each BUFFERING state starts a
 * one-second timer that fires one-shot long-buffering handlers.
 */
package com.naver.zentemex.player

import android.view.Surface
import com.google.android.exoplayer2.audio.AudioSink
import com.naver.zentemex.MediaStream
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.PlayerApi.PlayerState
import com.naver.zentemex.player.RecoveryHandler.Result
import com.naver.zentemex.player.audio.AudioOption
import com.naver.zentemex.scheduler.PlayerScheduler
import com.naver.zentemex.utils.SimulatedClock
import com.naver.zentemex.utils.plusAssign
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.LinkedList
import java.util.concurrent.TimeUnit

/**
 * # ErrorFallbackPlayer
 *
 * @param player 내부 플레이어
 * @param interceptors 에러 복구 시 사용할 [RecoveryHandler] 들
 */
internal class ErrorFallbackPlayer(
    internal val player: PlayerApi,
    private val interceptors: List<RecoveryHandler>? = null
) : PlayerApi {
    companion object {
        private const val TAG = "ErrorFallbackPlayer"

        /**
         * Only these inner states end a recovery in handleStateChange; any other state reported
         * while recovering is swallowed.
         */
        private val RECOVERABLE_STATES = setOf(PlayerState.PLAYING, PlayerState.PAUSED)
    }

    /**
     * Snapshot of the error, retry count and handler behind the latest retry, which
     * handleStateChange turns into the retryable LoadFailed.
     */
    private class RecoveryState(
        val error: Throwable,
        val retryCount: Int,
        val interceptor: RecoveryHandler,
        val elapsedTime: Long = SimulatedClock.INSTANCE.elapsedRealtime()
    )

    /**
     * Derived from retryCount, so resetting the counter to 0 is what ends recovery for position,
     * duration and deferral.
     */
    private val isRecovering: Boolean
        get() = retryCount > 0

    /**
     * While recovering, queues the action under its name and drops any earlier one with that name,
     * so seeks to 10 s and then 20 s leave only the 20 s seek. Otherwise the action runs at once.
     */
    private fun executeOrDefer(name: String, action: () -> Unit) {
        if (isRecovering) {
            Logger2.error(TAG, "`${name}` will be executed after recovery.")
            removePendingJob(name)
            pendingJobs.add(name to action)
            return
        }
        action.invoke()
    }

    /**
     * Called when player hits error
     *
     * Asks each interceptor in turn; the first result decides whether the error
     * is retried after a delay or consumed.
     */
    internal fun handleError(event: PlayerApiEvent.ErrorOccurred) {
        // Cancels a retry timer still pending from an earlier error, so that retry does not also
        // fire.
        retryJobs.clear()

        if (interceptors != null) {
            val currentClock = SimulatedClock.INSTANCE.elapsedRealtime()
            // A value of 0 means no recovery is under way. The first error stamps the clock so
            // elapsedTime spans repeated failures: an error at 5000 ms and another at 8000 ms give
            // 3000.
            if (recoveryStartTime == 0L) {
                recoveryStartTime = currentClock
            }
            val elapsedTime = currentClock - recoveryStartTime
            for (handler in interceptors) {
                // A handler returning null is skipped and the next one is asked. The handler sees
                // retryCount before it is raised.
                val result = handler.handle(event.throwable, retryCount, elapsedTime, this) ?: continue

                // 1, 2: retry after the delay, 3: consume the error
                when (result.type) {
                    // The empty branch falls through to the retry steps below the when.
                    1, 2 -> {
                    }
                    // Consumed: reports LoadFailed, resets the counters and returns without
                    // forwarding the original ErrorOccurred.
                    3 -> {
                        Logger2.info(TAG, """
                            error consumed....
                            ..delay=${result.delayMs}
                            ..error=${event.throwable}
                            ..retryCount=${retryCount}
                            ..elapsedTime=$elapsedTime
                            ..interceptor=${handler::class.java.simpleName}
                        """.trimIndent())

                        onChangeListener?.invoke(
                            PlayerApiEvent.LoadFailed(
                                event.throwable,
                                retryCount = retryCount - 1,
                                delayMs = elapsedTime,
                                interceptor = handler
                            )
                        )
                        retryCount = 0
                        recoveryStartTime = 0
                        return
                    }
                    else -> continue
                }

                // Listeners see BUFFERING while the retry waits, unless the inner player is idle.
                if (player.state != PlayerState.IDLE) {
                    state = PlayerState.BUFFERING
                }
                recoveryState = RecoveryState(event.throwable, retryCount, handler)

                // cache the playback state before recovering
                if (retryCount == 0) {
                    recoveryPosition = player.position
                    recoveryDuration = player.duration
                }
                // From here isRecovering is true, so seeks and commands are deferred.
                retryCount += 1

                Logger2.info(TAG, """
                    error recovering....
                    ..delay=${result.delayMs}
                    ..error=${event.throwable}
                    ..retryCount=${retryCount}
                    ..elapsedTime=$elapsedTime
                    ..interceptor=${handler::class.java.simpleName}
                """.trimIndent())

                // retryCount minus one is the attempt number before the increment, e.g. 0 for the
                // first retry.
                onChangeListener?.invoke(
                    PlayerApiEvent.LoadFailed(
                        event.throwable,
                        retryCount = retryCount - 1,
                        delayMs = elapsedTime,
                        interceptor = handler
                    )
                )
                // Runs the retry on the player scheduler after delayMs. Keeping the timer in
                // retryJobs lets a new error, the end of recovery, stop or release cancel it.
                retryJobs += Observable.timer(result.delayMs, TimeUnit.MILLISECONDS, PlayerScheduler.playerScheduler)
                    .subscribe { PlaybackUpdateTask(result, this@ErrorFallbackPlayer, event).invoke() }
                return
            }
        }

        // Not recovered: no interceptor handled the error
        retryCount = 0
        recoveryStartTime = 0

        // Reached when interceptors is null or no handler returned a known type; the original
        // error is forwarded unchanged.
        onChangeListener?.invoke(event)
    }

    private var recoveryState: RecoveryState? = null

    /**
     * Position reported while recovering; set on the first retry and by seekTo.
     */
    private var recoveryPosition = 0L

    private var recoveryDuration = 0L

    /**
     * Clock value at the first error of the current recovery, or 0 when none is running.
     */
    private var recoveryStartTime = 0L

    /**
     * Number of recovery attempts for the current error; greater than 0 while recovering.
     */
    private var retryCount = 0

    /**
     * Deferred actions keyed by name, replayed in insertion order once recovery ends.
     */
    private val pendingJobs = LinkedList<Pair<String, () -> Unit>>()

    /**
     * Clock value when the latest BUFFERING state began; the per-second check measures from it.
     */
    internal var bufferingStartTime: Long = 0L

    private val retryJobs = CompositeDisposable()

    private val bufferingJobs = CompositeDisposable()

    /**
     * One-shot handlers, each removed when it fires.
     */
    private val infiniteBufferingHandlers = ArrayList<InfiniteBufferingHandler>()

    private fun registerInfiniteBufferingHandler(
        bufferingThresholdMs: Long,
        key: String? = null,
        run: () -> Unit
    ) {
        // A non-null key registers at most once, so repeated discontinuity failures add one
        // restore. A null key is never checked for duplicates.
        if (key != null && infiniteBufferingHandlers.any { it.key == key }) {
            return
        }
        Logger2.warn(TAG, "InfiniteBufferingHandler: `$key`")
        infiniteBufferingHandlers.add(
            InfiniteBufferingHandler(
                bufferingThresholdMs,
                key ?: "",
                run
            )
        )
    }

    /**
     * Handles internal state change of player
     *
     */
    internal fun handleStateChange(newState: PlayerState) {
        // Any state other than BUFFERING cancels the per-second check. Entering BUFFERING restarts
        // the buffering clock.
        if (newState != PlayerState.BUFFERING) {
            bufferingJobs.clear()
        } else {
            bufferingStartTime = SimulatedClock.INSTANCE.elapsedRealtime()
            // The first tick comes after 1 s. A tick at 3 s passes 3000, which meets a 3000 ms
            // threshold.
            bufferingJobs += Observable.interval(1000, 1000, TimeUnit.MILLISECONDS, PlayerScheduler.currentScheduler())
                .subscribe {
                    val bufferingElapsedTime = SimulatedClock.INSTANCE.elapsedRealtime() - bufferingStartTime
                    handleLongBuffering(bufferingElapsedTime)
                }
        }

        // Outside recovery the inner state passes straight through; the setter drops repeats.
        if (!isRecovering) {
            state = newState
            return
        }

        Logger2.error(TAG, "recovering... internal player state changed: $newState")
        if (newState !in RECOVERABLE_STATES) {
            // do not notify until it meets the criteria of recoverable state
            return
        }

        // Read before the reset below clears recoveryState.
        val recoveryStateSnapshot = recoveryState
        val failedEvent = if (recoveryStateSnapshot != null) {
            // Measured from the first error of the recovery, so it covers every retry.
            val reloadTimeMs = SimulatedClock.INSTANCE.elapsedRealtime() - recoveryStartTime
            Logger2.info(TAG, "Error recovered: retried=$retryCount, elapsedTime=$reloadTimeMs")
            PlayerApiEvent.LoadFailed(
                error = recoveryStateSnapshot.error,
                retryCount = recoveryStateSnapshot.retryCount,
                delayMs = reloadTimeMs,
                interceptor = recoveryStateSnapshot.interceptor,
                retryable = true
            )
        } else {
            null
        }

        // Counters are reset before the jobs run so isRecovering is false. Listeners get
        // LoadFailed, then StateChanged, then the effects of the replayed jobs.
        retryCount = 0
        recoveryStartTime = 0
        recoveryState = null
        retryJobs.clear()
        failedEvent?.let { onChangeListener?.invoke(it) }
        state = newState
        // Jobs hold the raw actions, so they call the inner player directly rather than being
        // deferred again.
        pendingJobs.forEach { (tag, action) ->
            Logger2.error(TAG, "execute pending job: `$tag`")
            action.invoke()
        }
        pendingJobs.clear()
    }

    /**
     * Runs the first registered handler whose threshold has been reached
     * by the current buffering time.
     *
     * This method is invoked every second while buffering.
     *
     * @param bufferingElapsedTime Elapsed time since the buffering was first detected
     */
    internal fun handleLongBuffering(bufferingElapsedTime: Long) {
        // Handlers are checked in registration order.
        val handler = infiniteBufferingHandlers.firstOrNull { bufferingElapsedTime >= it.bufferingThresholdMs }
        if (handler != null) {
            // Removed before running, so it fires once per registration even if buffering goes on.
            infiniteBufferingHandlers.remove(handler)
            Logger2.info(TAG, "handleLongBuffering: ${bufferingElapsedTime.toDouble() / 1000f}, `${handler.key}`")
            handler.run.invoke()
        }
    }

    internal fun handleDiscontinuity(event: PlayerEvent.Failure) {
        // Other failures are only forwarded through onEventListener.
        if (event.cause is AudioSink.UnexpectedDiscontinuityException) {
            // If buffering lasts 3 s after the discontinuity, the source is restarted at the
            // current position.
            registerInfiniteBufferingHandler(3000, "UnexpectedDiscontinuityException") {
                restoreSource(RecoveryHandler.Result(1))
            }
        }
    }

    /**
     * Restarts without a position, unlike restoreSource.
     */
    internal fun restartSource(result: RecoveryHandler.Result) {
        player.sendAction(
            "SOURCE_RESTART",
            RestartParams(result.deniedFeatures, extras = result.extras, hint = TAG)
        )
    }

    internal fun restoreSource(result: RecoveryHandler.Result) {
        // Uses this wrapper's getter, so during recovery it is the cached recoveryPosition.
        val position = position
        Logger2.info(TAG, "restore: @$position, deniedFeatures=${result.deniedFeatures}")
        player.sendAction(
            "SOURCE_RESTART",
            RestartParams(result.deniedFeatures, position, result.extras, TAG)
        )
    }

    /**
     * During recovery listeners see the cached values instead of the inner player's.
     */
    override val position: Long
        get() = if (isRecovering) recoveryPosition else player.position

    override val duration: Long
        get() = if (isRecovering) recoveryDuration else player.duration

    override val bufferedPosition: Long
        get() = player.bufferedPosition

    override val mediaConfig: PlaybackParams
        get() = player.mediaConfig

    override fun load(config: PlaybackParams) = player.load(config)

    override fun seekTo(targetPosition: Long) {
        // The seek is shown at once: position now returns targetPosition, so TimeRange carries it
        // twice.
        if (isRecovering && recoveryPosition != targetPosition) {
            recoveryPosition = targetPosition
            onChangeListener?.invoke(PlayerApiEvent.TimeRange(targetPosition, position))
            onChangeListener?.invoke(PlayerApiEvent.PositionChanged(targetPosition))
        }
        // The inner seek itself waits for recovery to end.
        executeOrDefer("seek") {
            player.seekTo(targetPosition)
        }
    }

    private fun removePendingJob(key: String) {
        pendingJobs.removeAll { it.first == key }
    }

    override val volume: Float get() = player.volume

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        player.setPlayWhenReady(playWhenReady)
    }

    /**
     * Starts from the inner player's state at construction. StateChanged is emitted only on a real
     * change.
     */
    override var state: PlayerState = player.state
        set(value) {
            if (field == value) {
                return
            }
            field = value
            onChangeListener?.invoke(PlayerApiEvent.StateChanged(value))
        }

    override fun changeState(newState: PlayerState) {
        state = newState
    }

    init {
        // Errors and state changes go through the wrapper's recovery logic; other events go
        // straight to this wrapper's listener.
        player.setOnChangeListener { event ->
            when (event) {
                is PlayerApiEvent.ErrorOccurred -> handleError(event)
                is PlayerApiEvent.StateChanged -> handleStateChange(event.state)
                else -> onChangeListener?.invoke(event)
            }
        }
        // Failure events are checked for discontinuity, then every event is forwarded.
        player.addEventListener { event ->
            when (event) {
                is PlayerEvent.Failure -> handleDiscontinuity(event)
                else -> Unit
            }
            onEventListener?.invoke(event)
        }
    }

    override val isLoading: Boolean
        get() = player.isLoading

    override val isReady: Boolean
        get() = player.isReady

    override val isLooping: Boolean
        get() = player.isLooping

    override fun stop() {
        // Cancels pending retry and buffering timers before stopping the inner player.
        retryJobs.clear()
        bufferingJobs.clear()
        player.stop()
    }

    override fun release() {
        retryJobs.clear()
        bufferingJobs.clear()
        // Detaches the wrapper so events from the released player no longer reach it.
        player.setOnChangeListener(null)
        player.release()
    }

    override fun isTrackEnabled(trackIndex: Int): Boolean {
        return player.isTrackEnabled(trackIndex)
    }

    override fun performAction(action: PlayerAction) {
        player.performAction(action)
    }

    override val trackTitles: Map<Int, String>
        get() = player.trackTitles

    override val error: Throwable?
        get() = player.error

    override val audioEffects: Set<AudioOption>?
        get() = player.audioEffects

    override fun setSurface(surface: Surface?) {
        player.setSurface(surface)
    }

    override fun setRendererEnabled(index: Int, enable: Boolean) {
        player.setRendererEnabled(index, enable)
    }

    override fun getExtra(key: String): Any? = player.getExtra(key)

    override fun setAudioEffects(effects: Set<AudioOption>?) {
        player.setAudioEffects(effects)
    }

    override val videoSessionId: Int?
        get() = player.videoSessionId

    override val contentDuration: Long
        get() = player.contentDuration

    override fun setCurrentStream(currentStream: MediaStream?) {
        player.setCurrentStream(currentStream)
    }

    override fun setMuted(muted: Boolean) {
        player.setMuted(muted)
    }

    override fun sendCommand(command: Int, arg: String?) {
        // The key includes the command number, so a later command with the same number replaces an
        // earlier pending one.
        executeOrDefer("selectTrack.$command") { player.sendCommand(command, arg) }
    }

    override val playbackSpeed: Float
        get() = player.playbackSpeed

    override fun addListener(listener: PlayerApi.PlayerFactory?) = player.addListener(listener)

    override val source: MediaStreamSource? get() = player.source

    override val surface: Surface? get() = player.surface

    override fun setPlaybackSpeed(speed: Float) {
        player.setPlaybackSpeed(speed)
    }

    override val currentStream: MediaStream?
        get() = player.currentStream

    override val contentPosition: Long
        get() = player.contentPosition

    override val bufferedDuration: Long get() = player.bufferedDuration

    override fun setVolume(volume: Float) {
        player.setVolume(volume)
    }

    override val timeShift: Long
        get() = player.timeShift

    override val audioSessionId: Int?
        get() = player.audioSessionId

    override fun notifyError(error: Throwable?) {
        player.notifyError(error)
    }

    override fun prepare(source: MediaStreamSource, playbackParams: PlaybackParams, loadControl: Boolean) {
        player.prepare(source, playbackParams, loadControl)
    }

    private var onChangeListener: ((PlayerApiEvent) -> Unit)? = null

    /**
     * Exposes the same listener set by setOnChangeListener.
     */
    override val frameListener: ((PlayerApiEvent) -> Unit)?
        get() = onChangeListener

    override fun setOnChangeListener(listener: ((PlayerApiEvent) -> Unit)?) {
        onChangeListener = listener
    }

    override var onEventListener: ((PlayerEvent) -> Unit)? = null
        private set

    /**
     * Replaces the single forwarded listener rather than adding another.
     */
    override fun addEventListener(eventListener: ((PlayerEvent) -> Unit)?) {
        onEventListener = eventListener
    }

    /**
     * @param bufferingThresholdMs threshold (millisecond) to call the [run]
     */
    private data class InfiniteBufferingHandler(
        val bufferingThresholdMs: Long,
        val key: String?,
        val run: () -> Unit
    )

    /**
     * Wraps each player from playerFactory; create(source) ignores its source, and every wrapper
     * shares the same interceptors list.
     */
    class Factory(
        private val playerFactory: PlayerApi.PlayerFactory,
        private val interceptors: List<RecoveryHandler>? = null
    ) : PlayerApi.PlayerFactory {
        override fun create(source: MediaStreamSource?): PlayerApi = create()

        override fun create(): PlayerApi = ErrorFallbackPlayer(playerFactory.create(), interceptors)
    }
}
