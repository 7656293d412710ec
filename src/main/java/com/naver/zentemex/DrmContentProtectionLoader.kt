/*
 * Accepts only a DrmTokenSource and resolves a Widevine ContentProtection for it, built from the
 * source's token and license URL or obtained from its drmTokenLoader. It then loads baseSource
 * through the wrapped loader and puts that protection into each stream that has a placeholder
 * entry for the same DRM system.
 */
package com.naver.zentemex

import io.reactivex.Single

/**
 * Loads media through [baseLoader] and applies the DRM content protection of a [DrmTokenSource].
 */
class DrmContentProtectionLoader(private val baseLoader: MediaLoader) : MediaLoader {
    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        if (source !is DrmTokenSource) {
            return MediaLoader.unsupportedError()
        }

        // When both token and licenseUrl are set, they take precedence over any loader, and the
        // token is also placed in a map under "aegis-token".
        val protectionTokenAndUrl = if (source.token != null && source.licenseUrl != null) {
            Single.just(
                ContentProtection(
                    DrmSystem.WIDEVINE,
                    source.licenseUrl,
                    source.token,
                    mapOf("aegis-token" to source.token)
                )
            )
        } else {
            // This point is reached only when the token or the license URL is missing; with no
            // loader, the load fails at once with an invalid-parameter error.
            if (source.drmTokenLoader == null) {
                return MediaLoader.invalidParameterError("Need `DrmTokenLoader`")
            }
            source.drmTokenLoader.invoke(source)
        }

        // The protection is resolved before the base load starts, so an error from the token
        // Single means baseLoader is never called.
        return protectionTokenAndUrl.flatMap { contentProtection ->
            baseLoader.load(source.baseSource, param)
                .map { media ->
                    val toBuilder = media.toBuilder()
                    toBuilder
                        .mediaStreamSets(media.mediaStreamSets.map { streamSet ->
                            streamSet.copy(mediaStreams = streamSet.mediaStreams.map { stream ->
                                val existContentProtections = stream.contentProtections
                                    ?: return@map stream

                                // A placeholder is an entry for the same DRM system with no
                                // license URL and no token. A stream without contentProtections,
                                // or without such an entry, is returned unchanged.
                                val hasOther = existContentProtections.any {
                                    it.drmSystem == contentProtection.drmSystem && it.licenseUrl == null && it.token == null
                                }
                                if (hasOther) {
                                    // keep other value
                                    val contentProtections =
                                        mutableListOf(contentProtection).apply {
                                            // The new protection comes first, followed by entries
                                            // for other systems; every same-system entry is
                                            // dropped. Example: [Widevine(null, null),
                                            // PlayReady(url)] becomes [new Widevine,
                                            // PlayReady(url)].
                                            addAll(existContentProtections.filter {
                                                it.drmSystem != contentProtection.drmSystem
                                            })
                                        }
                                    stream.copyWith(contentProtections = contentProtections)
                                } else
                                    stream
                            })
                        })
                        .build()
                }
        }
    }
}
