/*
 * Media bundles what the player needs for one playable item: its stream sets, concatenated parts,
 * texts, ad and live flags, metadata, dimensions and enabled features. Stream sets are read by
 * position, with index 0 as the primary set and index 1 as the alternate set. The deprecated
 * constructor, copy and getters map the older mediaStreams/alternateStreams pair onto those two
 * positions through createStreamSet. Derived properties work out start offsets, the top
 * resolution, provider checks and stream validity from the stored fields. MediaBuilder is the
 * mutable path: toBuilder seeds it, chained setters change it, and build folds pending stream
 * lists and trackings into a new Media.
 */
package com.naver.zentemex

import com.naver.zentemex.player.PlayerApi
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.utils.createStreamSet

/**
 * All properties are read-only; durationInMsec falls back to PlayerApi.PlayerConstants.TIME_UNSET
 * when no duration is given.
 */
class Media(
  val mediaStreamSets: List<MediaStreamSet>,
  val concatenatedMedia: List<Media>? = null,
  val multiTrackSet: MultiTrackSet? = null,
  val mediaTexts: List<MediaText>? = null,
  val isAd: Boolean = false,  // 광고 미디어-ad media
  val durationInMsec: Long = PlayerApi.PlayerConstants.TIME_UNSET,
  val isLive: Boolean = false, // 라이브-live media
  val mediaAdRequest: MediaAdRequest? = null,
  val mediaApi: MediaApi = MediaApi(),
  val mediaMeta: MediaMeta = MediaMeta(),
  val mediaResource: MediaResource = MediaResource(),
  val mediaDimension: MediaDimension = MediaDimension(),
  val audioNormalizeParams: AudioNormalizeParams? = null,
  val clip: Clip? = null,
  val initialPositionMs: Long = 0,
  val features: Set<PlaybackFeature> = PlaybackFeature.enabledFeatureSet,
  val extras: Map<String, Any> = emptyMap(),
  val manifestResource: ManifestResource? = null
) {

  @Deprecated("\n        constructor(\n          mediaStreamSets: List<MediaStreamSet>,\n          concatenatedMedia: List<Media>? = null,\n          multiTrackSet: MultiTrackSet? = null,\n          mediaTexts: List<MediaText>? = null,\n          isAd: Boolean = false,\n          durationInMsec: Long = PlayerApi.PlayerConstants.TIME_UNSET,\n          isLive: Boolean = false,\n          mediaAdRequest: MediaAdRequest? = null,\n          mediaApi: MediaApi = MediaApi(),\n          mediaMeta: MediaMeta = MediaMeta(),\n          mediaResource: MediaResource = MediaResource(),\n          mediaDimension: MediaDimension = MediaDimension(),\n          audioNormalizeParams: AudioNormalizeParams? = null,\n          clip: Clip? = null,\n          initialPositionMs: Long = 0L,\n          features: Set<PlaybackFeature> = PlaybackFeature.enabledFeatureSet,\n          extras: Map<String, Any> = emptyMap(),\n          manifestResource: ManifestResource? = null\n        ) \n        ")
  constructor(
    mediaStreams: List<MediaStream>,
    concatenatedMedia: List<Media>? = null,
    alternateStreams: List<MediaStream>? = null,
    multiTrackSet: MultiTrackSet? = null,
    mediaTexts: List<MediaText>? = null,
    isAd: Boolean = false,
    durationInMsec: Long = PlayerApi.PlayerConstants.TIME_UNSET,
    isLive: Boolean = false,
    mediaAdRequest: MediaAdRequest? = null,
    mediaApi: MediaApi = MediaApi(),
    mediaMeta: MediaMeta = MediaMeta(),
    mediaResource: MediaResource = MediaResource(),
    mediaDimension: MediaDimension = MediaDimension(),
    audioNormalizeParams: AudioNormalizeParams? = null,
    clip: Clip? = null,
    initialPositionMs: Long = 0L,
    features: Set<PlaybackFeature> = PlaybackFeature.enabledFeatureSet,
    extras: Map<String, Any> = emptyMap(),
    manifestResource: ManifestResource? = null
  ): this(
    mutableListOf<MediaStreamSet>().apply {
      // The primary set is added first so it lands at index 0, where mediaStreams and
      // maxResolution look; alternates, when present, go to index 1, so a call without them yields
      // a single set.
      add(createStreamSet(0, mediaStreams))
      alternateStreams?.let { add(createStreamSet(1, it)) }
    },
    concatenatedMedia,
    multiTrackSet,
    mediaTexts,
    isAd,
    durationInMsec,
    isLive,
    mediaAdRequest,
    mediaApi,
    mediaMeta,
    mediaResource,
    mediaDimension,
    audioNormalizeParams,
    clip,
    initialPositionMs,
    features,
    extras,
    manifestResource
  )

  /**
   * Null when there is no second set, so a Media with only a primary set reports no alternates.
   */
  @Deprecated("use mediaStreamSets")
  val alternateStreams: List<MediaStream>?
    get() = mediaStreamSets.getOrNull(1)?.mediaStreams

  /**
   * Returns an empty list instead of null when no stream set exists.
   */
  @Deprecated("use mediaStreamSets")
  val mediaStreams: List<MediaStream>
    get() = mediaStreamSets.firstOrNull()?.mediaStreams ?: emptyList()

  /**
   * Each entry is the offset at which a concatenated part starts, plus a final total; for part
   * durations 10000 and 5000 the result is [0, 10000, 15000]. An empty part list gives [0], and
   * null gives an empty list.
   */
  val cumulativeStartTimes: List<Long>
    get() {
      if (concatenatedMedia == null) {
        return emptyList()
      }
      var durationSum = 0L
      return mutableListOf(durationSum).apply {
        concatenatedMedia.forEach {
          durationSum += it.durationInMsec
          add(durationSum)
        }
      }
    }

  /**
   * Only the first stream set is scanned, and the winner is the video track with the highest level
   * rather than the largest pixel count; on equal levels maxByOrNull keeps the first one. The
   * result is (0, 0) when no video track exists.
   */
  val maxResolution: Pair<Int, Int>
    get() {
      val stream = mediaStreamSets.firstOrNull()?.mediaStreams?.asSequence()
        ?.filter { it.track is VideoTrack }
        ?.maxByOrNull {
          (it.track as? VideoTrack)?.level ?: 0
        }
      val track = stream?.track as? VideoTrack
      return track?.let {
        Pair(it.width, it.height)
      } ?: Pair(0, 0)
    }

  val sourceType: String?
    get() = this.mediaMeta.providerName

  val isVingo: Boolean
    get() = this.mediaMeta.providerName == "VINGO"

  /**
   * For live media the result depends only on mediaMeta.isTimeMachine, whatever the provider;
   * otherwise it is true when the provider name is anything other than "VINGO", including null.
   */
  val isNotVingoSource: Boolean
    get() = if (isLive) {
      this.mediaMeta.isTimeMachine
    } else {
      this.mediaMeta.providerName != "VINGO"
    }

  val isSphericalProjection: Boolean
    get() = mediaDimension.projectionType in arrayOf(
      ProjectionType.PROJECTION_EQUIRECTANGULAR,
      ProjectionType.PROJECTION_MESH,
      ProjectionType.PROJECTION_CUBE
    )

  /**
   * Every set must be non-empty and every stream in it must have hasCustomTrack; with no sets at
   * all, all() returns true.
   */
  val areAllStreamsValid: Boolean
    get() = mediaStreamSets.all { set ->
      set.mediaStreams.isNotEmpty() && set.mediaStreams.all { it.hasCustomTrack }
    }

  val hasMultiTrack: Boolean
    get() = multiTrackSet?.hasTracks() ?: false

  /**
   * The stream set list is copied so that builder calls which add or clear sets do not alter this
   * Media's list; all other fields are passed by reference. The builder's pending stream lists and
   * trackings start empty, so an immediate build keeps the same mediaApi and sets.
   */
  fun toBuilder(): MediaBuilder {
    return MediaBuilder(
      mediaStreamSets = mediaStreamSets.toMutableList(),
      concatenatedMedia = concatenatedMedia,
      multiTrackSet = multiTrackSet,
      mediaTexts = mediaTexts,
      isAd = isAd,
      durationInMsec = durationInMsec,
      isLive = isLive,
      mediaAdRequest = mediaAdRequest,
      mediaApi = mediaApi,
      mediaMeta = mediaMeta,
      mediaResource = mediaResource,
      mediaDimension = mediaDimension,
      audioNormalizeParams = audioNormalizeParams,
      clip = clip,
      initialPositionMs = initialPositionMs,
      features = features,
      extras = extras,
      manifestResource = manifestResource
    )
  }

  /**
   * Going through the deprecated constructor rebuilds the sets with createStreamSet, and only
   * positions 0 and 1 are kept, so any set beyond index 1 is dropped. With no sets, set 0 is
   * created from an empty list.
   */
  @Deprecated(message = "use MediaBuilder", replaceWith = ReplaceWith("use MediaBuilder"))
  fun copy(
    mediaStreams: List<MediaStream> = this.mediaStreams,
    concatenatedMedia: List<Media>? = this.concatenatedMedia,
    alternateStreams: List<MediaStream>? = this.alternateStreams,
    multiTrackSet: MultiTrackSet? = this.multiTrackSet,
    mediaTexts: List<MediaText>? = this.mediaTexts,
    isAd: Boolean = this.isAd,
    durationInMsec: Long = this.durationInMsec,
    isLive: Boolean = this.isLive,
    mediaAdRequest: MediaAdRequest? = this.mediaAdRequest,
    mediaApi: MediaApi = this.mediaApi,
    mediaMeta: MediaMeta = this.mediaMeta,
    mediaResource: MediaResource = this.mediaResource,
    mediaDimension: MediaDimension = this.mediaDimension,
    audioNormalizeParams: AudioNormalizeParams? = this.audioNormalizeParams,
    clip: Clip? = this.clip,
    initialPositionMs: Long = this.initialPositionMs,
    features: Set<PlaybackFeature> = this.features,
    extras: Map<String, Any> = this.extras,
    manifestResource: ManifestResource? = this.manifestResource
  ) = Media(
    mediaStreams = mediaStreams,
    concatenatedMedia = concatenatedMedia,
    alternateStreams = alternateStreams,
    multiTrackSet = multiTrackSet,
    mediaTexts = mediaTexts,
    isAd = isAd,
    durationInMsec = durationInMsec,
    isLive = isLive,
    mediaAdRequest = mediaAdRequest,
    mediaApi = mediaApi,
    mediaMeta = mediaMeta,
    mediaResource = mediaResource,
    mediaDimension = mediaDimension,
    audioNormalizeParams = audioNormalizeParams,
    clip = clip,
    initialPositionMs = initialPositionMs,
    features = features,
    extras = extras,
    manifestResource = manifestResource
  )

  class MediaBuilder @JvmOverloads constructor(
    private var mediaStreamSets: MutableList<MediaStreamSet> = mutableListOf(),
    private var concatenatedMedia: List<Media>? = null,
    private var multiTrackSet: MultiTrackSet? = null,
    private var mediaTexts: List<MediaText>? = null,
    private var isAd: Boolean = false,
    private var durationInMsec: Long = PlayerApi.PlayerConstants.TIME_UNSET,
    private var isLive: Boolean = false,
    private var mediaAdRequest: MediaAdRequest? = null,
    private var mediaApi: MediaApi = MediaApi(),
    private var mediaMeta: MediaMeta = MediaMeta(),
    private var mediaResource: MediaResource = MediaResource(),
    private var mediaDimension: MediaDimension = MediaDimension(),
    private var audioNormalizeParams: AudioNormalizeParams? = null,
    private var clip: Clip? = null,
    private var initialPositionMs: Long = 0L,
    private var features: Set<PlaybackFeature> = PlaybackFeature.enabledFeatureSet,
    private var extras: Map<String, Any> = emptyMap(),
    private var manifestResource: ManifestResource? = null
  ) {
    // mediaApi() and a resetting mediaTracking() each take the next value of version, so comparing
    // the two stamps at build shows which came last; the counter starts at 1 so that any stamped
    // call beats the initial 0.
    private var mediaApiVersion = 0
    private var trackingResetVersion = 0
    private var version = 1
    // Collected by mediaTracking() and merged into the MediaApi only at build time.
    private val mediaTrackings = mutableListOf<MediaTracking>()
    // When non-empty, these deprecated lists overwrite position 0 or 1 of mediaStreamSets at
    // build.
    private var mediaStreams: List<MediaStream> = mutableListOf()
    private var alternativeStreams: List<MediaStream> = emptyList()

    fun addFeature(feature: PlaybackFeature): MediaBuilder {
      // The set is copied before adding, so the previous set, which may be the shared default, is
      // not modified.
      return features(features.toMutableSet().apply { add(feature) })
    }

    @Deprecated("use [mediaStreamSets]")
    fun alternativeStreams(alternativeStreams: List<MediaStream>): MediaBuilder {
      this.alternativeStreams = alternativeStreams
      return this
    }

    fun audioNormalizeParams(audioNormalizeParams: AudioNormalizeParams?): MediaBuilder {
      this.audioNormalizeParams = audioNormalizeParams
      return this
    }

    fun build(): Media {
      // Only one deprecated list is applied, and mediaStreams takes priority over
      // alternativeStreams. Each replaces the entry already at its index, so the set list must
      // already hold that position.
      if (mediaStreams.isNotEmpty()) {
        mediaStreamSets.apply {
          removeAt(0)
          add(0, createStreamSet(0, mediaStreams))
        }
      } else if (alternativeStreams.isNotEmpty()) {
        mediaStreamSets.apply {
          removeAt(1)
          add(1, createStreamSet(1, alternativeStreams))
        }
      }
      // If the api has no trackings of its own, or a reset came after the last mediaApi() call,
      // only the collected trackings are used; otherwise they are appended to the api's own. For
      // example, mediaApi(api with [A]) followed by mediaTracking(B) gives [A, B], but a later
      // mediaTracking(C, reset = true) gives [C].
      val api = if (mediaTrackings.isNotEmpty()) {
        val currentApi = mediaApi
        // trackings reset after the last mediaApi() call replace the api's own trackings
        val trackings = if (currentApi.trackings.isNullOrEmpty()) {
          mediaTrackings
        } else if (mediaApiVersion < trackingResetVersion) {
          mediaTrackings
        } else {
          mutableListOf<MediaTracking>().apply {
            mediaApi.trackings?.let { addAll(it) }
            addAll(mediaTrackings)
          }
        }
        currentApi.copy(trackings = trackings)
      } else {
        mediaApi
      }
      return Media(
        mediaStreamSets,
        concatenatedMedia,
        multiTrackSet,
        mediaTexts,
        isAd,
        durationInMsec,
        isLive,
        mediaAdRequest,
        api,
        mediaMeta,
        mediaResource,
        mediaDimension,
        audioNormalizeParams,
        clip,
        initialPositionMs,
        features,
        extras,
        manifestResource
      )
    }

    fun clip(clip: Clip?): MediaBuilder {
      this.clip = clip
      return this
    }

    // The durations of these parts drive cumulativeStartTimes on the built Media.
    fun concatenatedMedia(concatenatedMedia: List<Media>): MediaBuilder {
      this.concatenatedMedia = concatenatedMedia
      return this
    }

    fun durationInMsec(durationInMsec: Long): MediaBuilder {
      this.durationInMsec = durationInMsec
      return this
    }

    // By default the new entries are merged over the existing map, and on a duplicate key the new
    // value wins; replace = true discards the old entries.
    fun extras(extras: Map<String, Any>, replace: Boolean = false): MediaBuilder {
      this.extras = if (replace) {
        extras
      } else {
        this.extras.toMutableMap().apply { putAll(extras) }
      }
      return this
    }

    fun features(features: Set<PlaybackFeature>): MediaBuilder {
      this.features = features
      return this
    }

    fun initialPositionMs(initialPositionMs: Long): MediaBuilder {
      this.initialPositionMs = initialPositionMs
      return this
    }

    fun live(isLive: Boolean): MediaBuilder {
      this.isLive = isLive
      return this
    }

    fun manifestResource(manifestResource: ManifestResource): MediaBuilder {
      this.manifestResource = manifestResource
      return this
    }

    fun mediaAdRequest(mediaAdRequest: MediaAdRequest?): MediaBuilder {
      this.mediaAdRequest = mediaAdRequest
      return this
    }

    fun mediaApi(mediaApi: MediaApi): MediaBuilder {
      this.mediaApi = mediaApi
      // Stamping here lets build tell whether a tracking reset happened before or after this api
      // was set.
      mediaApiVersion = version++
      return this
    }

    fun mediaDimension(mediaDimension: MediaDimension): MediaBuilder {
      this.mediaDimension = mediaDimension
      return this
    }

    fun mediaMeta(mediaMeta: MediaMeta): MediaBuilder {
      this.mediaMeta = mediaMeta
      return this
    }

    fun mediaResource(mediaResource: MediaResource): MediaBuilder {
      this.mediaResource = mediaResource
      return this
    }

    // Appends to the current sets rather than replacing them; an empty argument list leaves them
    // unchanged.
    fun mediaStreamSets(vararg mediaStreamSets: MediaStreamSet): MediaBuilder {
      if (mediaStreamSets.isNotEmpty()) {
        this.mediaStreamSets.addAll(mediaStreamSets)
      }
      return this
    }

    fun mediaStreamSets(mediaStreamSets: List<MediaStreamSet>): MediaBuilder {
      // Unlike the vararg overload, this clears the existing sets first, so the given list becomes
      // the whole content.
      this.mediaStreamSets.clear()
      this.mediaStreamSets.addAll(mediaStreamSets)
      return this
    }

    @Deprecated("use [mediaStreamSets]")
    fun mediaStreams(mediaStreams: List<MediaStream>): MediaBuilder {
      this.mediaStreams = mediaStreams
      return this
    }

    fun mediaTexts(mediaTexts: List<MediaText>?): MediaBuilder {
      this.mediaTexts = mediaTexts
      return this
    }

    fun mediaTracking(mediaTracking: MediaTracking, reset: Boolean = false): MediaBuilder {
      // A reset drops trackings collected so far, and if it comes after the last mediaApi() call
      // it also causes build to ignore the api's own trackings.
      if (reset) {
        mediaTrackings.clear()
        trackingResetVersion = version++
      }
      mediaTrackings.add(mediaTracking)
      return this
    }

    fun multiTrackSet(multiTrackSet: MultiTrackSet?): MediaBuilder {
      this.multiTrackSet = multiTrackSet
      return this
    }
  }
}
