/*
 * Builds the layered ExoPlayer DataSource.Factory chain used for playback. An HTTP or Cronet base
 * factory is wrapped, in this order, by spec resolvers, an HLS template layer, an offline or
 * prefetch cache, m3u8 playlist interceptors, request interceptors and finally a secure-HLS
 * resolver. createMediaSource is the entry point: it gives concatenated sources one child chain
 * per source, and otherwise gathers the manifest, secure parameters and protections and passes
 * them through createSource to buildSourceFactory. The order of wrapping in buildSourceFactory
 * decides which layer sits outside which. The Cronet executor is module-wide state shared by every
 * call.
 */
package com.naver.zentemex.player.upstream

import com.naver.zentemex.createCronetDataSourceFactory
import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.naver.exoplayer.cache.OfflineCache
import com.naver.exoplayer.upstream.ExclusiveTagFilter
import com.naver.exoplayer.upstream.HlsPlaylistTransformer
import com.naver.exoplayer.upstream.Interceptor
import com.naver.exoplayer.upstream.TextDataInterceptorDataSource
import com.naver.exoplayer.upstream.KeyMapper
import com.naver.exoplayer.upstream.UriFilter
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.DrmSystem
import com.naver.zentemex.ManifestResource
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaText
import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.offline.DownloadManager
import com.naver.zentemex.offline.DownloadMeta
import com.naver.zentemex.offline.DownloadType
import com.naver.zentemex.player.ConcatenatedSource
import com.naver.zentemex.player.MediaStreamSource
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PrefetchCache
import com.naver.zentemex.player.RequestInterceptor
import com.naver.zentemex.security.SecureHlsResolver
import java.util.concurrent.Executors

/**
 * 쿼리를 제거한 URI를 캐시 키로 사용한다.
 */
val cacheKeyExtractor: KeyMapper<Uri, String> = KeyMapper { uri ->
    uri.buildUpon().clearQuery().toString()
}

/**
 * The executor is created only on first access, so builds without CRONET_SUPPORT never start its
 * thread.
 */
private val cronetExecutor by lazy { Executors.newSingleThreadExecutor() }

/**
 * None of the children gets a cacheKey, so both the offline download branch and the prefetch cache
 * branch in buildSourceFactory are skipped for every child. An empty list yields a concatenated
 * factory with no children, because map never runs its lambda.
 */
private fun buildMultiStreamSource(
    context: Context,
    list: List<MediaStreamSource>,
    bandwidthMeter: BandwidthMeter,
    playbackParams: PlaybackParams,
    exclusiveTags: Array<String>?
): DataSource.Factory {
    // Each child gets its own source's non-null extras as userData, but every child takes its
    // features from list[0].
    val childDataSourceFactories = list.map { streamSource ->
        buildSourceFactory(
            context,
            bandwidthMeter,
            allowsRead = playbackParams.cacheStrategy.allowsRead(),
            allowsWrite = playbackParams.cacheStrategy.allowsWrite(),
            features = list[0].features,
            connectTimeoutMs = playbackParams.connectionTimeoutMs,
            readTimeoutMs = playbackParams.readTimeoutMs,
            exclusiveTags = exclusiveTags,
            userData = streamSource.extras.filterValues { it != null }
        )
    }
    // map keeps order, so the source list and the factory list stay index-aligned.
    val dataSourceFactory = ConcatenatedDataSource.ConcatenatedDataSourceFactory(
        list,
        childDataSourceFactories
    )
    return dataSourceFactory
}

fun createMediaSource(
    context: Context,
    mediaStreamSource: MediaStreamSource,
    playbackParams: PlaybackParams,
    bandwidthMeter: BandwidthMeter,
    selectedStream: MediaStream,
    cacheKey: String?,
    multiTrackId: () -> String,
    requestInterceptors: List<RequestInterceptor>?,
    embedSubtitles: Boolean = false,
    exclusiveTags: Array<String>? = null
): DataSource.Factory {

    // On this path cacheKey, selectedStream, multiTrackId, requestInterceptors and embedSubtitles
    // are all ignored.
    if (mediaStreamSource is ConcatenatedSource) {
        return buildMultiStreamSource(
            context,
            mediaStreamSource.concatenatedSources,
            bandwidthMeter,
            playbackParams,
            exclusiveTags
        )
    }

    val manifest: ManifestResource? = mediaStreamSource.manifestResource
    // These become query parameters that QueryParameterAppender adds to each request in
    // buildSourceFactory.
    val secureParameters: Map<String, String>? = selectedStream.secureParameters

    // Protections come from startStream, not from selectedStream, and are null when there is no
    // start stream.
    val audioContentProtections: List<ContentProtection>? =
        mediaStreamSource.startStream?.contentProtections
    // A null title gives null rather than an empty list, and multiTrackId is handed on without
    // being called here.
    val specInterceptors =
        createUrlResolver(mediaStreamSource.title, multiTrackId)?.let { listOf(it) }
    return createSource(
        context,
        bandwidthMeter,
        playbackParams,
        secureParameters,
        cacheKey,
        manifest,
        specInterceptors,
        requestInterceptors,
        audioContentProtections,
        if (embedSubtitles) mediaStreamSource.subtitles else null,
        mediaStreamSource.features,
        exclusiveTags,
        mediaStreamSource.extras.filterValues { it != null }
    )
}

/**
 * With a null playbackParams both cache flags are false and both timeouts null, so
 * createHttpDataSourceFactory falls back to 8_000 ms for each. preferredHeight, preferredBitrate
 * and resolutionRange keep their defaults, so neither reordering nor the resolution filter is
 * added from this path.
 */
fun createSource(
    context: Context,
    bandwidthMeter: BandwidthMeter? = null,
    playbackParams: PlaybackParams? = null,
    queryParams: Map<String, String>? = null,
    cacheKey: String? = null,

    manifest: ManifestResource? = null,
    specInterceptors: List<ResolvingDataSource.Resolver>? = null,
    requestInterceptors: List<RequestInterceptor>? = null,

    contentProtections: List<ContentProtection>? = null,
    mediaTexts: List<MediaText>? = null,

    features: Set<PlaybackFeature> = PlaybackFeature.enabledFeatureSet,
    exclusiveTags: Array<String>? = null,
    userData: Map<String, Any?> = emptyMap()
): DataSource.Factory {
    return buildSourceFactory(
        context,
        bandwidthMeter,
        queryParams = queryParams,
        cacheKey = cacheKey,
        allowsRead = playbackParams?.cacheStrategy?.allowsRead() ?: false,
        allowsWrite = playbackParams?.cacheStrategy?.allowsWrite() ?: false,
        manifest = manifest,
        specInterceptors = specInterceptors,
        requestInterceptors = requestInterceptors,
        contentProtections = contentProtections,
        embeddingSubtitles = mediaTexts,
        features = features,
        connectTimeoutMs = playbackParams?.connectionTimeoutMs,
        readTimeoutMs = playbackParams?.readTimeoutMs,
        exclusiveTags = exclusiveTags,
        userData = userData
    )
}

fun buildSourceFactory(
    context: Context,
    bandwidthMeter: BandwidthMeter?,
    queryParams: Map<String, String>? = null,
    preferredHeight: Int = -1,
    preferredBitrate: Long = 0L,
    resolutionRange: IntRange? = null,
    cacheKey: String? = null,
    allowsRead: Boolean = false,
    allowsWrite: Boolean = false,
    manifest: ManifestResource? = null,
    specInterceptors: List<ResolvingDataSource.Resolver>? = null,
    requestInterceptors: List<RequestInterceptor>? = null,
    contentProtections: List<ContentProtection>? = null,
    embeddingSubtitles: List<MediaText>? = null,
    features: Set<PlaybackFeature> = PlaybackFeature.enabledFeatureSet,
    connectTimeoutMs: Int? = null,
    readTimeoutMs: Int? = null,
    exclusiveTags: Array<String>? = null,
    userData: Map<String, Any?> = emptyMap()
): DataSource.Factory {
    // The innermost layer; every wrapper below is built around it.
    var sourceFactory: DataSource.Factory = createHttpDataSourceFactory(
        context,
        bandwidthMeter?.transferListener,
        connectTimeoutMs,
        readTimeoutMs,
        features
    )

    // Set only when an offline download is found. It then disables the prefetch cache, even for
    // download types that skip OfflineCache.
    var hasDownload = false

    // 스펙인터셉터
    val specInterceptorList = mutableListOf<ResolvingDataSource.Resolver>().apply {
        // Caller resolvers run first and the query appender runs last, so parameters are added to
        // the already-resolved spec. The HashMap copy fixes queryParams as they were when the
        // factory was built.
        specInterceptors?.let {
            addAll(it)
        }
        queryParams?.let {
            add(QueryParameterAppender(HashMap(it)))
        }
    }
    if (specInterceptorList.isNotEmpty()) {
        // A single resolver folds the list in order, and each resolver's output is the next one's
        // input.
        sourceFactory = ResolvingDataSource.Factory(sourceFactory, object : ResolvingDataSource.Resolver {
            override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
                var spec = dataSpec
                specInterceptorList.forEach {
                    spec = it.resolveDataSpec(spec)
                }
                return spec
            }
        })
    }

    // Added only when the feature is enabled and a manifest is present. With no manifest the
    // feature has no effect.
    if (PlaybackFeature.HLS_TEMPLATE in features && manifest != null) {
        sourceFactory =
            HlsTemplateDataSource.HlsTemplateDataSourceFactory(
                sourceFactory,
                manifest,
                cacheKeyExtractor
            )
    }

    // 다운로드된 컨텐츠의 캐시정보를 찾아본다.
    val download = DownloadManager.getOfflineDownload(cacheKey, features)
    // AUDIO_CLOUD, SHLS and NCG downloads keep the network chain unchanged. Any other type,
    // including meta that fails to parse to null, is read through OfflineCache keyed by cacheKey.
    val cacheDataSourceFactory = if (cacheKey != null && download != null) {
        hasDownload = true
        val meta = DownloadMeta.parse(download.request.data)
        when (meta?.peekDownloadType()) {
            DownloadType.AUDIO_CLOUD,
            DownloadType.SHLS,
            DownloadType.NCG -> sourceFactory
            else -> OfflineCache.createCacheDataSourceFactory(cacheKey, sourceFactory)
        }
    } else {
        sourceFactory
    }

    // All four conditions must hold. For example, allowsRead=false with allowsWrite=true adds no
    // prefetch cache, because allowsWrite is only passed on once reading is allowed.
    val readCacheDataStoreFactory = if (!hasDownload &&
        PlaybackFeature.PLAYBACK_CACHE in features &&
        cacheKey != null && allowsRead
    ) {
        PrefetchCache.createDataSourceFactory(context, cacheKey, cacheDataSourceFactory, allowsWrite)
    } else {
        cacheDataSourceFactory
    }


// Playlist 인터셉터
    val playlistInterceptorList = mutableListOf<Interceptor<String>>().apply {
        exclusiveTags?.let { add(ExclusiveTagFilter(it)) }

        // Only a range with first < last is used, so 720..720 or a reversed range adds no filter.
        if (resolutionRange != null && resolutionRange.first < resolutionRange.last) {
            add(
                HlsPlaylistTransformer.filterByResolutionRange(
                    resolutionRange.first,
                    resolutionRange.last
                )
            )
        }

        // 자막 적용
        embeddingSubtitles?.let {
            // An empty subtitle list adds nothing, the same as null.
            if(it.isNotEmpty()) {
                add(HlsPlaylistTransformer.subtitleTagFilter(it))
            }
        }

        // 플레이리스트 리오더링 (선호 해상도/비트레이트 기준)
        if (PlaybackFeature.HLS_MANIFEST_REORDER in features) {
            // Reordering needs both the feature and a positive bitrate. preferredHeight alone, or
            // the default 0L bitrate, never triggers it.
            if (preferredBitrate > 0) {
                add(HlsPlaylistTransformer.preferClosestToResolution(preferredHeight, preferredBitrate))
            }
        }
        
        // 플레이리스트 트릭: 오디오를 비디오에 포함
        if (PlaybackFeature.TRICK_AUDIO_INTO_VIDEO in features) add(HlsMasterPlaylistInterceptor.trickAudioIntoVideo())
    }
    // Playlist interceptors sit outside the cache layers and apply only to URIs accepted by
    // UriFilter.m3u8UriFilter.
    sourceFactory = if (playlistInterceptorList.isNotEmpty()) {
        TextDataInterceptorDataSource.Factory(
            readCacheDataStoreFactory,
            UriFilter.m3u8UriFilter,
            null,
            playlistInterceptorList
        )
    } else {
        readCacheDataStoreFactory
    }

    // 리퀘스트 인터셉터
    var newUserData = userData
    // Protections are merged into userData only when request interceptors exist. They are keyed by
    // DRM systemId, so a later protection with the same systemId replaces an earlier one, and a
    // protection can overwrite an existing userData entry with the same key.
    if (!requestInterceptors.isNullOrEmpty()) {
        if (contentProtections != null && contentProtections.isNotEmpty()) {
            newUserData = userData.toMutableMap().apply {
                contentProtections.forEach { contentProtection ->
                    val key = contentProtection.drmSystem?.systemId ?: ""
                    put(key, contentProtection)
                }
            }.toMap()
        }
        // Each interceptor wraps the previous result, so the last interceptor in the list ends up
        // outermost.
        requestInterceptors.forEach { requestInterceptor ->
            sourceFactory = InterceptingDataSource.InterceptingDataSourceFactory(
                sourceFactory, requestInterceptor, newUserData
            )
        }
    }

    // Only the first secure-live protection, either GDA or SMP, is used, and any others are
    // ignored.
    val securedContentProtection = contentProtections?.firstOrNull {
        it.drmSystem == DrmSystem.SECURE_LIVE_GDA ||
                it.drmSystem == DrmSystem.SECURE_LIVE_SMP
    }

    // 컨텐츠 프로텍션
    return securedContentProtection?.let {
        // The secure resolver is the outermost layer, so it sees each spec before every other
        // wrapper.
        ResolvingDataSource.Factory(sourceFactory, SecureHlsResolver(context, securedContentProtection))
    } ?: sourceFactory
}

private fun createUrlResolver(
    pattern: String?,
    trackIdProvider: () -> String
): ResolvingDataSource.Resolver? =
    if (pattern != null) {
        TemplateTrackIdResolver(pattern, trackIdProvider)
    } else {
        null
    }

/**
 * Missing timeouts default to 8_000 ms for both connect and read.
 */
fun createHttpDataSourceFactory(
    context: Context,
    transferListener: TransferListener? = null,
    connectTimeoutMs: Int? = null,
    readTimeoutMs: Int? = null,
    features: Set<PlaybackFeature> = PlaybackFeature.enabledFeatureSet
): DataSource.Factory {
    val connectTimeouts = connectTimeoutMs ?: 8_000
    val readTimeouts = readTimeoutMs ?: 8_000

    // Any failure while reading the player's user agent, such as no player being held yet, or no
    // user agent set, yields "ZenteMex".
    val defaultPlayerUserAgentVal = runCatching {
        Player.player.userAgent
    }.getOrNull() ?: "ZenteMex"

    val httpDataSourceFactory =
        httpDataSourceFactory(
            defaultPlayerUserAgentVal,
            transferListener,
            connectTimeouts,
            readTimeouts
        )

    // Starts as plain HTTP. It is replaced only when the Cronet feature is on and creating the
    // Cronet factory returns non-null.
    var dataSourceFactory: DataSource.Factory = httpDataSourceFactory
    /* 크로넷 */
    if (features.contains(PlaybackFeature.CRONET_SUPPORT)) {
        // One shared single-thread executor serves every call with the Cronet feature, even when
        // the Cronet factory cannot be created and the HTTP factory is used instead.
        cronetExecutor.let { executor ->
            dataSourceFactory = createCronetDataSourceFactory(
                context,
                executor,
                transferListener,
                connectTimeouts,
                readTimeouts,
                false,
                defaultPlayerUserAgentVal,
                httpDataSourceFactory
            ) ?: httpDataSourceFactory
        }
    }
    val debuggingFactory =
        if (features.contains(PlaybackFeature.HTTP_DUMP)) {
            // Empty allow and deny lists override debug()'s default extension allow list.
            dataSourceFactory.debug(tag = "@HTTP_DUMP", allowList = emptyList(), denyList = emptyList())
        } else {
            dataSourceFactory
        }

    // DefaultDataSource handles non-network URIs such as file, asset and content itself, and sends
    // network URIs to debuggingFactory. The listener is set on both paths.
    return DefaultDataSource.Factory(context, debuggingFactory).setTransferListener(transferListener)
}
