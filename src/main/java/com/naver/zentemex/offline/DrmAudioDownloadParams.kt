package com.naver.zentemex.offline

import androidx.annotation.IntRange
import com.naver.zentemex.DrmSystem
import com.naver.zentemex.api.audioplatform.AudioCloudParams
import com.naver.zentemex.utils.QueryBuilder

/**
 * DRM 콘텐츠의 오디오 다운로드를 위한 옵션
 */
data class DrmAudioDownloadParams(
    /** 다운로드를 진행하기 위해 필요한 최소 스토리지 남은 용량 (%) */
    @IntRange(from = 0, to = 100)
    override val minStorageSpacePercentage: Int = 10,

    /** 썸네일 이미지 다운로드 여부 */
    override val downloadCoverImage: Boolean = true,

    /** 허용할 코덱 리스트  */
    override val acceptCodecs: List<AudioCloudParams.Codec> = AudioCloudParams.DEFAULT_ACCEPT_CODECS,

    /** 다운로드 받을 화질 */
    override val quality: AudioCloudParams.Quality = AudioCloudParams.DEFAULT_QUALITY,

    /** 캐시를 위한 CDN URL 만료 기간(초) */
    override val urlExpirationTime: Int = 3600,

    /** 사용자 식별을 위한 아이디 [필수값] */
    val userId: String,

    /** DRM 종류 [필수값] */
    val drmType: DrmSystem,

    /** 오프라인 사용을 위한 미디어 사용 기간(timestamp) */
    val drmExpirationTimestamp: Long? = null
) : OfflineAudioCloudParams {
    /**
     * Builds the query for this download request. The parameter order is fixed as codecs, quality,
     * URL expiry, user, DRM type and then the optional expiry timestamp.
     */
    override fun toQueryString(): String {
        val queryBuilder = QueryBuilder()
        // An empty codec list leaves the key out entirely instead of sending an empty value. For
        // example, [A, B] is sent as "A,B".
        if (acceptCodecs.isNotEmpty()) {
            queryBuilder.appendPair("acceptCodecs", acceptCodecs.joinToString(separator = ","))
        }
        queryBuilder.appendPair("quality", quality)
        queryBuilder.appendPair("urlExpirationTime", urlExpirationTime)
        queryBuilder.appendPair("userId", userId)
        queryBuilder.appendPair("drmType", drmType)
        // Null omits the key, so the offline usage period is left to the server.
        queryBuilder.appendIfNotNull("drmExpirationTimestamp", drmExpirationTimestamp)
        return queryBuilder.toString()

    }
}
