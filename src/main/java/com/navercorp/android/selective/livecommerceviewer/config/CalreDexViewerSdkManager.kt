/*
 * A process-wide singleton that starts the viewer and lets the host app steer it afterwards.
 * startWithActivity stores the application context and installs the player. It then sets up the
 * config and UI-config managers, records the request and opens the root Activity. The root
 * Activity reports when it is created and destroyed, and rootRef holds it weakly so a finished
 * Activity can be collected. changeLive, showCalreDexFullViewer and finishCalreDexViewerPip act on
 * the viewer only while that reference is live, and one root is tracked at a time.
 */
package com.navercorp.android.selective.livecommerceviewer.config

import android.app.Application
import android.content.Context
import app.event2.EventBus
import app.event2.ViewerEvents
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.service.PlaybackService
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ShowExternalNoticeInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.CalreDexViewerRootActivity
import com.navercorp.android.selective.livecommerceviewer.zentemex.CalreDexPlayerConfig
import com.navercorp.android.selective.livecommerceviewer.zentemex.background.CalreDexViewerPipSession
import java.lang.ref.WeakReference

/**
 * 뷰어 SDK 의 시작점. 설정을 받아 뷰어 화면을 열고, 열린 뷰어를 서비스 앱에서 제어한다.
 */
object CalreDexViewerSdkManager {

    private val TAG = CalreDexViewerSdkManager::class.java.simpleName

    /**
     * OS PiP 의 재생/일시정지 버튼을 서비스 앱에 알린다.
     */
    interface CalreDexViewerEventListener {
        fun onClickOsPipPauseBtn()
        fun onClickOsPipPlayBtn()
        fun onOsPipModeChanged(isPipMode: Boolean)
        fun onOsPipSuccess()
        fun onClickInAppPipCloseBtn()
        fun onClickInAppPipPauseBtn()
        fun onClickInAppPipPlayBtn()
        fun onInAppPipModeChanged(isPipMode: Boolean, transToOsPip: Boolean)
        fun onMoveInAppPip()
        fun onInAppPipBackPressed()
    }

    /**
     * Null until init runs; it holds the application context, not an Activity, so keeping it in a
     * singleton keeps no screen alive.
     */
    private var appContext: Context? = null

    /**
     * The JvmName gives the property getter its own JVM name, so it doesn't clash with the
     * explicit getApplicationContext() below.
     */
    @get:JvmName("applicationContextValue")
    val applicationContext: Context?
        get() = appContext

    /** Set by the service app once it has initialised its product module. */
    @JvmStatic
    var isInitializedProductModule = false

    var viewerEventListener: CalreDexViewerEventListener? = null

    private var rootRef: WeakReference<CalreDexViewerRootActivity>? = null

    @JvmStatic
    fun getApplicationContext(): Context? = appContext

    /**
     * The var's getter already takes the JVM name getViewerEventListener, so this function is
     * renamed to avoid the clash.
     */
    @JvmName("viewerEventListener")
    fun getViewerEventListener(): CalreDexViewerEventListener? = viewerEventListener

    /** Keeps the application context that toasts, resources and preferences read, and installs the player. */
    fun init(application: Application) {
        appContext = application.applicationContext
        Player.install(CalreDexPlayerConfig(application))
    }

    /**
     * Each call runs init and both manager inits again, so a second start reinstalls the player
     * and resets the UI manager's custom config to its default before the new request is stored
     * and shown.
     */
    fun startWithActivity(
        context: Context,
        broadcastUrl: String,
        application: Application,
        configs: CalreDexViewerSdkConfigs,
        uiConfigs: CalreDexViewerSdkUiConfigs
    ) {
        init(application)
        CalreDexViewerSdkConfigsManager.init(application, configs)
        CalreDexViewerSdkUiConfigsManager.init(uiConfigs)
        val requestInfo = CalreDexViewerRequestInfo(broadcastUrl)
        CalreDexViewerSdkConfigsManager.setViewerRequestInfo(requestInfo)
        Logger2.info(TAG, "startWithActivity() : ${requestInfo.toLogString()}, ${configs.toSdkConfigInfoString()}")
        CalreDexViewerRootActivity.show(context, requestInfo)
    }

    /** The root Activity registers itself while it lives, so the service app can reach it. */
    internal fun onRootCreated(root: CalreDexViewerRootActivity) {
        // Replaces any earlier root; the broadcast id comes from the request stored by
        // startWithActivity, and nothing is reported if none is stored.
        rootRef = WeakReference(root)
        CalreDexViewerSdkConfigsManager.getViewerRequestInfo()?.let { CalreDexViewerSdkConfigsManager.onLiveSolutionViewerStarted(it.broadcastId) }
    }

    internal fun onRootDestroyed(root: CalreDexViewerRootActivity) {
        // Identity check: a stale root destroyed after a newer one registered must not clear the
        // newer reference or report a finish.
        if (rootRef?.get() === root) {
            rootRef = null
            CalreDexViewerSdkConfigsManager.onLiveSolutionViewerFinished(CalreDexViewerSdkConfigsManager.liveInfoResult?.status)
        }
    }

    fun showExternalNotice(message: String, imageURL: String?, landingURL: String?) {
        val liveId = CalreDexViewerSdkConfigsManager.getViewerRequestInfo()?.liveId
        EventBus.post(ViewerEvents.ShowExternalNoticeEvent(ShowExternalNoticeInfo(liveId, message, imageURL, landingURL)))
    }

    fun changeLive(broadcastUrl: String) {
        // With no live root there is nothing to switch, so the call is dropped.
        val root = rootRef?.get() ?: return
        val requestInfo = CalreDexViewerRequestInfo(broadcastUrl)
        if (root.isValidForChangeLive(requestInfo)) {
            // The previous id is read before root.changeLive runs; it is 0 when no request is
            // stored.
            val previousId = CalreDexViewerSdkConfigsManager.getViewerRequestInfo()?.broadcastId ?: 0L
            root.changeLive(requestInfo)
            CalreDexViewerSdkConfigsManager.onLiveSolutionBroadcastChanged(previousId, requestInfo.broadcastId)
        }
    }

    fun showCalreDexFullViewer(context: Context, scrollCheck: Boolean) {
        Logger2.info(TAG, "showCalreDexFullViewer() : scrollCheck=$scrollCheck")
        // A live root is brought back to the front; otherwise an overlay-hide event is posted.
        // scrollCheck is only logged.
        if (rootRef?.get() != null) {
            CalreDexViewerRootActivity.bringToFront(context)
        } else {
            EventBus.post(ViewerEvents.HideOverlayEvent())
        }
    }

    fun finishCalreDexViewerPip(context: Context, requestServiceForLog: String) {
        Logger2.info(TAG, "finishCalreDexViewerPip() : requestService=$requestServiceForLog, context=$context")
        // Stops the PiP playback session first, then finishes the root if it still exists; with no
        // root only the session is stopped.
        PlaybackService.stopSession(context, CalreDexViewerPipSession.SESSION_TYPE)
        rootRef?.get()?.finish()
    }
}
