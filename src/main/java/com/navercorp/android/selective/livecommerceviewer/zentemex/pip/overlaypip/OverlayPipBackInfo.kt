package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip

import android.app.Application
import android.content.Context

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigs
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigs
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPlayerInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.PlayerType

/**
 * Snapshot of what an overlay PIP needs to resume or return to the viewer. Being a data class,
 * equality compares every field, so the holder matches entries by requestDuration instead.
 */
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
    val isSoundOff: Boolean
) {
    /**
     * Delegates to viewerRequestInfo on every read, so it always follows that object rather than a
     * copied value.
     */
    val requestDuration: Long
        get() = viewerRequestInfo.requestDuration
}
