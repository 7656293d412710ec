/*
 * Holds an audio item's DRM data (CDN URL, license, cid), each one nullable.
 */
package com.naver.zentemex.api.audioplatform

import com.google.gson.annotations.Expose

/**
 * JvmOverloads lets Java callers omit trailing arguments, which then stay null.
 */
class AudioDrm @JvmOverloads constructor(
        @Expose
        val cdnUrl: String? = null,
        @Expose
        val license: ContentUri? = null,
        @Expose
        val cid: String? = null
)
