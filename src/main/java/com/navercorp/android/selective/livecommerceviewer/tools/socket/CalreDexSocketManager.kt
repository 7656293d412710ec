/*
 * Opens a socket.io session for one live and turns its JSON events into calls on
 * LiveSocketCallback objects on the main thread. connect either uses a known address or first
 * fetches one from the repository, and every new connect drops the previous socket. Each event is
 * parsed with Gson and skipped while a mode in pollingModes already supplies the same data, so
 * updatePollingModes has to follow the running pollings. Closes, connect errors and failed address
 * lookups all end in onConnectionClosed, while disconnect and release close quietly.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.socket

import android.net.Network
import a6.CalreDexReplyChatSocketResult
import a6.CalreDexViewerLiveChatListResult
import app.live.CalreDexSessionIoBroadcastResult
import app.live.RealTimeStatusResult
import app.live.SessionIoNoticeResult
import com.google.gson.Gson
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionDataResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexSessionIoPromotionWinnerDataResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.HlsUrlInfo
import com.navercorp.android.selective.livecommerceviewer.data.live.model.CalreDexViewerSocketGroupLiveCountResult
import com.navercorp.android.selective.livecommerceviewer.data.live.model.CalreDexViewerSocketGroupLiveInfoResult
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallback
import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingMode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.socket.client.IO
import io.socket.client.Socket
import repository.CalreDexViewerRemoteRepository

/**
 * The live's socket.io session. Its address comes from `v1/broadcast/{id}/auth`; its events go to
 * the [LiveSocketCallback]s on the main thread, except those a running polling already delivers.
 * A closed or failed connection is told to the callbacks, so polling takes over.
 */
class CalreDexSocketManager(
    private val liveId: Long,
    private val statUniqueId: String?,
    private val disposables: CompositeDisposable
) : NetworkCallback {
    /** The session address of the last auth answer; null until then. */
    var socketUrl: String? = null
        private set

    private val repository by lazy { CalreDexViewerRemoteRepository() }
    private val gson = Gson()
    /**
     * The current session. It is null before connect and after disconnect, and then onAvailable
     * does nothing.
     */
    private var socket: Socket? = null
    /**
     * This is a supplier rather than a list: it is called inside each main-thread delivery, so the
     * list in force when the event is delivered gets it.
     */
    private var callbacks: () -> List<LiveSocketCallback> = { emptyList() }
    private var pollingModes: List<PollingMode> = emptyList()

    /** Opens the session at [url]; without one, asks the auth API for the address first. */
    fun connect(url: String?) {
        if (url == null) {
            // Without a stat id no address can be requested, so the callbacks are told the session
            // closed instead.
            val id = statUniqueId ?: return notifyClosed()
            // A missing url in the answer and a failed request both end as a closed session. A url
            // that is found calls connect again with it, which takes the branch below.
            disposables.add(repository.getSessionIo(liveId, id).subscribe({ result ->
                result.url?.let { connect(it) } ?: notifyClosed()
            }, { notifyClosed() }))
            return
        }
        // Drops any earlier socket first, with its listeners removed, so the old socket's events
        // and its close no longer reach the callbacks.
        disconnect()
        socketUrl = url
        socket = IO.socket(url).apply {
            on(Socket.EVENT_CONNECT) {
                // Reports the connection for the stat id; the result and any error are ignored.
                statUniqueId?.let { id -> disposables.add(repository.notifySessionConnected(liveId, id).subscribe({}, {})) }
            }
            // A drop from the server or the network tells the callbacks. A disconnect made by this
            // class removes the listeners first and stays silent.
            on(Socket.EVENT_DISCONNECT) { notifyClosed() }
            on(Socket.EVENT_CONNECT_ERROR) { notifyClosed() }
            on(EVENT_BROADCAST) { args ->
                dispatch(args, CalreDexSessionIoBroadcastResult::class.java, PollingMode.LIVE_INFO) { onLiveInfoUpdated(it) }
            }
            on(EVENT_PLAYBACK) { args ->
                dispatch(args, HlsUrlInfo::class.java, PollingMode.LIVE_INFO) { onUserProfileChanged(it) }
            }
            on(EVENT_GROUP_LIVE) { args ->
                dispatch(args, CalreDexViewerSocketGroupLiveInfoResult::class.java, PollingMode.LIVE_GROUP_INFO) {
                    onLiveResultReceived(it)
                }
            }
            on(EVENT_GROUP_LIVE_COUNT) { args ->
                dispatch(args, CalreDexViewerSocketGroupLiveCountResult::class.java, PollingMode.LIVE_GROUP_COUNT) { onStartResultReceived(it) }
            }
            // A null mode means no polling carries this event, so it is always delivered.
            on(EVENT_REAL_TIME_STATUS) { args -> dispatch(args, RealTimeStatusResult::class.java, null) { onRealTimeStatus(it) } }
            on(EVENT_CHAT) { args -> dispatch(args, CalreDexViewerLiveChatListResult::class.java, PollingMode.LIVE_CHAT) { onEventReceived(it) } }
            on(EVENT_CHAT_NOTICE) { args -> dispatch(args, ChatMessage::class.java, PollingMode.LIVE_CHAT) { onChatNotice(it.nnid, it.message) } }
            on(EVENT_CHAT_BLOCKED) { args -> dispatch(args, ChatMessage::class.java, PollingMode.LIVE_CHAT) { onChatBlocked(it.nnid, it.message) } }
            on(EVENT_CHAT_DELETED) { args -> dispatch(args, ChatMessage::class.java, PollingMode.LIVE_CHAT) { onChatDeleted(it.nnid, it.message) } }
            on(EVENT_REPLY_CHAT) { args -> dispatch(args, CalreDexReplyChatSocketResult::class.java, null) { onReplyChat(it) } }
            // The payload is parsed as a bare number: 42 becomes onViewerCountChanged(42).
            on(EVENT_VIEWER_COUNT) { args -> dispatch(args, Long::class.java, null) { onViewerCountChanged(it) } }
            on(EVENT_LIKE_COUNT) { args -> dispatch(args, Long::class.java, null) { onLikeCountChanged(it) } }
            on(EVENT_PRODUCT) { args -> dispatch(args, CalreDexPromotionDataResult::class.java, null) { onProductChanged(it) } }
            on(EVENT_PROMOTION_WINNER) { args ->
                dispatch(args, CalreDexSessionIoPromotionWinnerDataResult::class.java, null) { onPromotionResult(it) }
            }
            on(EVENT_SESSION_ERROR) { args -> dispatch(args, SessionIoNoticeResult::class.java, null) { onSessionError(it) } }
            on(EVENT_SESSION_CLOSED) { args -> dispatch(args, SessionIoNoticeResult::class.java, null) { onSessionClosed(it) } }
            connect()
        }
    }

    /** [callbacks] is asked at each event, so a view model made after the session opened gets the next ones. */
    fun setSocketCallbacks(callbacks: () -> List<LiveSocketCallback>) {
        this.callbacks = callbacks
    }

    /** Events that the running [modes] deliver are skipped; an ended live closes the session. */
    fun updatePollingModes(modes: List<PollingMode>, status: BroadcastStatus?) {
        pollingModes = modes
        // A null status leaves the session open; only an ended live closes it.
        if (status?.isEnded() == true) disconnect()
    }

    /** Closes the session without telling the callbacks; [connect] opens it again. */
    fun disconnect() {
        // off comes before disconnect, so the disconnect listener is already gone and notifyClosed
        // is not called.
        socket?.off()
        socket?.disconnect()
        socket = null
    }

    fun release() {
        disconnect()
        // The emptied supplier also mutes deliveries already queued on the main thread, because
        // they read callbacks when they run.
        callbacks = { emptyList() }
    }

    override fun onAvailable(network: Network?) {
        // Only reconnects a session that exists and is down; after disconnect or release the
        // socket is null and nothing happens.
        socket?.takeUnless { it.connected() }?.connect()
    }

    /** [mode] is the polling that delivers the event too (null: none does). */
    private fun <T> dispatch(args: Array<out Any?>, type: Class<T>, mode: PollingMode?, event: LiveSocketCallback.(T) -> Unit) {
        // Example: with LIVE_CHAT among the modes, chat, chatNotice, chatBlocked and chatDeleted
        // are dropped, while replyChat still arrives.
        if (mode in pollingModes) return
        // The first argument is turned into a string and parsed as JSON. If there is no argument,
        // or the payload does not parse, the event is dropped silently.
        val result = runCatching { gson.fromJson(args.firstOrNull()?.toString(), type) }.getOrNull() ?: return
        // Parsing runs on the socket's thread; only the callback calls move to the main thread.
        AndroidSchedulers.mainThread().scheduleDirect { callbacks().forEach { it.event(result) } }
    }

    private fun notifyClosed() {
        AndroidSchedulers.mainThread().scheduleDirect { callbacks().forEach { it.onConnectionClosed() } }
    }

    /** A chat event's user and message, which the chat notice, blocked and deleted callbacks take. */
    private class ChatMessage(val nnid: Long?, val message: String?)

    private companion object {
        const val EVENT_BROADCAST = "broadcast"
        const val EVENT_PLAYBACK = "playback"
        const val EVENT_GROUP_LIVE = "groupLive"
        const val EVENT_GROUP_LIVE_COUNT = "groupLiveCount"
        const val EVENT_REAL_TIME_STATUS = "realTimeStatus"
        const val EVENT_CHAT = "chat"
        const val EVENT_CHAT_NOTICE = "chatNotice"
        const val EVENT_CHAT_BLOCKED = "chatBlocked"
        const val EVENT_CHAT_DELETED = "chatDeleted"
        const val EVENT_REPLY_CHAT = "replyChat"
        const val EVENT_VIEWER_COUNT = "viewerCount"
        const val EVENT_LIKE_COUNT = "likeCount"
        const val EVENT_PRODUCT = "product"
        const val EVENT_PROMOTION_WINNER = "promotionWinner"
        const val EVENT_SESSION_ERROR = "sessionError"
        const val EVENT_SESSION_CLOSED = "sessionClosed"
    }
}
