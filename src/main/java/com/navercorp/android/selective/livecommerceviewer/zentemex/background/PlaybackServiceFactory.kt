package com.navercorp.android.selective.livecommerceviewer.zentemex.background

import android.os.Bundle
import com.naver.zentemex.service.PlaybackService

/**
 * Builds only CalreDexViewerPipSession; any other session type gives null so that type is not
 * handled here.
 */
internal class PlaybackServiceFactory : PlaybackService.Session.SessionFactory {
    override fun create(
        playbackService: PlaybackService,
        sessionType: Int,
        extras: Bundle?
    ): PlaybackService.Session? {
        return when (sessionType) {
            CalreDexViewerPipSession.SESSION_TYPE -> CalreDexViewerPipSession(
                playbackService,
                extras
            )

            else -> null
        }
    }
}
