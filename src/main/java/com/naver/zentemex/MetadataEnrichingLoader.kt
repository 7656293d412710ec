package com.naver.zentemex

import com.naver.zentemex.utils.parseUri
import com.naver.zentemex.utils.takeIfNotEmpty
import io.reactivex.Single

/**
 * MetadataEnrichingLoader class
 *
 * A source loader decorator that enriches the loaded media metadata with source-provided metadata.
 * This decorator supplements media information with custom metadata such as cover image, title, and description.
 */
internal class MetadataEnrichingLoader(
    private val baseLoader: MediaLoader
) : MediaLoader {

    /**
     * Source values win only when non-null and non-empty; otherwise the loaded media's cover,
     * title and description are kept.
     */
    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        // FilteredMediaSource is passed through without enriching cover, title and description
        if (source is FilteredMediaSource) {
            return baseLoader.load(source, param)
        }

        // Enrichment runs in map, so a failed base load is passed on unchanged.
        return baseLoader.load(source, param)
            .map { loadedMedia ->
                val cover = source.coverUrl?.takeIfNotEmpty()?.parseUri()
                    ?: loadedMedia.mediaResource.coverImage
                // An empty title such as "" counts as absent and falls back to the loaded title.
                val title = source.title?.takeIfNotEmpty() ?: loadedMedia.mediaMeta.title
                val description = source.description?.takeIfNotEmpty()
                    ?: loadedMedia.mediaMeta.description
                // Copies are used so only cover, title and description change; other media fields
                // are kept as loaded.
                loadedMedia.toBuilder()
                    .mediaResource(loadedMedia.mediaResource.copy(coverImage = cover))
                    .mediaMeta(loadedMedia.mediaMeta.copy(title = title, description = description))
                    .build()
            }
    }
}
