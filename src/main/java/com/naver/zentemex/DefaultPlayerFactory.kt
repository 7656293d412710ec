package com.naver.zentemex

import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.ErrorReportingEventListener
import com.naver.zentemex.analytics.audio.AudioAnalytics
import com.naver.zentemex.analytics.pcpt.PlayCountAnalytics
import com.naver.zentemex.analytics.pcpt.PlayTimeAnalytics
import com.naver.zentemex.analytics.qoe.QoeAnalytics
import com.naver.zentemex.analytics.trackings.TrackingAnalytics
import com.naver.zentemex.live.LivePingSender
import com.naver.zentemex.live.LiveProvider
import com.naver.zentemex.live.createDefaultLiveProvider
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.utils.MediaUtils

/**
 * The class to create specific Multimedia Player params and internal interceptors, event listeners
 */
open class DefaultPlayerFactory : AnalyticsPlayerFactory() {

    /**
     * Live media never gets audio analytics.
     */
    protected open fun createAudioAnalytics(media: Media): AnalyticsListener? = when {
        media.isLive -> {
            null
        }
        else -> {
            AudioAnalytics(appContext, Player.player.bufferSize)
        }
    }

    /**
     * Play counts are skipped for live media or when the media has no play-count API.
     */
    protected open fun createPlayCountAnalytics(media: Media): AnalyticsListener? = when {
        media.isLive -> null
        media.mediaApi.playCount == null -> null
        else -> PlayCountAnalytics(appContext, Player.player.bufferSize)
    }

    /**
     * Play time follows the play-count rules (with the play-time API) and additionally excludes
     * clips.
     */
    protected open fun createPlayTimeAnalytics(media: Media): AnalyticsListener? = when {
        media.isLive -> null
        media.mediaApi.playTime == null -> null
        MediaUtils.isClip(media) -> null
        else -> PlayTimeAnalytics(appContext, Player.player.bufferSize)
    }

    /**
     * QoE is skipped only for clips; live media still gets it.
     */
    protected open fun createQoeAnalytics(media: Media): AnalyticsListener? = when {
        MediaUtils.isClip(media) -> null
        else -> QoeAnalytics(
            appContext,
            sid = Player.player.bufferSize
        )
    }

    protected open fun createTrackingAnalytics(media: Media): AnalyticsListener? = TrackingAnalytics()

    /**
     * The base handling runs before the error is reported.
     */
    override fun onPlayerError(player: Player, error: PlayerError) {
        super.onPlayerError(player, error)
        ErrorReportingEventListener.reportError(error)
    }

    /**
     * Listeners are added in a fixed order; null results are left out, and the error-reporting
     * listener is always present.
     */
    override fun createAnalyticsListeners(media: Media) = mutableListOf<AnalyticsListener>().apply {
        createQoeAnalytics(media)?.let { add(it) }
        createPlayCountAnalytics(media)?.let { add(it) }
        createPlayTimeAnalytics(media)?.let { add(it) }
        createTrackingAnalytics(media)?.let { add(it) }
        createAudioAnalytics(media)?.let { add(it) }
        add(ErrorReportingEventListener())
        // A live ping sender is attached only when the API supplies a watching API, whether or
        // not the media is live.
        if (media.mediaApi.watching != null) {
            add(LivePingSender())
        }
    }

    /**
     * Live provider creation is delegated to the media's default provider.
     */
    override fun createLiveProvider(media: Media): LiveProvider? = createDefaultLiveProvider(media)

    /**
     * Apply default playback params for player
     */
    override fun createTrackSelector(media: Media): PlaybackParams? =
        DolbyPlayerFactory().create(media)

}
