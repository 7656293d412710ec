/*
 * Holds the settings for a DRM-protected audio play request and turns them into a query string,
 * writing the shared audio cloud fields first and then the user and DRM fields.
 */
package com.naver.zentemex.api.audioplatform

import com.naver.zentemex.DrmSystem
import com.naver.zentemex.utils.QueryBuilder

data class DrmAudioPlayParams(
    override val acceptCodecs: List<AudioCloudParams.Codec> = AudioCloudParams.DEFAULT_ACCEPT_CODECS,
    override val quality: AudioCloudParams.Quality = AudioCloudParams.DEFAULT_QUALITY,
    override val urlExpirationTime: Int = 3600,
    override val urlExpirationRatio: Float = 2F,

    val userId: String,
    val drmType: DrmSystem,
    val drmExpirationTimestamp: Long? = null
) : AudioCloudParams {
    override fun toQueryString(): String {
        val query = QueryBuilder()
        // An empty codec list leaves the acceptCodecs key out entirely instead of sending an empty
        // value.
        if (acceptCodecs.isNotEmpty()) {
            query.appendPair("acceptCodecs", acceptCodecs.joinToString(","))
        }
        query.appendPair("quality", quality)
        query.appendPair("urlExpirationTime", urlExpirationTime)
        query.appendPair("urlExpirationRatio", urlExpirationRatio)

        query.appendPair("userId", userId)
        query.appendPair("drmType", drmType)
        query.appendIfNotNull("drmExpirationTimestamp", drmExpirationTimestamp)

        return query.toString()
    }
}
