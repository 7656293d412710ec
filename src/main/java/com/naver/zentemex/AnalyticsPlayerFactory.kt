/*
 * Attaches per-media extras to a Player when its media loads: analytics listeners, playback
 * params, an ad player, a live provider, an audio focus handler, recovery interceptors and audio
 * effects. Subclasses supply each piece through the open create hooks, whose base versions return
 * empty lists, null or simple defaults. Each listener attached through the add helpers is also
 * recorded in one of four lists, so that onPlayerReset can detach it from the player again. Player
 * slots are filled only while they are still null, so values already set on the player are kept.
 * Every loader request returns the one MediaLoader read from Player.player when the factory was
 * built.
 */
package com.naver.zentemex

import android.content.Context
import com.naver.zentemex.analytics.AdAnalyticsListener
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.ClippingAnalytics
import com.naver.zentemex.analytics.CompositeAnalyticsListener
import com.naver.zentemex.analytics.ConcatenatedAnalytics
import com.naver.zentemex.live.LiveProvider
import com.naver.zentemex.player.DefaultAudioFocusHandler
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerCapabilities
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.player.PlaylistStuckPolicy
import com.naver.zentemex.player.PrefetchCache
import com.naver.zentemex.player.RecoveryHandler
import com.naver.zentemex.player.RequestInterceptor
import com.naver.zentemex.player.SourceErrorPolicy
import com.naver.zentemex.player.SourceErrorRetryPolicy
import com.naver.zentemex.player.audio.AudioOutput
import com.naver.zentemex.videoadvertise.AdPlayer
import com.naver.zentemex.videoadvertise.CompositeAdLoader

/**
 * [AnalyticsPlayerFactory]
 *
 * analytics, interceptor 등을 기본 제공하는 player factory.
 * */
open class AnalyticsPlayerFactory : com.naver.zentemex.PlayerEventListener {

    /**
     * Gates only the registration of the PrefetchCache listener in onMediaLoaded.
     */
    protected open val enable: Boolean = true
    /**
     * Lazy, so Player.player is asked for the application only on first use, not when the factory
     * is built.
     */
    protected val appContext: Context by lazy { ApplicationProvider() }
    /**
     * Read once at construction, so Player.player must already be set before any subclass is
     * created.
     */
    private val dataSourceFactory: MediaLoader = Player.player.stateStore

    /**
     * Each list mirrors what was added to the player through the matching add helper, so that
     * onPlayerReset can undo it.
     */
    private val eventListeners = mutableListOf<PlayerEventListener>()
    private val analyticsListeners = mutableListOf<AnalyticsListener>()
    private val playerInterceptors = mutableListOf<RecoveryHandler>()
    private val mediaInterceptors = mutableListOf<RequestInterceptor>()

    /**
     * Both arguments are ignored, so every player and source gets the same loader instance.
     */
    override fun createLoader(player: Player, source: MediaItem): MediaLoader? {
        return dataSourceFactory
    }

    override fun onMediaLoaded(player: Player, media: Media) {
        // Concatenated media gets one ConcatenatedAnalytics listener; the lambda handed to it
        // builds a composite from createAnalyticsListeners for the concatenated media it is given.
        if (!media.concatenatedMedia.isNullOrEmpty()) {
            val analyticsListener = ConcatenatedAnalytics(appContext, media) { _, concatenatedMedia ->
                val listeners = createAnalyticsListeners(concatenatedMedia)
                CompositeAnalyticsListener(listeners)
            }
            addAnalyticsListener(player, analyticsListener)
        } else {
            val transitionListeners = createAnalyticsListeners(media)
            val clipAnalytics = media.clip
            // With a clip, the listeners are wrapped as one composite inside ClippingAnalytics and
            // added once, even when the list is empty; without a clip, each listener is added
            // separately, so an empty list adds nothing.
            if (clipAnalytics != null) {
                addAnalyticsListener(player, ClippingAnalytics(CompositeAnalyticsListener(transitionListeners), clipAnalytics))
            } else {
                addAllAnalyticsListeners(player, transitionListeners)
            }
        }
        // createTrackSelect
        if (null == player.playbackParams) {
            val selector = createTrackSelector(media)
            player.playbackParams = selector
        }

        // The AdAnalyticsListener is added only when createAdMedia returns an ad player; a null
        // result is still stored, so this branch runs again on the next load.
        if (null == player.adEventListener) {
            val adMedia = createAdMedia(media)?.also { adMedia ->
                addAnalyticsListener(player, AdAnalyticsListener(adMedia))
            }
            player.adEventListener = adMedia
        }
        if (null == player.liveProvider) {
            player.liveProvider = createLiveProvider(media)
        }
        if (null == player.audioFocusHandler) {
            player.audioFocusHandler = createAudioFocusHandler(media)
        }
        if (enable) {
            addEventListener(player, PrefetchCache.PlayerCacheListener())
        }
        createInterceptors(media).forEach {
            addPlayerInterceptor(player, it)
        }
        if (null == player.audioEffects) {
            player.audioEffects = createAudioEffects(media)
        }
    }

    /**
     * Each group is removed with the remove call that pairs with its add call; the four lists
     * themselves are not emptied here.
     */
    override fun onPlayerReset(player: Player) {
        eventListeners.forEach { player.removeObserver(it) }
        analyticsListeners.forEach { player.removeAnalyticsListener(it) }
        playerInterceptors.forEach { player.removePlayerListener(it) }
        mediaInterceptors.forEach { player.removeListener(it) }
    }

    /**
     * Checks only the factory's own record; the player argument is not consulted.
     */
    protected fun containsAnalyticsListener(player: Player, analyticsListener: AnalyticsListener) =
        analyticsListeners.contains(analyticsListener)

    /**
     * Drops the listener from both the record and the player, keeping the two in step.
     */
    protected fun removeAnalyticsListener(player: Player, analyticsListener: AnalyticsListener) {
        analyticsListeners.remove(analyticsListener)
        player.removeAnalyticsListener(analyticsListener)
    }

    /**
     * Example: primary set with flag 256 and secondary null gives a CompositeAdLoader whose two
     * loaders are the same object; without that flag, the secondary slot stays null.
     */
    protected open fun createAdMedia(media: Media): AdPlayer? {
        val primary = createPrimaryAdMedia(media)
        val secondary = createSecondaryAdMedia(media)
        if (null == primary && null == secondary) {
            return null
        }
        return CompositeAdLoader(
            primaryLoader = primary,
            secondaryLoader = secondary ?: let {
                if (primary?.hasFlag(256) == true) {
                    primary
                } else {
                    null
                }
            }
        )
    }


    /**
     * With this default, non-concatenated media without a clip adds no analytics listener.
     */
    protected open fun createAnalyticsListeners(media: Media): List<AnalyticsListener> {
        return emptyList()
    }

    protected open fun createTrackSelector(media: Media): PlaybackParams? {
        return MediaPlayerConfigFactory.buildPlayerConfig(appContext, media)
    }

    protected open fun createPrimaryAdMedia(media: Media): AdPlayer? {
        return null
    }

    protected open fun createSecondaryAdMedia(media: Media): AdPlayer? {
        return null
    }

    protected open fun createAudioFocusHandler(media: Media): PlayerCapabilities? {
        return DefaultAudioFocusHandler()
    }

    /**
     * Returns null when createGaudioAudioProcessorFactory returns null, otherwise a one-element
     * array.
     */
    protected open fun createAudioEffects(media: Media): Array<AudioOutput.AudioOutputFactory>? {
        return createGaudioAudioProcessorFactory()?.let { arrayOf(it) }
    }

    protected open fun createInterceptors(media: Media): List<RecoveryHandler> {
        // Only live media gets these three policies, and they are added to the player in this
        // order; other media gets none.
        return if (media.isLive) {
            val m3U8HlsErrorPolicy = SourceErrorPolicy()
            val playlistStuckPolicy = PlaylistStuckPolicy()
            val loadErrorPolicy = SourceErrorRetryPolicy(
                maxElapsedTime = 15000,
                retryDelay = 1000
            )
            listOf(m3U8HlsErrorPolicy, playlistStuckPolicy, loadErrorPolicy)
        } else {
            emptyList()
        }
    }

    protected open fun createLiveProvider(media: Media): LiveProvider? {
        return null
    }


    /**
     * A mutable list keeps duplicates, so adding the same listener twice records it twice, and one
     * remove call drops only one of those records.
     */
    protected fun addAnalyticsListener(player: Player, analyticsListener: AnalyticsListener) {
        analyticsListeners += analyticsListener
        player.addAnalyticsListener(analyticsListener)
    }

    protected fun addMediaInterceptor(player: Player, interceptor: RequestInterceptor) {
        mediaInterceptors += interceptor
        player.addListener(interceptor)
    }

    protected fun addPlayerInterceptor(player: Player, interceptor: RecoveryHandler) {
        playerInterceptors += interceptor
        player.addPlayerListener(interceptor)
    }

    protected fun addEventListener(player: Player, eventListener: PlayerEventListener) {
        eventListeners += eventListener
        player.addObserver(eventListener)
    }

    private fun addAllAnalyticsListeners(player: Player, listeners: List<AnalyticsListener>) {
        listeners.forEach { addAnalyticsListener(player, it) }
    }

}
