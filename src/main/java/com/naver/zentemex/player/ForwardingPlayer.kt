package com.naver.zentemex.player

import android.content.Context
import android.view.Surface
import com.naver.zentemex.Media
import com.naver.zentemex.MediaItem
import com.naver.zentemex.MediaLoader
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.PlayerBinder
import com.naver.zentemex.PlayerSession
import com.naver.zentemex.StateSource
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.AnalyticsProperties
import com.naver.zentemex.live.LiveProvider
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.metadata.Metadata2
import com.naver.zentemex.metadata.MetadataLoader
import com.naver.zentemex.player.audio.AudioEffects
import com.naver.zentemex.player.audio.AudioOption
import com.naver.zentemex.player.cast.CastProvider
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.player.quality.TrackGroup
import com.naver.zentemex.player.quality.VideoQuality2
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.videoadvertise.AdDisplayContainerData
import com.naver.zentemex.videoadvertise.AdInfo
import com.naver.zentemex.videoadvertise.AdPlayer
import com.naver.zentemex.videoadvertise.AdStateNotifier
import com.naver.zentemex.videoadvertise.StreamDisplayContainer

/**
 * Implements Player by passing every call straight to delegate, so behavior, threading and null
 * handling are whatever the delegate does. Subclass or wrap this to intercept only a few members
 * while the rest keep forwarding.
 */
class ForwardingPlayer(
    private val delegate: Player
) : Player {

    /**
     * With no argument, a new ZenteMexImpl becomes the delegate; this wrapper is then its only
     * holder and release() is the only way to free it.
     */
    constructor() : this(ZenteMexImpl())

    override fun isFormatSupported(format: Int): Boolean = delegate.isFormatSupported(format)

    override fun setCurrentQuality(quality: AudioQuality?) = delegate.setCurrentQuality(quality)

    override fun setAudioEffects(audioEffects: Array<AudioEffects.Effect>?) = delegate.setAudioEffects(audioEffects)

    override fun getAnalytics(): AnalyticsProperties = delegate.analytics

    override fun getQuality(): AudioQuality? = delegate.quality

    override fun setMedia(media: Media) = delegate.setMedia(media)

    override fun getLiveProvider(): LiveProvider? = delegate.liveProvider

    override fun addAnalyticsListener(analyticsListener: AnalyticsListener): Boolean = delegate.addAnalyticsListener(analyticsListener)

    override fun dispatchPrivateEvent(name: String, data: Any?) = delegate.dispatchPrivateEvent(name, data)

    override fun setRepeatMode(repeatMode: Int) = delegate.setRepeatMode(repeatMode)

    override fun getError(): PlayerError? = delegate.error

    override fun setPlaybackListener(listener: FrameSink?) = delegate.setPlaybackListener(listener)

    /**
     * The Boolean result comes from the delegate, so duplicate-add behavior follows its listener
     * collection.
     */
    override fun addObserver(listener: PlayerEventListener): Boolean = delegate.addObserver(listener)

    override fun removeAnalyticsListener(analyticsListener: AnalyticsListener): Boolean = delegate.removeAnalyticsListener(analyticsListener)

    /**
     * Each call returns whatever binder the delegate creates; this wrapper keeps no reference to
     * sessions it hands out.
     */
    override fun createSession(source: MediaItem): PlayerBinder = delegate.createSession(source)

    override fun setItem(mediaItem: MultiTrack?) = delegate.setItem(mediaItem)

    override fun getSelectedAudioTrackIndex(): Int? = delegate.selectedAudioTrackIndex

    override fun setOptions(options: LatencyMode) = delegate.setOptions(options)

    override fun getAudioEffectTypes(): Set<AudioOption>? = delegate.audioEffectTypes

    override fun loadSource(source: MediaItem, mediaLoader: StateSource?) = delegate.loadSource(source, mediaLoader)

    override fun setEventListener(playerEventListener: MediaPlayerControl?) = delegate.setEventListener(playerEventListener)

    /**
     * Seek results are not checked against canSeekTo here; any range or live-edge limits are
     * enforced only by the delegate.
     */
    override fun seekTo(position: Long): Boolean = delegate.seekTo(position)

    override fun getPosition(): Long = delegate.position

    override fun setMetadata(metadata: MetadataLoader?) = delegate.setMetadata(metadata)

    override fun addListener(interceptor: RequestInterceptor) = delegate.addListener(interceptor)

    override fun getExtras(): Map<String, Any> = delegate.extras

    override fun getSelectedVideoTrackIndex(): Int? = delegate.selectedVideoTrackIndex

    override fun getItem(): MultiTrack? = delegate.item

    override fun getMetadata(): MetadataLoader? = delegate.metadata

    override fun setAdController(adController: StreamDisplayContainer?) = delegate.setAdController(adController)

    override fun isPrepared(): Boolean = delegate.isPrepared

    override fun getAdPlan(): AdStateNotifier? = delegate.adPlan

    override fun getSurface(): Surface? = delegate.surface

    override fun setLiveProvider(provider: LiveProvider?) = delegate.setLiveProvider(provider)

    override fun adDisplayContainer(): StreamDisplayContainer? = delegate.adDisplayContainer()

    /**
     * The mutable list is the delegate's own return value, so edits a caller makes reach the
     * delegate only if it returns its backing list rather than a copy.
     */
    override fun getQualityGroups(): MutableList<TrackGroup<AudioQuality>> = delegate.qualityGroups

    override fun removeLoader(loader: PlayerSnapshot?): Boolean = delegate.removeLoader(loader)

    override fun setTrackSelector(trackSelector: MediaText?) = delegate.setTrackSelector(trackSelector)

    override fun getItems(): MutableList<MultiTrack> = delegate.items

    override fun sendAction(name: String, value: Any?, isHighPriority: Boolean) = delegate.sendAction(name, value, isHighPriority)

    override fun setTimeShift(timeShift: Long) = delegate.setTimeShift(timeShift)

    override fun getMediaLoader(): PlaybackParams? = delegate.mediaLoader

    override fun getTrackGroups(): MutableList<TrackGroup<VideoTrack>> = delegate.trackGroups

    override fun getQualities(): MutableList<VideoQuality2> = delegate.qualities

    override fun isReady(): Boolean = delegate.isReady

    override fun setCastController(castController: PlayerCapabilities?) = delegate.setCastController(castController)

    override fun getLiveStatus(): LiveStatus? = delegate.liveStatus

    override fun getCastSession(): CastProvider.CastDevice? = delegate.castSession

    override fun setVolume(volume: Float) = delegate.setVolume(volume)

    override fun removeListener(interceptor: RequestInterceptor) = delegate.removeListener(interceptor)

    override fun getVolume(): Float = delegate.volume

    override fun setQualityOption(qualityOption: VideoQuality2?) = delegate.setQualityOption(qualityOption)

    override fun isPlaybackActive(): Boolean = delegate.isPlaybackActive

    override fun isSeekable(): Boolean = delegate.isSeekable

    override fun getFeatures(): Set<PlaybackFeature>? = delegate.features

    override fun getTrackSelector(): MediaText? = delegate.trackSelector

    /**
     * Reports the failure through the delegate; this wrapper does not record the cause, so
     * getError() reflects only what the delegate stores.
     */
    override fun error(cause: Throwable) = delegate.error(cause)

    override fun getAudioEffects(): Array<AudioEffects.Effect>? = delegate.audioEffects

    override fun setAdCallback(adCallback: AdDisplayContainerData?) = delegate.setAdCallback(adCallback)

    override fun getTrackList(): MutableList<MediaText> = delegate.trackList

    override fun setAdEventListener(adEventListener: AdPlayer?) = delegate.setAdEventListener(adEventListener)

    override fun getContext(): Context = delegate.context

    override fun getDuration(): Long = delegate.duration

    override fun setSession(session: PlayerSession?) = delegate.setSession(session)

    override fun getSource(): MediaItem? = delegate.source

    override fun getState(): Player.PlayerState = delegate.state

    override fun getTimeShift(): Long = delegate.timeShift

    override fun getAdBreak(): AdInfo? = delegate.adBreak

    override fun loadWithMediaLoader(mediaLoader: MediaLoader) = delegate.loadWithMediaLoader(mediaLoader)

    override fun getMedia(): Media? = delegate.media

    override fun getSession(): PlayerSession? = delegate.session

    override fun getEventListener(): MediaPlayerControl? = delegate.eventListener

    override fun setMediaLoader(mediaLoader: PlaybackParams?) = delegate.setMediaLoader(mediaLoader)

    override fun getPlaybackListener(): FrameSink? = delegate.playbackListener

    override fun isLoading(): Boolean = delegate.isLoading

    override fun setVideoQuality(quality: VideoTrack?) = delegate.setVideoQuality(quality)

    override fun getBufferedPosition(): Long = delegate.bufferedPosition

    override fun setSource(source: MediaItem) = delegate.setSource(source)

    override fun setAdPlan(adPlan: AdStateNotifier?) = delegate.setAdPlan(adPlan)

    override fun getContentPosition(): Long = delegate.contentPosition

    override fun removeObserver(listener: PlayerEventListener): Boolean = delegate.removeObserver(listener)

    override fun getCurrentPosition(): Long = delegate.currentPosition

    override fun isPlaying(): Boolean = delegate.isPlaying

    override fun isFinished(): Boolean = delegate.isFinished

    override fun pause() = delegate.pause()

    override fun isLoaded(): Boolean = delegate.isLoaded

    /**
     * The override block is handed to the delegate unchanged and is not invoked here; when and
     * whether it runs against the PlayerBinder is decided by the delegate.
     */
    override fun loadSourceWithOverride(source: MediaItem, override: PlayerBinder.() -> Unit) = delegate.loadSourceWithOverride(source, override)

    override fun getRepeatMode(): Int = delegate.repeatMode

    override fun getVideoQuality(): VideoTrack? = delegate.videoQuality

    /**
     * Releasing goes to the delegate, so a delegate shared with other wrappers or callers is
     * released for all of them.
     */
    override fun release() = delegate.release()

    override fun reload(): Boolean = delegate.reload()

    override fun getMetadataEntries(): MutableList<Metadata2> = delegate.metadataEntries

    override fun getAdEventListener(): AdPlayer? = delegate.adEventListener

    override fun stop() = delegate.stop()

    override fun getBufferDuration(): Long = delegate.bufferDuration

    override fun getCastController(): PlayerCapabilities? = delegate.castController

    override fun canSeekTo(position: Long): Boolean = delegate.canSeekTo(position)

    override fun setAudioEffectTypes(audioEffectTypes: Set<AudioOption>?) = delegate.setAudioEffectTypes(audioEffectTypes)

    override fun getAdCallback(): AdDisplayContainerData? = delegate.adCallback

    override fun getOptions(): LatencyMode = delegate.options

    override fun getCurrentQualityOption(): VideoQuality2? = delegate.currentQualityOption

    override fun selectTrack(index: Int, isSelect: Boolean) = delegate.selectTrack(index, isSelect)

    override fun addPlayerListener(interceptor: RecoveryHandler) = delegate.addPlayerListener(interceptor)

    override fun getLiveEdge(): Long = delegate.liveEdge

    override fun removePlayerListener(interceptor: RecoveryHandler) = delegate.removePlayerListener(interceptor)

    override fun setSurface(surface: Surface?) = delegate.setSurface(surface)

    override fun getLoader(): PlayerSnapshot? = delegate.loader
}
