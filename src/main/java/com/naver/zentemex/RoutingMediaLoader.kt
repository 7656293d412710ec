/*
 * Picks a loader for each MediaItem subtype and returns the loaded Media as a Single. Most matched
 * subtypes are wrapped in MetadataEnrichingLoader, and unmatched types fall through to the parent
 * DispatchingLoader. The first load on an instance also waits for Gpop.load(), and routed results
 * then pass through applyCustomParamsForGlad.
 */
package com.naver.zentemex

import com.naver.zentemex.api.Gpop
import com.naver.zentemex.glad.GladAdSource
import com.naver.zentemex.glad.GladMediaLoader
import com.naver.zentemex.glad.applyCustomParamsForGlad
import com.naver.zentemex.utils.io
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 입력받은 [MediaItem]를 분석하여 [Media]를 로드합니다.
 *
 * @see DefaultPlayerFactory
 * @see PlayerOptions
 * @see Media
 */
open class RoutingMediaLoader(
    private val fallbackLoader: RequestTransformer? = null
) : DispatchingLoader() {
    /**
     * Becomes true after the first load call; compareAndSet lets exactly one caller win, even
     * under concurrent calls.
     */
    private val firstLoad = AtomicBoolean()

    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        // The first matching branch wins, so branch order decides routing for subtypes.
        // HintedMediaSource returns directly, skipping io(), the Gpop wait and the Glad parameter
        // step.
        val single = when (source) {
            is HintedMediaSource ->
                return DashMetaSourceLoader().load(source, param)
            is VodMediaItem ->
                MetadataEnrichingLoader(PlayInfoMediaLoader(fallbackLoader)).load(source, param)
            is LiveSource ->
                MetadataEnrichingLoader(LiveSourceLoader()).load(source, param)
            is LiveMediaSource ->
                MetadataEnrichingLoader(LiveCloudMediaLoader()).load(source, param)
            is DashSource ->
                MetadataEnrichingLoader(PlayInfoSourceLoader()).load(source, param)
            is AudioPlatformSource ->
                MetadataEnrichingLoader(AudioSourceLoader()).load(source, param)
            is AudioPlayRequest ->
                MetadataEnrichingLoader(AudioTokenSourceLoader()).load(source, param)
            is AudioSource ->
                MetadataEnrichingLoader(AudioAnalyticsSourceLoader(this)).load(source, param)
            is UriSource ->
                MetadataEnrichingLoader(SourceParsingLoader(this)).load(source, param)
            is GladAdSource ->
                MetadataEnrichingLoader(GladMediaLoader(this)).load(source, param)
            is DrmTokenSource ->
                MetadataEnrichingLoader(DrmContentProtectionLoader(this)).load(source, param)
            else ->
                super.load(source, param)
        }
        // Only the winning first call zips with Gpop.load(); its Boolean is discarded, and this
        // load fails if Gpop.load() fails.
        return if (firstLoad.compareAndSet(false, true)) {
            single.io()
                .zipWith(Gpop.load(), BiFunction { media: Media, _: Boolean -> media })
        } else {
            // Later calls skip Gpop and pass only through io().
            single.io()
        }.map { it.applyCustomParamsForGlad() }
    }
}
