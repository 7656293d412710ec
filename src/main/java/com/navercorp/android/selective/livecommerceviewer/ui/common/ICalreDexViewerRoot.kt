/*
 * Defines the shared lifecycle of a viewer root. initialize sets up the SDK configs and registers
 * the network callback, and onRootDestroy undoes both, so calls should pair one with the other.
 * changeLive is left to implementers and can be guarded by isValidForChangeLive. Teardown also
 * clears the event logs, and it resets the remote logging user and the PiP back info only when
 * overlay PiP is not running.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.content.Context
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager.BasePipManager
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.OverlayPipBackInfoHolder
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallbackHelper
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ToastHelper
import com.naver.zentemex.logger.Logger2
import app.log.nelo.NeloLogFacade
import app.resources.ResourceIds

interface ICalreDexViewerRoot {

    companion object RootTagHolder {
        /**
         * The tag is the simple class name of CalreDexViewerRootActivity, and every implementation
         * shares it for logging.
         */
        val TAG: String = CalreDexViewerRootActivity::class.java.simpleName
    }

    fun initialize(context: Context) {
        CalreDexViewerSdkConfigsManager.init(context)
        NetworkCallbackHelper.register()
    }

    fun isValidForChangeLive(viewerInfo: CalreDexViewerRequestInfo): Boolean {
        val url = viewerInfo.viewerUrl
        // A URL made only of whitespace is not empty but is blank, so it fails this check. For
        // example, " " logs an error and shows the invalid-URL toast before the method returns
        // false.
        if (url.isNotEmpty() && url.isNotBlank()) return true
        Logger2.error(TAG, "ICalreDexViewerRoot > isValidForChangeLive() > url:$url")
        ToastHelper.showResourceMessage(ResourceIds.IdsPrimary.invalidLiveUrlMessage)
        return false
    }

    fun changeLive(viewerInfo: CalreDexViewerRequestInfo)

    fun onRootDestroy() {
        CalreDexViewerSdkConfigsManager.finish()
        NetworkCallbackHelper.release()
        EventLogger.clear()

        // Keep the logging session alive while the overlay PiP is still running
        if (BasePipManager.isPipSupported() && BasePipManager.isPipActive()) {
            Logger2.info(TAG, "ICalreDexViewerRoot > onRootDestroy() > isStartOverlayPip=true")
        } else {
            Logger2.info(TAG, "ICalreDexViewerRoot > onRootDestroy() > isStartOverlayPip=false")
            NeloLogFacade.setUserId(CalreDexViewerSdkConfigsManager.getUserResultId())
            NeloLogFacade.reset()
            OverlayPipBackInfoHolder.clear()
        }
    }
}
