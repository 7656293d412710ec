/*
 * Bundles what a page hands to the overlay picture-in-picture window: player and request info, the
 * application and its context, SDK and UI configs, tooltip and sound flags, and the position to
 * resume from. The companion's of takes the page's own values and reads the rest from session-wide
 * managers. It returns null while either config manager has nothing. The derived requestDuration
 * is the key OverlayPipBackInfoHolder compares to decide whether the held info belongs to a given
 * request.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip

import android.app.Application
import android.content.Context

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigs
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigs
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPlayerInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.ViewerStateFlag
import com.navercorp.android.selective.livecommerceviewer.zentemex.CalreDexZenteMexManager
import com.navercorp.android.selective.livecommerceviewer.zentemex.PlayerType

internal data class OverlayPipBackInfo(
    val playbackInfo: CalreDexPlayerInfo?,
    val context: Context,
    val viewerRequestInfo: CalreDexViewerRequestInfo,
    val application: Application,
    val configs: CalreDexViewerSdkConfigs,
    val uiConfigs: CalreDexViewerSdkUiConfigs,
    val statUniqueId: String?,
    val rebateTipShown: Boolean,
    val isVisibleAlarmToolTipAppLaunchOnce: Boolean,
    val pipBgImage: String?,
    val landscapeTipShown: Boolean,
    val playerType: PlayerType,
    val isSubtitleHeadsUpOn: Boolean,
    val isUserCloseSoundOnButton: Boolean,
    val isOffFeatureSound: Boolean,
    val isSoundOff: Boolean,
    /** Where the page's player was, so the window's player goes on from there. */
    val playbackPosition: Long = 0L,
) {
    /**
     * This is read through to viewerRequestInfo on every access rather than stored, so it always
     * matches the request info the instance holds.
     */
    val requestDuration: Long
        get() = viewerRequestInfo.requestDuration

    companion object {
        /**
         * A page's back info: its own values with the session's configs, tooltip flag and sound state; null
         * before the viewer's configs are set. Nothing records a sound-on button closed by the user, so
         * that flag is false.
         */
        fun of(
            context: Context, viewerRequestInfo: CalreDexViewerRequestInfo, playbackInfo: CalreDexPlayerInfo?, statUniqueId: String?,
            pipBgImage: String?, rebateTipShown: Boolean, landscapeTipShown: Boolean, isSubtitleHeadsUpOn: Boolean, playbackPosition: Long = 0L,
        ): OverlayPipBackInfo? {
            // If either config is missing, the result is null rather than a partly filled
            // instance, so every caller has to handle null.
            val configs = CalreDexViewerSdkConfigsManager.getConfigs() ?: return null
            val uiConfigs = CalreDexViewerSdkUiConfigsManager.getUiConfigs() ?: return null
            // The application context fills both the context and the application fields, so the
            // window keeps no reference to the page's own context. The player type is always
            // DEFAULT_PLAYER here.
            return OverlayPipBackInfo(
                playbackInfo, context.applicationContext, viewerRequestInfo, context.applicationContext as Application, configs, uiConfigs,
                statUniqueId, rebateTipShown, ViewerStateFlag.INSTANCE.enabled, pipBgImage, landscapeTipShown, PlayerType.DEFAULT_PLAYER,
                isSubtitleHeadsUpOn, false, CalreDexViewerSdkConfigsManager.isOffFeatureSound(), CalreDexZenteMexManager.isSoundOff(), playbackPosition,
            )
        }
    }
}
