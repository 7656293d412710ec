package com.naver.zentemex.service

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Configuration
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import androidx.annotation.MainThread
import com.naver.zentemex.LifecycleObserver
import com.naver.zentemex.LifecycleState
import com.naver.zentemex.logger.Logger2.debug
import com.naver.zentemex.logger.Logger2.info
import com.naver.zentemex.scheduler.PlayerScheduler
import com.naver.zentemex.utils.plusAssign
import com.naver.zentemex.utils.startForegroundServiceSafe
import com.naver.zentemex.utils.startServiceSafe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

/**
 * Media Playback Service
 *
 * [ACTION_START] 또는 [SERVICE_INTERFACE] 액션으로 시작되면 대기 중인 시작 명령을 처리한다.
 */
abstract class PlaybackService : Service() {

    /**
     * Reports the outcome of a queued start or stop: the session id plus null on success, or an
     * exception when the service could not be started or the session failed to initialize.
     */
    fun interface CompletionCallback {
        fun onComplete(
            sessionId: Int,
            error: java.lang.Exception?
        )
    }
    /**
     * [Session] 인스턴스 생성 시 필요한 정보를 취득하기 위한 [Service] 상태정보에 접근하기 위한 인스턴스
     */
    abstract class Session(
        val service: PlaybackService,
        val sessionId: Int
    ) {
        /**
         * getOrCreateSession asks each registered factory in registration order and uses the first
         * non-null result; createSession is called only when every factory returns null.
         */
        interface SessionFactory {
            /**
             * 출력시키고자하는 [Session] 인스턴스를 리턴. 원하지 않으면 `null`을 리턴
             */
            fun create(
                service: PlaybackService,
                sessionId: Int,
                extras: Bundle?
            ): Session?
        }

        /**
         * Session Context
         */
        protected val context: Context = service.applicationContext

        /**
         * 전경 서비스 여부, 전경 요청 시에만 값이 존재하고 해제 시에는 [null]이 된다.
         */
        protected var foregroundId: Int? = null
            /**
             * Only startForeground and stopForeground change this value, so isForeground always
             * mirrors the last request made through them.
             */
            private set

        /** 재생이 유지되고 있는지 여부를 리턴. [Session]이 해제되어도 재생을 유지하도록 하고 싶을 때는 `true`를 리턴한다. */
        open fun shouldKeepAlive(): Boolean {
            // The default is false.
            return false
        }

        /**
         * 세션 초기화
         */
        abstract fun initialize(): Boolean

        /** Is Session Foreground? */
        fun isForeground() = foregroundId != null

        /** Lifecycle 변경시 호출 */
        open fun onLifecycleChanged(lifecycle: LifecycleState) = Unit

        /** Configuration 변경시 호출 */
        open fun onConfigurationChanged(configuration: Configuration?) = Unit

        /**
         * Command 실행시 호출됨
         * 콘솔에서 서비스로 전달된 Intent Extra로 부터 파라미터를 얻어오는 조작코드를 구현. [what]의 값이 `WHAT_START`나 `WHAT_STOP`인 경우는 제외.
         *
         * ex)
         *
         * ```
         * override fun onCommand(what: Int, extras: Bundle?) {
         *     when (what) {
         *         CMD_COMMAND1 -> {
         *             val id: String = extras.getString(ID)
         *         }
         *         CMD_COMMAND2 -> {
         *             val id: String = extras.getString(ID)
         *         }
         *     }
         * }
         * ```
         *
         * @param what      실행할 작업에 대한 코드
         * @param extras    작업에 필요한 추가 정보
         */
        open fun onCommand(
            what: Int,
            extras: Bundle?
        ) = Unit

        /**
         * [stopSession] 시 세션을 해제하기 위해서 호출 구현해야 할 콜백
         *
         * @param keepAlive 바로 해제하지 않고 일정 시간 지연 시키는 경우 지연되는 시간, 0보다 작거나 같으면 즉시 해제된다.
         *
         * @see stopSession
         */
        abstract fun release4(
            keepAlive: Long,
            extras: Bundle?
        )

        /**
         * 전경 서비스 시작.
         * Notification의 id값을 고유한 값으로 지정해야 한다.
         *
         * @param id         전경 서비스 시 사용할 Notification 고유의 ID값
         * @param notification    전경 서비스 Notification
         */
        @MainThread
        protected fun startForeground(
            id: Int,
            notification: Notification
        ) {
            // If this session already holds a foreground notification, it is stopped first, which
            // removes it because stopForeground defaults removeNotification to true. The new id is
            // stored only after the service has handled the request.
            debug(TAG, "startForeground id - $id")
            if (isForeground()) stopForeground()
            service.run {
                requestStartForeground(id, notification)
            }
            foregroundId = id
        }

        /**
         * 전경 서비스 해제
         *
         * @param removeNotification 노티피케이션 해제 여부
         */
        @MainThread
        protected fun stopForeground(removeNotification: Boolean = true) {
            // The id is copied and the field cleared before the service is called, so isForeground
            // already reports false while requestStopForeground runs.
            if (isForeground() && foregroundId != null) {
                debug(TAG, "stopForeground id - $foregroundId")
                val id = foregroundId
                foregroundId = null
                service.run {
                    requestStopForeground(id!!, removeNotification)
                }
            }
        }

        /**
         * 서비스 해제
         */
        protected fun stopSelf() {
            // Goes through the companion stopSession with keepAlive 0 and no extras. The stop is
            // posted through PlayerScheduler and the pipeline, so the session is not released
            // until that command runs.
            stopSession(service, sessionId)
        }

        companion object {
            private const val TAG = "PlaybackService.Session"
        }

        /**
         * Describes one notification or remote action. Only type and title are required; the other
         * fields take the defaults shown, which the JvmOverloads constructors also offer to Java
         * callers.
         */
        data class Action @JvmOverloads constructor(
            /** [Action]의 종류 */
            val type: Int,
            /** [Action]의 제목 */
            val title: String,
            /** [Action]의 아이콘 */
            val iconRes: Int = 0,
            /** [Action]의 이벤트 수신 가능 여부 */
            val isEnabled: Boolean = true,
            /** [Action]을 확장 모드에서만 표시 할지 여부 */
            val isShowInCompactView: Boolean = false,
            /** [Action]을 리모트 뷰에서만 표시 할지 여부 */
            val remoteActionOnly: Boolean = false
        ) {

            companion object {
                /**
                 * ACTION_TYPE_KEY is the key for carrying an action type; the numbered constants
                 * are the values that type can take.
                 */
                const val ACTION_TYPE_KEY = "__ACTION_TYPE__"
                const val ACTION_TYPE_0 = 0
                const val ACTION_TYPE_1 = 1
                const val ACTION_TYPE_2 = 2
                const val ACTION_TYPE_3 = 3
                const val ACTION_TYPE_4 = 4
                const val ACTION_TYPE_5 = 5
                const val ACTION_TYPE_6 = 6
                const val ACTION_TYPE_7 = 7
                const val ACTION_TYPE_8 = 8
                const val ACTION_TYPE_10 = 10
                const val ACTION_TYPE_12 = 12
                const val ACTION_TYPE_999 = 999
            }
        }
    }

    /**
     * Running this Runnable only sets canceled. A START command that carries the token is skipped
     * when it reaches the pipeline after cancellation, and its callback is not invoked.
     */
    internal class CancelToken : Runnable {
        var canceled = false
        override fun run() {
            canceled = true
        }
    }

    /**
     * One request on the pipeline. what selects the START, STOP or MESSAGE branch. msg is read
     * only for MESSAGE, keepAliveMs only for STOP and cancelable only for START. The context is
     * held weakly so a queued command does not keep it alive; the START success callback is
     * skipped once isContextDestroyed reports true.
     */
    internal data class Command(
        val context: WeakReference<Context>,
        val what: Int,
        val sessionId: Int,
        val keepAliveMs: Long = 0L,
        val msg: Int = 0,
        val extra: Bundle? = null,
        val callback: CompletionCallback? = null,
        val cancelable: CancelToken? = null
    )

    /**
     * Binds to a service class with BIND_AUTO_CREATE through a weakly held context. It runs the
     * stored onSuccess once, when the connection is first reported as connected.
     */
    internal class BindingConnection(private val contextRef: WeakReference<Context>) :
        ServiceConnection {

        /**
         * The callback is cleared before it is invoked, so it runs at most once per stored value.
         */
        internal var onSuccess: (() -> Unit)? = null

        /**
         * Set when bindService returned true, even before onServiceConnected. unbind uses it to
         * call unbindService for a bind that is requested but not yet connected.
         */
        private var bindRequested = false

        /** 바인딩이 완료되면 대기 중인 [onSuccess]를 한 번 호출한다. */
        @get:Synchronized
        @set:Synchronized
        var bound: Boolean by Delegates.observable(false) { _, _, newValue ->
            if (newValue) {
                // The observer fires on every assignment of true, including a repeated one. Taking
                // and clearing the callback first keeps a reconnect from running it again.
                val callback = onSuccess
                onSuccess = null
                callback?.invoke()
            }
        }
            private set

        /**
         * returns `false` if already bound
         */
        fun bind(
            clazz: Class<*>,
            onSuccess: () -> Unit
        ): Boolean {
            // The callback is stored even when already bound. In that case it is not run here; it
            // runs only the next time bound is set to true.
            this.onSuccess = onSuccess
            // bindService is attempted only when not yet bound and isContextDestroyed reports
            // false. Only a true result marks the bind as requested.
            if (!bound && !contextRef.isContextDestroyed() && contextRef.get()?.bindService(
                Intent(
                    contextRef.get(),
                    clazz
                ),
                this,
                Context.BIND_AUTO_CREATE
            ) == true) bindRequested = true
            // Returns true whenever the connection is not yet established, including when
            // bindService was skipped or returned false.
            return bound.not()
        }

        /** returns `false` if already unbind */
        fun unbind(): Boolean {
            // Captured before the reset, so the result is true only for a connection that had
            // actually connected, not one that was merely requested.
            val wasBound = bound
            onSuccess = null
            // unbindService is needed for a requested bind as well as a connected one. Setting
            // bound to false here does not trigger the observer's callback.
            if (bound || bindRequested) {
                bound = false
                bindRequested = false
                if (contextRef.isContextDestroyed().not()) {
                    contextRef.get()?.unbindService(this)
                }
            }
            return wasBound
        }

        override fun onServiceConnected(
            name: ComponentName?,
            service: IBinder?
        ) {
            // On Android this callback arrives on the main thread, so the pending start is queued
            // from there.
            bound = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // bindRequested is left as it is, so a later unbind still releases the binding.
            bound = false
        }
    }

    /**
     * Returned from onBind for every intent. In-process clients get the service instance through
     * LocalBinder.service.
     */
    private val binder: Binder = LocalBinder()

    /**
     * Subscriptions that live as long as the service (lifecycle changes and the command pipeline).
     * They are cleared in onDestroy.
     */
    private var disposables = CompositeDisposable()

    /**
     * Holds only the delayed self-stop timer. Clearing it, as a new START does, cancels a shutdown
     * that is still pending.
     */
    private var sessionDisposables = CompositeDisposable()

    /**
     * Fallback used when no registered SessionFactory produces a session.
     */
    abstract fun createSession(
        sessionId: Int,
        extras: Bundle?
    ): Session


    inner class LocalBinder : Binder() {
        val service: PlaybackService
            get() = this@PlaybackService
    }


    /**
     * Release and Clear All Sessions
     */
    private fun releaseAllSessions() {
        // Every session is released immediately with keepAlive 0, then the map is emptied. If any
        // binding is connected, all bindings are unbound and removed; otherwise the service stops
        // itself directly.
        debug(
            TAG,
            "releaseAllSession"
        )
        for (session in sessions.values) {
            session.release4(
                0,
                null
            )
        }
        sessions.clear()
        if (hasBoundSessions()) {
            clearBoundSessions()
        } else {
            stopSelf()
        }
    }

    /**
     * Release and Remove Session
     */
    private fun releaseSession(
        sessionId: Int,
        keepAlive: Long,
        extras: Bundle?
    ) {
        debug(
            TAG,
            "releaseSession"
        )
        // An unknown id returns here without touching bindings or the stop timer.
        val session = sessions.remove(sessionId) ?: return
        session.release4(
            keepAlive,
            extras
        )
        // This session's binding is removed only while more than one binding is connected.
        // Example: with bindings for ids 1 and 2 connected, releasing 1 unbinds 1; releasing 2
        // afterwards leaves its binding to the empty-map branch below.
        if (countBoundSessions() > 1) {
            boundMap.remove(sessionId)?.unbind()
        }
        // When the last session is gone, all bindings are dropped and stopSelf is scheduled 500 ms
        // later on the main thread. A START in that window clears sessionDisposables and cancels
        // the stop.
        if (sessions.isEmpty()) {
            if (hasBoundSessions()) clearBoundSessions()
            sessionDisposables.clear()
            val releaseDisposable =
                Single.timer(
                    500,
                    TimeUnit.MILLISECONDS,
                    AndroidSchedulers.mainThread()
                )
                    .doOnSuccess {
                        debug(
                            TAG,
                            "All session removed. Kill service."
                        )
                        stopSelf()
                    }
                    .subscribe()
            sessionDisposables +=  releaseDisposable
        }
    }


    /**
     * The pipeline is a PublishSubject and does not replay, so only commands emitted after this
     * subscription are handled. Start commands therefore wait in pendingCommands until
     * onStartCommand sends them on.
     */
    override fun onCreate() {
        super.onCreate()
        debug(
            TAG,
            "onCreate : ${javaClass.simpleName}"
        )

        // Lifecycle 변화가 있으면
        disposables +=
            LifecycleObserver
                .observeChanges()
                .subscribe { dispatchLifecycle(it) }

        // Command가 들어오면
        disposables +=
            pipeline
                .subscribe { command: Command ->
                    when (command.what) {
                        WHAT_START -> {
                            info(
                                TAG,
                                "COMMAND_START: #" + command.sessionId
                            )
                            // A duplicate start for a live id is ignored, and its callback is not
                            // invoked.
                            if (sessions.containsKey(command.sessionId)) {
                                debug(
                                    TAG,
                                    "start() - Already exist session. skip."
                                )
                                return@subscribe
                            }

                            // A cancel that comes before the command is processed prevents the
                            // session from being created, and the callback is not called.
                            command.cancelable?.apply {
                                if (canceled) {
                                    debug(
                                        TAG,
                                        "start() - canceled."
                                    )
                                    return@subscribe
                                }
                            }

                            val session =
                                getOrCreateSession(
                                    command.sessionId,
                                    command.extra
                                )
                            debug(
                                TAG,
                                "createSession = ${session.javaClass.simpleName}"
                            )
                            // The session is stored before initialize, so hasSession reports it
                            // during initialization and releaseSession can find it if
                            // initialization fails.
                            sessions[command.sessionId] = session
                            // Cancels a pending 500 ms self-stop left over from an earlier release
                            // of the last session.
                            sessionDisposables.clear()
                            if (session.initialize()) {
                                // The success callback is skipped once isContextDestroyed reports
                                // true for the weakly held caller context.
                                if (command.context.isContextDestroyed().not()) {
                                    command.callback?.onComplete(
                                        command.sessionId,
                                        null
                                    )
                                }
                                // The new session missed earlier lifecycle emissions, so it
                                // receives the current state right away.
                                session.onLifecycleChanged(LifecycleObserver.getCurrentState())
                            } else {
                                // The failed session is removed so it does not block later starts
                                // with the same id.
                                releaseSession(
                                    command.sessionId,
                                    0,
                                    null
                                )
                                // Unlike the success path, the failure callback is invoked without
                                // checking the caller context.
                                command.callback?.onComplete(
                                    command.sessionId,
                                    IllegalStateException("Session initialize failed")
                                )
                            }
                        }
                        WHAT_STOP     -> {
                            info(
                                TAG,
                                "COMMAND_STOP: #" + command.sessionId + " keepAlive=" + command.keepAliveMs
                            )
                            // The ALL_SESSIONS sentinel releases everything; any other id goes
                            // through releaseSession with the caller's keepAlive and extras.
                            when (command.sessionId) {
                                ALL_SESSIONS -> releaseAllSessions()
                                else         -> releaseSession(
                                    command.sessionId,
                                    command.keepAliveMs,
                                    command.extra
                                )
                            }
                            // Invoked with null even when the id had no session, because
                            // releaseSession just returns in that case.
                            command.callback?.onComplete(
                                command.sessionId,
                                null
                            )
                        }
                        WHAT_MESSAGE  -> {
                            info(
                                TAG,
                                "COMMAND_MESSAGE: #" + command.sessionId
                            )
                            when (command.sessionId) {
                                // A message for an unknown id is dropped without notice; the
                                // sentinel sends it to every live session.
                                ALL_SESSIONS -> sessions.values.forEach {
                                    it.onCommand(command.msg, command.extra)
                                }
                                else         -> sessions[command.sessionId]?.onCommand(
                                    command.msg,
                                    command.extra
                                )
                            }
                        }
                    }
                }
    }

    /**
     * Foreground is dropped first, then sessions and bindings are released. Subscriptions are
     * disposed last, so no queued command reaches a destroyed service.
     */
    override fun onDestroy() {
        debug(
            TAG,
            "onDestroy : ${javaClass.simpleName}"
        )

        /**
         * STOP service foreground and remove notification
         */
        stopForeground(true)
        releaseAllSessions()
        sessionDisposables.clear()
        disposables.clear()
        super.onDestroy()
    }

    /**
     * The same LocalBinder is returned regardless of the intent.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards the new configuration to every live session.
        sessions.values.forEach { it.onConfigurationChanged(newConfig) }
    }

    /**
     * Start Command
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // Intents with a null action, or an action other than the two start actions, do nothing.
        if (intent != null && intent.action != null) {
            debug(
                TAG,
                "onStartCommand: action = ${intent.action}"
            )
            when (intent.action) {

                ACTION_START, SERVICE_INTERFACE -> {
                    // Sends every waiting start into the pipeline, which handles each one
                    // synchronously on this thread. The map keeps insertion order and holds one
                    // entry per session id, so a newer start for the same id replaces the older
                    // one.
                    pendingCommands.values.forEach {
                        pipeline.onNext(it)
                    }
                    pendingCommands.clear()
                }
            }
        }

        // The system does not recreate the service after killing it, so no null-intent restart
        // arrives here.
        return START_NOT_STICKY // Important START_NOT_STICKY
    }

    /**
     * Closing the app's task tears down every session and the foreground state before the service
     * stops itself.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        debug(
            TAG,
            "onTaskRemoved"
        )
        releaseAllSessions()
        stopForeground(true)
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }

    /**
     * Always builds a new session and does not consult the sessions map; the START branch checks
     * for duplicates before calling it.
     */
    private fun getOrCreateSession(
        sessionId: Int,
        extras: Bundle?
    ): Session {
        for (factory in sessionFactories) {
            factory.create(this, sessionId, extras)
                ?.let { return it }
        }
        return createSession(sessionId, extras)
    }


    /**
     * Forwards a lifecycle change from LifecycleObserver to every live session.
     */
    private fun dispatchLifecycle(lifecycle: LifecycleState) =
        sessions.values.forEach { it.onLifecycleChanged(lifecycle) }

    /**
     * Counts only connections that have actually connected, not ones that are merely requested.
     */
    private fun hasBoundSessions() = boundMap.values.any { it.bound }

    private fun countBoundSessions() =
        boundMap.values.count { it.bound }

    /**
     * Unbinds every connection, whether connected or only requested, then empties the map.
     */
    private fun clearBoundSessions() {
        boundMap.values.forEach { it.unbind() }
        boundMap.clear()
    }

    /**
     * Matching sessions are released and removed from the session map.
     */
    protected fun releaseSessionsWhere(predicate: (Int, Session) -> Boolean) {
        // filter copies the matching entries first, so releaseSession can remove keys from
        // sessions while the copy is being iterated.
        sessions
            .filter { predicate(it.key, it.value) }
            .keys
            .forEach { releaseSession(it, 0, null) }
    }

    /**
     * 서비스 전경기동 요청
     *
     * 서비스 전경기동 요청 시 기동여부, 활성화 세션 여부에 따라 notification을 수정하거나 서비스를 전경 기동한다.
     *
     * @param id            전경 서비스 시 사용할 Notification 고유의 ID값
     * @param notification  전경 서비스 Notification
     */
    fun requestStartForeground(
        id: Int,
        notification: Notification
    ) {
        // When sessions.containsActivePlayer() reports true, the notification is only posted or
        // updated under id. Otherwise the service itself enters the foreground with it.
        if (sessions.containsActivePlayer()) {
            debug(
                TAG,
                "requestStartForeground - notify notification $id"
            )
            val mNotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            mNotificationManager?.notify(id, notification)
        } else {
            debug(
                TAG,
                "requestStartForeground - startForeground $id"
            )
            startForeground(
                id,
                notification
            )
        }
    }

    /**
     * 서비스 전경기동 해제 요청
     *
     * 서비스 전경기동 해제 요청 시 기동여부, 활성화 세션 여부에 따라 notification을 삭제하거나 서비스를 전경 기동 해제한다.
     *
     * @param id                    전경 서비스 시 사용할 Notification 고유의 ID값
     * @param removeNotification    Notification 삭제 여부(기본값은 `true`)
     */
    fun requestStopForeground(
        id: Int,
        removeNotification: Boolean = true
    ) {
        // Mirrors requestStartForeground: it only cancels notification id while
        // containsActivePlayer reports true; otherwise it leaves the foreground, removing the
        // notification when requested.
        if (sessions.containsActivePlayer()) {
            debug(
                TAG,
                "requestStopForeground - cancel notification $id"
            )
            val mNotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            mNotificationManager?.cancel(id)
        } else {
            debug(
                TAG,
                "requestStopForeground - stopForeground $id"
            )
            stopForeground(removeNotification)
        }
    }

    companion object {
        const val TAG = "PlaybackService"
        /**
         * SERVICE_INTERFACE and ACTION_START are the two actions used to start the service;
         * onStartCommand flushes pending starts only for these.
         */
        const val SERVICE_INTERFACE =
            "com.naver.zentemex.service.PlaybackService"
        private const val ACTION_START =
            "com.naver.zentemex.playbackservice.ACTION_START"
        /**
         * Session id sentinel: stop, message and isSessionRunning treat it as every session, so it
         * cannot be used as a real session id.
         */
        const val ALL_SESSIONS = -2147483537

        /**
         * 전경 구동을 위한 Bundle Key
         *
         * 세션 시작 시 extras에 이 값을 true로 설정하면 서비스를 전경 서비스로 시작한다.
         */
        const val EXTRA_START_FOREGROUND = "MSG_EXTRA_START_FOREGROUND"

        /**
         * 서비스 시작시 기동할 클래스명을 전달하기 위한 Bundle Key
         */
        const val EXTRA_CLASS_NAME = "MSG_EXTRA_CLASS_NAME"
        /**
         * Values of Command.what, selecting the branch in the pipeline subscriber.
         */
        private const val WHAT_START = 1
        private const val WHAT_STOP = 2
        private const val WHAT_MESSAGE = 3

        /**
         * Session Pool
         */
        private var sessions: MutableMap<Int, Session> = mutableMapOf()

        /**
         * Start commands wait here until onStartCommand receives a start action. Keyed by session
         * id, so only the latest start per id is kept.
         */
        private val pendingCommands: MutableMap<Int, Command> = mutableMapOf()

        /**
         * One binding per session id. Entries are removed in releaseSession, clearBoundSessions
         * and the binding path of releaseAllSessions.
         */
        private val boundMap = ConcurrentHashMap<Int, BindingConnection>()

        private val pipeline: PublishSubject<Command> = PublishSubject.create()

        /**
         * Factories are only appended; earlier registrations take precedence in
         * getOrCreateSession.
         */
        private var sessionFactories: MutableList<Session.SessionFactory> = mutableListOf()

        /**
         * Send message to session
         */
        @JvmStatic
        @JvmOverloads
        fun sendMessage(
            context: Context,
            sessionId: Int,
            what: Int,
            extras: Bundle? = null
        ) {
            // Commands are queued on the main thread, where the sessions and their players live, so
            // messages and stops stay in the order they were sent.
            PlayerScheduler.postAsync {
                // The caller's what travels as msg, while Command.what marks the command as a
                // message.
                pipeline.onNext(
                    Command(
                        WeakReference(context),
                        WHAT_MESSAGE,
                        sessionId,
                        msg = what,
                        extra = extras
                    )
                )
            }
        }

        /**
         * for session start
         */
        @JvmStatic
        @JvmOverloads
        fun startSessionWithCallback(
            context: Context,
            sessionId: Int,
            bundle: Bundle? = null,
            callback: CompletionCallback
        ): Runnable = startSessionWithFactory(
            context,
            sessionId,
            CancelToken(),
            bundle,
            callback
        )

        /**
         * Kotlin-only convenience that adapts a lambda to CompletionCallback and returns the same
         * cancel token.
         */
        fun startSessionWithBlock(
            context: Context,
            sessionId: Int,
            bundle: Bundle? = null,
            block: (Int, Exception?) -> Unit
        ) = startSessionWithCallback(
            context,
            sessionId,
            bundle,
            CompletionCallback { id, error -> block(id, error) }
        )

        /**
         * The first call for an id creates a binding and queues the start only after
         * onServiceConnected; later calls for the same id queue it right away. The token is
         * returned at once, so a cancel made before the connection arrives still stops the start.
         */
        @JvmStatic
        @JvmOverloads
        fun bindAndStart(
            context: Context,
            sessionId: Int,
            clazz: Class<*>,
            bundle: Bundle? = null,
            callback: ((Int, Exception?) -> Unit)? = null
        ): Runnable {
            val token = CancelToken()
            // Only the presence of an entry is checked, not whether it is connected. After an
            // entry is removed, the next call creates a new binding.
            if (boundMap[sessionId] == null) {
                BindingConnection(
                    WeakReference(
                        context.applicationContext
                    )
                ).also {
                    boundMap[sessionId] = it
                    // The start is queued only from this success lambda, so it waits for the
                    // connection. The Boolean result of bind is not used.
                    it.bind(
                        clazz
                    ) {
                        startSessionWithFactory(
                            context,
                            sessionId,
                            token,
                            bundle,
                            when (callback) {
                                null -> null
                                else -> asCompletionCallback(
                                    callback
                                )
                            }
                        )
                    }
                }
            } else {
                startSessionWithFactory(
                    context,
                    sessionId,
                    token,
                    bundle,
                    when (callback) {
                        null -> null
                        else -> asCompletionCallback(
                            callback
                        )
                    }
                )
            }
            return token // return always token.
        }

        /**
         * for session stop
         */
        @JvmStatic
        @JvmOverloads
        fun stopSessionWithCallback(
            context: Context,
            sessionId: Int,
            keepAliveMs: Long = 0L,
            extras: Bundle? = null,
            callback: CompletionCallback
        ) {
            // Same STOP command as stopSession, but it takes a CompletionCallback directly.
            PlayerScheduler.postAsync {
                pipeline.onNext(
                    Command(
                        WeakReference(context),
                        WHAT_STOP,
                        sessionId,
                        keepAliveMs,
                        extra = extras,
                        callback = callback
                    )
                )
            }
        }

        @JvmStatic
        @JvmOverloads
        fun stopSession(
            context: Context,
            sessionId: Int,
            keepAliveMs: Long = 0L,
            extras: Bundle? = null,
            callback: ((Int, Exception?) -> Unit)? = null
        ) {
            PlayerScheduler.postAsync { // on the main thread, where the sessions and their players live
                pipeline.onNext(
                    Command(
                        WeakReference(context),
                        WHAT_STOP,
                        sessionId,
                        keepAliveMs,
                        extra = extras,
                        callback = when (callback) {
                            null -> null
                            else -> asCompletionCallback(
                                callback
                            )
                        }
                    )
                )
            }
        }

        /**
         * Uses the ALL_SESSIONS sentinel, so the pipeline runs releaseAllSessions.
         */
        @JvmStatic
        fun stopAllSessions(context: Context) = stopSession(
            context,
            ALL_SESSIONS
        )

        /**
         * Reads the static session map directly rather than going through the pipeline.
         */
        fun anySession(predicate: (Session) -> Boolean): Boolean =
            sessions.values.any(predicate)

        /**
         * query session status.
         */
        @JvmStatic
        @JvmOverloads
        fun isSessionRunning(sessionId: Int = ALL_SESSIONS) = when (sessionId) {
            // With the default sentinel, it reports whether any session exists.
            ALL_SESSIONS -> sessions.isNotEmpty()
            else         -> sessions.containsKey(sessionId)
        }

        /**
         * Open Interface For PlaybackService !!
         */
        fun registerSessionFactory(sessionFactory: Session.SessionFactory) {
            sessionFactories.add(sessionFactory)
        }

        /**
         * for session message
         */
        @JvmStatic
        @JvmOverloads
        fun sendMessageToAll(
            context: Context,
            what: Int,
            extras: Bundle? = null
        ) = sendMessage(
            context,
            ALL_SESSIONS,
            what,
            extras
        )

        /**
         * Internal access to the shared state for other code in the module.
         */
        internal fun hasSession(sessionId: Int) = sessions.containsKey(sessionId)

        internal fun getCommandSubject(): PublishSubject<Command> = pipeline

        internal fun getBoundSessions(): MutableMap<Int, BindingConnection> = boundMap

        internal fun hasBoundSessions() = boundMap.values.any { it.bound }

        internal fun wrapCallbackOf(block: (Int, Exception?) -> Unit) = asCompletionCallback(block)

        internal fun enqueueCommandFor(context: Context, sessionId: Int, cancelToken: CancelToken, extras: Bundle?, callback: CompletionCallback?) =
            startSessionWithFactory(context, sessionId, cancelToken, extras, callback)

        /**
         * Wraps a Kotlin lambda so it can travel in Command.callback.
         */
        private fun asCompletionCallback(
            block: (Int, Exception?) -> Unit
        ): CompletionCallback = CompletionCallback { sessionId, error ->
            block(
                sessionId,
                error
            )
        }

        /**
         * Records the START command under the session id, then starts the service. The command
         * runs only after onStartCommand forwards it to the pipeline. The cancel token passed in
         * is returned unchanged.
         */
        private fun startSessionWithFactory(
            context: Context,
            sessionId: Int,
            cancelable: CancelToken,
            bundle: Bundle? = null,
            callback: CompletionCallback? = null
        ): Runnable {
            pendingCommands[sessionId] =
                Command(
                    WeakReference(context),
                    WHAT_START,
                    sessionId,
                    extra = bundle,
                    callback = callback,
                    cancelable = cancelable
                )
            // intents to start the service by action
            val intent =
                Intent(SERVICE_INTERFACE).setPackage(context.packageName)
            val actionStartIntent =
                Intent(ACTION_START).setPackage(context.packageName)
            // A non-empty EXTRA_CLASS_NAME makes both intents target that class in the caller's
            // package. An empty value keeps action-only resolution within the package.
            bundle?.getString(EXTRA_CLASS_NAME)?.let {
                if (it.isNotEmpty()) {
                    intent.setClassName(
                        context,
                        it
                    )
                    actionStartIntent.setClassName(
                        context,
                        it
                    )
                }
            }
            // getBoolean returns false when the key is absent, so foreground start is opt-in.
            val isForeground = bundle?.getBoolean(EXTRA_START_FOREGROUND) ?: false
            // The ACTION_START intent is tried only when starting with SERVICE_INTERFACE reports
            // false.
            val started = when {
                isForeground -> context.startForegroundServiceSafe(intent) ||
                                        context.startForegroundServiceSafe(actionStartIntent)
                else         -> context.startServiceSafe(intent) ||
                                        context.startServiceSafe(actionStartIntent)
            }
            // If neither intent starts a service, the command is dropped from pendingCommands and
            // the error is reported.
            if (!started) {
                // Removing the entry keeps a later onStartCommand from running a start whose
                // failure was already reported.
                pendingCommands.remove(sessionId)
                callback?.onComplete(
                    sessionId,
                    IllegalStateException(
                        "`${SERVICE_INTERFACE}` is not declared in AndroidManifest!"
                    )
                )
            }
            return cancelable
        }
    }
}
