package com.naver.zentemex.offline

import androidx.annotation.IntRange
import com.naver.zentemex.api.audioplatform.AudioCloudParams
import com.naver.zentemex.utils.QueryBuilder

/**
 * 오디오 다운로드 옵션
 */
data class PdAudioDownloadParams(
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
    override val urlExpirationTime: Int = 3600
) : OfflineAudioCloudParams {
    /**
     * Same query as the DRM variant but without the user and DRM keys. Codecs are comma-joined and
     * left out when the list is empty.
     */
    override fun toQueryString(): String {
        val queryBuilder = QueryBuilder()
        if (acceptCodecs.isNotEmpty()) {
            queryBuilder.appendPair("acceptCodecs", acceptCodecs.joinToString(separator = ","))
        }
        queryBuilder.appendPair("quality", quality)
        queryBuilder.appendPair("urlExpirationTime", urlExpirationTime)
        return queryBuilder.toString()
    }
}
