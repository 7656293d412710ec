/*
 * Wraps another PlayerApi and forwards almost every property and call to it, but routes HLS
 * playback through a local HttpProxy. On prepare, a non-HLS source goes straight to the wrapped
 * player. An HLS source gets a traffic meter, a data source factory and a started proxy, and once
 * the proxy reports its URL every stream is rewritten to point at it before the wrapped player is
 * prepared. State changes from the wrapped player pass through changeState, which drops repeats,
 * while other change events go to the listener set with setOnChangeListener.
 */
package com.naver.zentemex.player.proxy

import android.content.Context
import android.view.Surface
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.naver.zentemex.DrmSystem
import com.naver.zentemex.MediaStream
import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.SourceType
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.PlayerAction
import com.naver.zentemex.player.PlayerApi
import com.naver.zentemex.player.PlayerEvent
import com.naver.zentemex.player.PlayerApiEvent
import com.naver.zentemex.player.MediaStreamSource
import com.naver.zentemex.player.RequestInterceptor
import com.naver.zentemex.player.audio.AudioOption
import com.naver.zentemex.player.exocompat.ExoUtils
import com.naver.zentemex.player.traffic.TrafficMeter
import com.naver.zentemex.player.upstream.createMediaSource
import com.naver.zentemex.scheduler.PlayerScheduler
import com.naver.zentemex.utils.mapBy
import com.naver.zentemex.utils.parseUri

/**
 * Proxy
 */
open class ProxyPlayer constructor(
    private val context: Context,
    protected val player: PlayerApi,
    domain: String = "127.0.0.1",
    protected val plugins: List<RequestInterceptor>? = null
) : PlayerApi {
    /**
     * Started in prepare for HLS sources and stopped in reset.
     */
    private val proxyServer = HttpProxy(domain)

    /**
     * Kept as one instance so reset removes exactly the listener that prepare added to the traffic
     * meter.
     */
    private val trafficListener = BandwidthListener()

    /**
     * The source as passed to prepare, before any URI rewriting; exposed through source and read
     * by applyThrottling for its feature set.
     */
    private var mediaStreamSource: MediaStreamSource? = null
    /**
     * Taken on the first HLS prepare after a reset and cleared by reset; while it is null,
     * applyThrottling does nothing.
     */
    private var trafficMeter: TrafficMeter? = null
    /**
     * Set by setOnChangeListener and read back through frameListener; when null, events are
     * dropped.
     */
    private var eventListener: ((PlayerApiEvent) -> Unit)? = null
    private var proxyStreamSource: MediaStreamSource? = null

    init {
        // State changes go through changeState so the local state follows the wrapped player
        // without repeats; every other event is forwarded unchanged to frameListener.
        player.setOnChangeListener {
            when (it) {
                is PlayerApiEvent.StateChanged ->
                    changeState(it.state)
                else ->
                    frameListener?.invoke(it)
            }
        }
    }

    /**
     * Written only through changeState, which also notifies frameListener.
     */
    override var state: PlayerApi.PlayerState = PlayerApi.PlayerState.IDLE
        protected set

    private inner class BandwidthListener : TrafficMeter.MeterListener {
        /**
         * Bandwidth samples are ignored.
         */
        override fun onBandwidthSample(elapsedMs: Int, bytes: Long, bitrate: Long) {
        }

        override fun onThroughputSample(durationMs: Long, contentPositionMs: Long, bufferedDurationMs: Long) {
            // Each throughput sample becomes a PlaybackTiming event for the wrapped player's
            // onEventListener, delivered on PlayerScheduler.playerHandler where prepare registers
            // this listener.
            onEventListener?.invoke(PlayerEvent.PlaybackTiming(durationMs, contentPositionMs, bufferedDurationMs))
        }
    }

    override val bufferedPosition: Long
        get() = player.bufferedPosition

    override val duration: Long
        get() = player.duration

    override val videoSessionId: Int?
        get() = player.videoSessionId

    override val isReady: Boolean
        get() = player.isReady

    override val isLoading: Boolean
        get() = player.isLoading

    override val audioSessionId: Int?
        get() = player.audioSessionId

    /**
     * Returns the unrewritten source given to prepare, not the proxied copy, and is null after
     * reset.
     */
    override val source: MediaStreamSource?
        get() = mediaStreamSource

    override val timeShift: Long
        get() = player.timeShift

    override fun isTrackEnabled(trackType: Int): Boolean {
        return player.isTrackEnabled(trackType)
    }

    override fun setRendererEnabled(type: Int, enabled: Boolean) {
        player.setRendererEnabled(type, enabled)
    }

    override val playbackSpeed: Float
        get() = player.playbackSpeed

    override fun setPlaybackSpeed(speed: Float) = player.setPlaybackSpeed(speed)

    override val audioEffects: Set<AudioOption>?
        get() = player.audioEffects

    override fun setAudioEffects(effects: Set<AudioOption>?) = player.setAudioEffects(effects)

    override val volume: Float
        get() = player.volume

    override fun setVolume(volume: Float) = player.setVolume(volume)

    override val surface: Surface?
        get() = player.surface

    override fun setSurface(surface: Surface?) = player.setSurface(surface)

    override val contentPosition: Long
        get() = player.contentPosition

    override val contentDuration: Long
        get() = player.contentDuration

    override val currentStream: MediaStream?
        get() = player.currentStream

    override fun setCurrentStream(currentStream: MediaStream?) = player.setCurrentStream(currentStream)

    /**
     * Exposes the listener set by setOnChangeListener, not the wrapped player's.
     */
    override val frameListener: ((PlayerApiEvent) -> Unit)?
        get() = eventListener

    override val onEventListener: ((PlayerEvent) -> Unit)?
        get() = player.onEventListener

    override fun setMuted(isMuted: Boolean) {
        player.setMuted(isMuted)
    }

    override val error: Throwable?
        get() = player.error

    override val mediaConfig: PlaybackParams
        get() = player.mediaConfig

    override fun load(config: PlaybackParams) = player.load(config)

    override val position: Long
        get() = player.position

    override val isLooping: Boolean
        get() = player.isLooping

    override val trackTitles: Map<Int, String>
        get() = player.trackTitles

    override val bufferedDuration: Long
        get() = player.bufferedDuration

    override fun sendCommand(command: Int, arg: String?) {
        player.sendCommand(command, arg)
    }

    override fun getExtra(key: String): Any? {
        return player.getExtra(key)
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        player.setPlayWhenReady(playWhenReady)
    }

    override fun changeState(value: PlayerApi.PlayerState) {
        // Repeats are dropped: two PLAYING updates in a row notify frameListener once.
        if (state == value) return
        state = value
        frameListener?.invoke(PlayerApiEvent.StateChanged(value))
    }

    override fun notifyError(errorInfo: Throwable?) {
        player.notifyError(errorInfo)
    }

    override fun seekTo(position: Long) {
        player.seekTo(position)
    }

    override fun addListener(listener: PlayerApi.PlayerFactory?) {
        player.addListener(listener)
    }

    override fun addEventListener(listener: ((PlayerEvent) -> Unit)?) {
        player.addEventListener(listener)
    }

    /**
     * A PLAYBACK_PARAMS action whose userObject is PlaybackParams updates the throttle first;
     * every action, this one included, is then forwarded to the wrapped player.
     */
    override fun performAction(action: PlayerAction) {
        when (action.actionName) {
            "PLAYBACK_PARAMS" -> {
                val params = action.userObject as? PlaybackParams
                if (params != null) {
                    applyThrottling(params)
                }
            }
        }
        player.performAction(action)
    }

    override fun setOnChangeListener(listener: ((PlayerApiEvent) -> Unit)?) {
        eventListener = listener
    }

    private fun applyThrottling(params: PlaybackParams) {

        // Takes effect only when the current source lists BANDWIDTH_THROTTLING and a meter exists,
        // which happens only after an HLS prepare; with no source the feature set is empty.
        val feature = source?.features ?: emptySet()
        if (feature.contains(PlaybackFeature.BANDWIDTH_THROTTLING)) {
            trafficMeter?.setThrottleBitrate(params.maxBitrate)
        }
    }

    /**
     * For HLS, the wrapped player is prepared only inside the proxy's start callback, not directly
     * by this method.
     */
    override fun prepare(
        mediaStreamSource: MediaStreamSource,
        playbackParams: PlaybackParams,
        resetFirst: Boolean
    ) {
        // Without a start stream the call returns before reset, state change or any field update,
        // so the previous source stays in place.
        var selectedStream = mediaStreamSource.startStream ?: return
        // Reset must run before the new source is stored, because reset nulls mediaStreamSource.
        if (resetFirst) {
            reset()

            changeState(PlayerApi.PlayerState.PREPARING)
        }
        this.mediaStreamSource = mediaStreamSource
        if (selectedStream.protocol != SourceType.HLS) {
            proxyStreamSource = mediaStreamSource
            openProxyStream(mediaStreamSource, playbackParams, resetFirst)
            return
        }
        val secureContentProtection = selectedStream.contentProtections?.firstOrNull { it.drmSystem == DrmSystem.SECURE_VOD }
        // Only a SECURE_VOD protection on a file URI triggers the rewrite; other HLS streams keep
        // their URI.
        if (secureContentProtection != null && SourceType.fromUri(selectedStream.uri) == SourceType.FILE) {
            // a local secure file is served through the proxy as an HLS playlist
            val contentHttpUri =
                "https:/${selectedStream.uri.path ?: ""}".replace(".zip", ".m3u8", true).parseUri()

            // The case-insensitive replace turns a path ending in .ZIP into .m3u8. This copy only
            // feeds the proxy's upstream URI and the data source factory; mediaList and
            // startStream below are rebuilt from the originals.
            selectedStream = selectedStream.copyWith(uri = contentHttpUri, protocol = SourceType.HLS)
        }

        // An existing meter is reused when prepare runs without reset, so throttling and the
        // listener are set only when the meter is first taken.
        val trafficMeter = this.trafficMeter ?: ExoUtils.getOrCreateBandwidthMeter(context).also {
            if (mediaStreamSource.features.contains(PlaybackFeature.BANDWIDTH_THROTTLING)) {
                it.setThrottleBitrate(playbackParams.maxBitrate)
            }
            it.addEventListener(PlayerScheduler.playerHandler, trafficListener)
            this.trafficMeter = it
        }
        // The cache id from playbackParams wins over the source's cache key.
        val dataSourceFactory =
            createProxyDataSourceFactory(
                context, mediaStreamSource, playbackParams, trafficMeter, selectedStream,
                playbackParams.cacheId ?: mediaStreamSource.cacheKey,
                { trackTitles[3] }
            )
        // On error the wrapped player is never prepared and the failure is reported only to
        // frameListener.
        proxyServer.start(selectedStream.uri, dataSourceFactory) { proxyUrl, error ->
            if (error != null) {
                frameListener?.invoke(PlayerApiEvent.ErrorOccurred(error))
                return@start
            }
            // Only the scheme and authority change, so each URI keeps its path and query while
            // taking the proxy's address. Secure parameters, track maps and SECURE_VOD protections
            // are removed from the copy.
            val media =  mediaStreamSource.mediaList.mapBy { stream ->
                // rewrite host
                // remove secure auth param;
                stream.copyWith(
                    uri = stream.uri.buildUpon()
                            .scheme(proxyUrl.scheme)
                            .encodedAuthority(proxyUrl.authority)
                            .build(),
                    secureParameters = null,
                    trackMap = null,
                    contentProtections = stream.contentProtections?.filter {
                        it.drmSystem != DrmSystem.SECURE_VOD
                    }
                )
            }
            // Rewritten the same way from the original start stream, which is non-null because
            // prepare already returned otherwise.
            val audio = mediaStreamSource.startStream?.let { stream ->
                // rewrite host
                // remove secure auth param
                    stream.copyWith(
                        uri = stream.uri.buildUpon()
                            .scheme(proxyUrl.scheme)
                            .encodedAuthority(proxyUrl.authority)
                            .build(),
                        secureParameters = null,
                        trackMap = null,
                        contentProtections = stream.contentProtections?.filter {
                            it.drmSystem != DrmSystem.SECURE_VOD
                        }
                    )
            }
            val newMediaStreamSource = mediaStreamSource.copyWith(
                mediaList = media,
                startStream = audio,
                extras = mediaStreamSource.extras.toMutableMap().apply {
                    // The start position extra is removed from the copy handed to the wrapped
                    // player.
                    remove(MediaStreamSource.MediaSessionKeys.EXTRA_START_POSITION_KEY)
                }
            )

            proxyStreamSource = newMediaStreamSource
            openProxyStream(newMediaStreamSource, playbackParams, resetFirst)
        }
    }

    /**
     * Subclass hook; the default builds the factory with createMediaSource, the given bandwidth
     * meter and the constructor's plugins.
     */
    protected open fun createProxyDataSourceFactory(
        context: Context,
        mediaStreamSource: MediaStreamSource,
        playbackParams: PlaybackParams,
        bandwidthMeter: BandwidthMeter,
        selectedStream: MediaStream,
        cacheKey: String?,
        multiTrackId: () -> String?,
        useProxy: Boolean = false
    ): DataSource.Factory {
        return createMediaSource(
            context,
            mediaStreamSource,
            playbackParams,
            bandwidthMeter,
            selectedStream,
            playbackParams.cacheId ?: mediaStreamSource.cacheKey,
            { trackTitles[3].orEmpty() },
            plugins
        )
    }


    /**
     * Detaches the listener before dropping the meter, so a later HLS prepare takes a meter and
     * registers the listener again. Called by prepare with resetFirst, by stop and by release.
     */
    protected open fun reset() {
        proxyServer.stop()
        proxyStreamSource = null
        mediaStreamSource = null

        trafficMeter?.removeEventListener(trafficListener)
        trafficMeter = null
    }

    override fun stop() {
        // The wrapped player stops before the proxy, sources and meter are cleared.
        player.stop()
        reset()
    }

    override fun release() {
        player.release()
        reset()
    }

    /**
     * Subclass hook; the default prepares the wrapped player and ignores resetFirst.
     */
    protected open fun openProxyStream(
        proxyStreamSource: MediaStreamSource,
        playbackParams: PlaybackParams,
        resetFirst: Boolean
    ) {
        player.prepare(proxyStreamSource, playbackParams)
    }
}
