/*
 * Takes a flag saying whether the device supports Dolby and checks whether the current quality's
 * video track is Dolby Vision. It logs both values with the device model, OS release and track
 * level, then sets keep-screen-on and chat-enabled on the viewer model.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.player

import android.os.Build
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.quality.Quality
import com.navercorp.android.selective.livecommerceviewer.zentemex.isDolbyVision
import com.naver.zentemex.logger.Logger2

internal class DolbyCheckHandler(
    private val quality: Quality,
    private val playerViewModel: PlayerViewModel
) : (Boolean) -> Unit {

    override fun invoke(isDolbySupportDevice: Boolean) {
        // The unchecked cast throws ClassCastException when the quality is not a VideoTrack, so
        // callers must pass a video track quality.
        val videoTrack = quality as VideoTrack
        val isDolbyVisionVideo = videoTrack.isDolbyVision()
        Logger2.log(
            PlayerViewModel.TAG,
            "${PlayerViewModel.TAG} > checkIsDolby > viewerId:${playerViewModel.requestInfo.viewerId} > " +
                    "device=${Build.MODEL}(Android ${Build.VERSION.RELEASE}), " +
                    "resolution=${videoTrack.level}, " +
                    "isDolbyVisionVideo=${isDolbyVisionVideo}, " +
                    "isDolbySupportDevice=$isDolbySupportDevice"
        )
        playerViewModel.viewerModel.run {
            setKeepScreenOn(isDolbySupportDevice)
            // Chat is enabled only when the video is Dolby Vision and the device supports it. For
            // example, a Dolby Vision video on an unsupported device gives false.
            setChatEnabled(isDolbyVisionVideo && isDolbySupportDevice)
        }
    }
}
