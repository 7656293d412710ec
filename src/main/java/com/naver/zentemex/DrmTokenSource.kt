/*
 * Wraps a MediaItem, copies its identity fields, and carries either a token loader or a fixed
 * token with a license URL. The primary constructor is private, so callers set exactly one of
 * these through the public constructors.
 */
package com.naver.zentemex

import io.reactivex.Single

/**
 * Source that wraps [baseSource] with a DRM token, given directly or loaded by [drmTokenLoader].
 */
class DrmTokenSource private constructor(
    val baseSource: MediaItem,
    val drmTokenLoader: ((DrmTokenSource) -> Single<ContentProtection>)? = null,
    val token: String? = null,
    val licenseUrl: String? = null
) : MediaItem(
    baseSource.id,
    baseSource.url,
    baseSource.data,
    baseSource.extras,
    baseSource.title,
    baseSource.description,
    baseSource.coverUrl
) {
    constructor(
        baseSource: MediaItem,
        drmTokenLoader: (DrmTokenSource) -> Single<ContentProtection>
    ) : this(
        baseSource,
        drmTokenLoader,
        null,
        null
    )

    /**
     * Both values are non-null here, so DrmContentProtectionLoader uses them directly and needs no
     * loader.
     */
    constructor(baseSource: MediaItem, token: String, licenseUrl: String) : this(
        baseSource,
        null,
        token,
        licenseUrl
    )
}
