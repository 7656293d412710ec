package com.naver.zentemex.service.session

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.service.BaseSession
import com.naver.zentemex.service.PlaybackService
import com.naver.zentemex.service.addTo
import com.naver.zentemex.service.getActionName
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables

/**
 * [BackgroundSession]은 백그라운드 재생을 위한 [PlaybackService.Session] 생성 및 노티피케이션 관리를 목표로 제작되었습니다.
 * 즉, 해당 클래스를 상속하는 서브 클래스들은, 언제 "백그라운드 재생"이 실행되었는지 고려하지 않아도 됩니다.
 * 다만, "어떻게" 백그라운드 재생에 대한 노티피케이션을 구축할 것인지에 대해 고려해야 합니다.
 *
 * [BackgroundSession]을 상속한 클래스를 이용해서, 커스텀한 백그라운드 재생 세션 구현이 가능하도록 합니다.
 *
 * 해당 객체를 상속한 클래스에서는 [notificationInfo]를 구현하여 노티피케이션을 구축합니다.
 */
abstract class BackgroundSession(
    service: PlaybackService,
    sessionId: Int,
    notificationId: Int
) : BaseSession(service, sessionId, notificationId) {
    /**
     * 해당 클래스가 사용할 Action의 집합 및 Notification에 대한 정보를 가지고,
     * Notification 구축에 대한 세부사항을 구현한 클래스입니다.
     */
    data class NotificationInfo(
        val id: Int,
        val notification: Notification,
        val actions: List<PlaybackService.Session.Action>
    )

    /**
     * Holds the receiver unregistration; cleared on focus loss so each gain registers at most
     * once.
     */
    private val disposables = CompositeDisposable()

    protected abstract val notificationInfo: BackgroundSession.NotificationInfo?

    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            if (intent == null) {
                return
            }
            // 999 is the default used when the extra is missing; such broadcasts are logged and
            // then dropped.
            val actionType = intent.getIntExtra(
                "__ACTION_TYPE__",
                999
            )
            Logger2.logBroadcast(
                TAG,
                "Action Broadcast: ${intent.action} type=${getActionName(actionType)}"
            )
            // Logging happens first so unknown broadcasts are still visible in the log.
            if (actionType == 999) return
            this@BackgroundSession.onActionReceived(actionType)
        }
    }

    /**
     * Focus의 Gain이 이루어졌을 때 발생합니다.
     * 즉, [PlaybackService.Session]들 중 하나로 [player]의 owner가 이전이 이루어지고,
     * 그렇게 먼저 등록한, [BackgroundSession]이 owner를 부여받았을 때입니다.
     */
    override fun onGotFocus(player: Player) {
        super.onGotFocus(player)
        Logger2.log(TAG, "onGotFocus")
        // Action Receiver 등록 및 Foreground 알림 표시
        registerActionReceiver()
    }

    /**
     * Focus가 상실되었을 때 발생합니다.
     * 즉, [player]의 owner가 다른 곳으로 이전하는 시점에 발생합니다.
     */
    override fun onLostFocus(player: Player) {
        super.onLostFocus(player)
        Logger2.log(TAG, "onLostFocus")
        // 등록된 Action Receiver 해제
        disposables.clear()

        // The service is only stopped when this session put it in the foreground.
        if (isForeground()) {
            stopSelf()
        }
    }

    /**
     * Defaults to the current foreground id; a null id cancels nothing, and failures from the
     * notification manager are swallowed.
     */
    @JvmOverloads
    protected fun cancelNotification(notificationId: Int? = foregroundId) {
        notificationId?.run {
            runCatching {
                NotificationManagerCompat.from(context).cancel(this)
            }
        }
    }

    /**
     * [NotificationCompat.Builder]의 구축 결과물을 리턴합니다.
     * 별도의 커스텀을 원한다면, 해당 함수를 이용해, 사용자가 생성하면 됩니다.
     * 여기서 주의할 점은, [NotificationCompat.Builder] 구축 시, 별도의 Icon Resource(Foreground)가 필요하므로,
     * smallIcon파라미터에, R.drawable 리소스를 지정해 주시기 바랍니다.
     */
    protected fun createDefaultNotification(
        channelId: String,
        channelName: String,
        smallIcon: Int,
        actions: List<PlaybackService.Session.Action> = emptyList(),
        customizer: ((NotificationCompat.Builder) -> Unit)? = null
    ): Notification {

        // 사용자가 b/g세션을 위한 채널 생성을 진행하지 않았다면, 해당 채널의 생성을 여기서 수행합니다.
        createNotificationChannel(channelId, channelName)

        // The channel must exist before this builder is used on Android O and later, which the
        // call above ensures.
        val notificationBuilder = NotificationCompat.Builder(service, channelId)
        val mediaStyle = MediaStyle()

        notificationBuilder.setStyle(mediaStyle)
        // The title is set only when player, media, meta and title are all non-null; otherwise the
        // notification has no title.
        activePlayer?.run {
            media?.run { mediaMeta?.run { title?.run { notificationBuilder.setContentTitle(this) } } }
        }

        notificationBuilder.setSmallIcon(smallIcon)

        // 알림의 시각 표시를 비활성화합니다.
        notificationBuilder.setShowWhen(false)
        notificationBuilder.setWhen(0L)

        // These are indexes into actions, so their order must match the order actions are added to
        // the builder.
        val compactViewVisibleActions = arrayListOf<Int>()
        // 사용자가 지정한 Action을 알림에 추가합니다.
        actions.forEachIndexed { index, action ->
            action.addTo(notificationBuilder)
            if (action.isShowInCompactView) {
                compactViewVisibleActions.add(index)
            }
        }

        // Only PLAYING makes the notification ongoing with a running chronometer; every other
        // state, including a null player, leaves it dismissible.
        when (activePlayer?.state) {
            Player.PlayerState.PLAYING -> {
                notificationBuilder.setUsesChronometer(true)
                notificationBuilder.setOngoing(true)
            }

            else -> {
                notificationBuilder.setUsesChronometer(false)
                notificationBuilder.setOngoing(false)
            }
        }

        // For example, with three actions where only the first and third are compact-visible, this
        // passes 0 and 2.
        mediaStyle.setShowActionsInCompactView(*compactViewVisibleActions.toIntArray())

        // 마지막으로, 사용자가 지정한 방식(커스터마이징)으로 Notification을 설정합니다.
        customizer?.invoke(notificationBuilder)

        // The customizer runs last, so it can override any setting above.
        return notificationBuilder.build()
    }

    /**
     * 현재 [notificationInfo]를 기준으로 알림을 갱신합니다.
     * 알림 id가 달라진 경우, 기존 알림을 취소하고 새 알림으로 Foreground를 다시 시작합니다.
     */
    @JvmOverloads
    protected fun invalidateNotification(reason: String = "") {
        Logger2.log(TAG, "invalidateNotification: `$reason`")
        // Nothing happens unless the session is in the foreground and notificationInfo is
        // available.
        val id = foregroundId ?: return
        val info = notificationInfo ?: return
        // When the id changes, the old notification is cancelled and the foreground restarted
        // under the new id; otherwise the same id is re-notified in place.
        if (id != info.id) {
            cancelNotification(id)
            this.stopForeground()
            this.startForeground(
                info.id,
                info.notification
            )
        } else {
            this.updateNotification(info.notification)
        }
    }

    /**
     * type is the __ACTION_TYPE__ extra; the default does nothing.
     */
    protected open fun onActionReceived(type: Int) = Unit

    protected fun registerActionReceiver() {
        // Without notificationInfo neither the receiver nor the foreground is set up.
        val info = notificationInfo ?: return

        // Registration Action Receiver
        if (info.actions.isNotEmpty()) {
            val filter = IntentFilter().apply {
                info.actions.forEach {
                    // The filter action name is built from the action's class name and title,
                    // so broadcasts must use the same form.
                    addAction("ACTION_${it.javaClass.canonicalName}.${it.title}")
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(actionReceiver, filter)
            }

            // Unregistration is queued only when the receiver was registered, so clear never
            // unregisters a receiver that was not registered.
            disposables.add(Disposables.fromAction {
                context.unregisterReceiver(actionReceiver)
            })
        }

        // Foreground Settle
        startForeground(
            info.id,
            info.notification
        )
    }

    protected fun updateNotification(notification: Notification) {
        // Updates are skipped unless a foreground id exists.
        val id = foregroundId ?: return
        runCatching {
            NotificationManagerCompat.from(context).notify(id, notification)
        }
    }

    /**
     * 세션 해제 시 표시 중인 [Notification]을 취소합니다.
     */
    override fun release4(
        deviceId: Long,
        bundle: Bundle?
    ) {
        // The notification is cancelled before the base release runs, while foregroundId is still
        // available.
        cancelNotification()

        super.release4(
            deviceId,
            bundle
        )
    }

    /**
     * Overrides must call super so the notification follows the player state.
     */
    @CallSuper
    override fun onStateChanged(state: Player.PlayerState) {
        invalidateNotification("onStateChanged")
    }

    companion object {
        /**
         * [BackgroundSession] 클래스 전용 [TAG]
         */
        private const val TAG = "BackgroundSession"

        /**
         * Android O 버전 이상에서 Notification Channel이 없다면 생성합니다.
         * [name]을 생략하면 [channelId]를 채널명으로 사용합니다.
         */
        @JvmOverloads
        @JvmStatic
        fun createNotificationChannel(channelId: String, name: String = channelId) {
            // Android O 미만에서는 Notification Channel이 없으므로 생성하지 않습니다.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The context comes from Player.player, so this works without a session
                // instance.
                val notificationManager =
                    Player.player.context.getSystemService(Context.NOTIFICATION_SERVICE)
                        .let { it as? NotificationManager } ?: return

                // 같은 id의 채널이 이미 있다면 생성하지 않습니다.
                if (notificationManager.notificationChannels?.find { it.id == channelId } != null) {
                    // Existing channels are left unchanged, so a later name or importance is
                    // ignored.
                    return
                }

                // Low importance keeps the playback notification silent.
                val notificationChannel = NotificationChannel(
                    channelId,
                    name,
                    NotificationManager.IMPORTANCE_LOW
                )
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }
}
