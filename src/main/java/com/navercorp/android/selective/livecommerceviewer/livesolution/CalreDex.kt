/*
 * Forwards each shopping-live viewer call to CalreDexViewerSdkManager, adding checks only in
 * start. start first initializes the manager with the application, logs the request, and rejects
 * an empty broadcast URL with a toast and an error log. It then picks the UI configs and opens the
 * viewer activity. The other functions are single-line delegations for notices, switching
 * broadcasts, showing the full viewer and finishing.
 */
package com.navercorp.android.selective.livecommerceviewer.livesolution

import android.app.Application
import android.content.Context
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerNaverUiConfigs
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigs
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigs
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ToastHelper
import com.naver.zentemex.logger.Logger2

/**
 * 쇼핑라이브 창을 열거나 닫는다.
 */
object CalreDex {

    /**
     * The simple class name serves as the Logger2 tag for both log calls in start.
     */
    private val TAG = CalreDex::class.java.simpleName

    fun start(
        context: Context,
        broadcastUrl: String,
        application: Application,
        configs: CalreDexViewerSdkConfigs,
        uiConfigs: CalreDexViewerSdkUiConfigs? = null
    ) {
        // init runs before the URL check, so the manager is initialized even when start returns
        // early for an empty URL.
        CalreDexViewerSdkManager.init(application)
        Logger2.info(TAG, "CalreDex > 라이브 솔루션 시작 ==========> start() : broadcastUrl = $broadcastUrl, application = $application")
        // Only a zero-length string is rejected here; a blank URL such as " " passes this check
        // and reaches startWithActivity.
        if(broadcastUrl.isEmpty()) {
            ToastHelper.showResourceMessage(ResourceIds.string.invalid_broadcast_url)
            Logger2.error(TAG, "CalreDex > start() : error, broadcastUrl=$broadcastUrl, ${ResourceUtil.getResourceString(
                ResourceIds.string.invalid_broadcast_url)}")
            // Returning here means startWithActivity is never called, so no viewer activity is
            // opened for an empty URL.
            return
        }
        if (uiConfigs == null) {
            // With no uiConfigs given, the default is picked by the configs type:
            // CalreDexSolutionConfigs gets CalreDexSolutionUiConfigs, and every other
            // configs gets CalreDexViewerNaverUiConfigs.
            if (configs is CalreDexSolutionConfigs) {
                CalreDexViewerSdkManager.startWithActivity(context, broadcastUrl, application, configs, CalreDexSolutionUiConfigs())
            }
            else {
                CalreDexViewerSdkManager.startWithActivity(context, broadcastUrl, application, configs, CalreDexViewerNaverUiConfigs())
            }
        }
        else {
            // Caller-supplied uiConfigs are used as given, whatever the type of configs.
            CalreDexViewerSdkManager.startWithActivity(context, broadcastUrl, application, configs, uiConfigs)
        }
    }

    fun showNotice(
        message: String,
        imageURL: String? = null,
        landingURL: String? = null,
    ) {
        // imageURL and landingURL default to null and are passed to the manager unchanged.
        CalreDexViewerSdkManager.showExternalNotice(message, imageURL, landingURL)
    }

    fun changeBroadCast(broadCastUrl: String) {
        CalreDexViewerSdkManager.changeLive(broadCastUrl)
    }

    fun showCalreDexFullViewer(
        context: Context
    ){
        // The second argument is always false, so callers of this function cannot set it.
        CalreDexViewerSdkManager.showCalreDexFullViewer(context, false)
    }

    fun finishCalreDexViewer(context: Context, requestServiceForLog: String) {
        // This calls the same manager method as finishCalreDexViewerPip, so both functions
        // behave identically.
        CalreDexViewerSdkManager.finishCalreDexViewerPip(context, requestServiceForLog)
    }

    fun finishCalreDexViewerPip(context: Context, requestServiceForLog: String) {
        CalreDexViewerSdkManager.finishCalreDexViewerPip(context, requestServiceForLog)
    }
}
