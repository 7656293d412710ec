/*
 * Groups optional Detail entries, each a URI with optional data, millisecond offset, callback
 * data, hmac and headers, alongside trackings, policies, region and extras; stage defaults to
 * RELEASE.
 */
package com.naver.zentemex

import android.net.Uri

data class MediaApi(
    val playCount: Detail? = null,
    val playTime: Detail? = null,
    val share: Detail? = null,
    val playQuality: Detail? = null,
    val watching: Detail? = null,
    val waiting: Detail? = null,
    val liveStatus: Detail? = null,
    val trackings: List<MediaTracking>? = null,
    val qoe: Detail? = null,
    val metaPolicies: List<Any>? = null,
    val region: String? = null,
    val stage: Stage = Stage.RELEASE,
    val extras: Map<String, Detail>? = null
) {
    enum class Stage {
        RELEASE, CANDIDATE, DEVELOPMENT;

        /**
         * Maps each stage to a short label; the when covers all three constants, so adding a
         * constant without a branch stops compiling.
         */
        fun getLabel() = when (this) {
            DEVELOPMENT -> "DEV"
            CANDIDATE -> "STAGE"
            RELEASE -> "REAL"
        }
    }

    /**
     * JvmOverloads lets Java callers pass only the uri and take the defaults for the rest.
     */
    data class Detail @JvmOverloads constructor(
            val uri: Uri,
            val data: Any? = null,
            val offsetMs: Long = 0L,
            val callbackData: Map<String, String>? = null,
            val hmac: String? = null,
            val headers: Map<String, String>? = null,
    )
}
