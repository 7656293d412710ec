/*
 * Picks a loader for each MediaItem by its runtime type and runs it, wrapping every pick except
 * DashSource in MetadataEnrichingLoader. Several of the loaders get this dispatcher as their base.
 */
package com.naver.zentemex

import io.reactivex.Single

/**
 * 주어진 [MediaItem] 타입에 따라 [Media]를 생성하기 위해 적절한 [MediaLoader]에게 전달해주는 Loader
 */
open class DispatchingLoader : MediaLoader {
    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        // This check comes before the when, so a DashSource result skips MetadataEnrichingLoader.
        if (source is DashSource) {
            return PlayInfoSourceLoader().load(source, param)
        }

        // The first matching branch wins, so the order decides a source that is of several types.
        // A URL of a known type falls back to UriMediaLoader; anything else goes to ErrorLoader,
        // which fails with no message.
        val loader = when {
            source is MediaWrapperSource -> MediaPassthroughLoader()
            source is OfflineMediaSource -> DownloadSourceLoader()
            source is SecureVodSource -> SecureVodMediaLoader()
            source is ConcatMediaSource -> MergingMediaLoader(this)
            source is SourceDelegate -> SourceDelegateLoader(this)
            source is ExtendedMediaSource -> MediaSourceResolver()
            source is ClippedMediaSource -> ClippingMediaLoader(this)
            source is FilteredMediaSource -> ForwardingSourceLoader(this)
            source is ScheduledSource -> ScheduledSourceLoader(this)
            source is MultiStreamSource -> MediaSourceLoader()
            source is LoaderSource -> DefaultMediaLoader()
            SourceType.fromString(source.url) != SourceType.UNKNOWN -> UriMediaLoader()
            else -> ErrorLoader()
        }
        return MetadataEnrichingLoader(loader).load(source, param)
    }
}
