package com.naver.zentemex

import com.naver.zentemex.glad.isGladAvailable
import com.naver.zentemex.utils.MediaUtils

/**
 * Defaults for language and adsEnabled are read from global state each time an instance is
 * built; a new source has not been retried yet. copy passes every value explicitly, so a copy
 * keeps the original's values rather than reading them again.
 */
class VideoSource @JvmOverloads constructor(
        videoId: String,
        ownerId: String? = null,
        inKey: String? = null,
        sourceUrl: String? = null,
        token: String? = null,
        prepared: Boolean = false,
        retryCount: Int = 0,
        apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
        version: Int = 2,
        drmKey: String? = null,
        language: String? = MediaUtils.getRegion(),
        adsEnabled: Boolean = isGladAvailable(),
        title: String? = null,
        description: String? = null,
        coverUrl: String? = null,
        extras: MutableMap<String, Any> = mutableMapOf()
) : VodMediaItem(videoId, inKey = inKey, languageCode = language, apiStage = apiStage, apiVersion = version,
        title = title, description = description, coverUrl = coverUrl, extras = extras) {
    /**
     * content provider의 video id
     */
    val ownerId = ownerId

    /**
     * 소스 주소
     */
    val sourceUrl = sourceUrl

    /**
     * 인증 토큰
     */
    var token = token

    /**
     * 준비가 완료된 상태인가?
     */
    var prepared = prepared

    /**
     * 몇번 재시도 했는가?
     */
    val retryCount = retryCount

    /**
     * CMS API 버전
     */
    val version = version

    /**
     * DRM 키
     */
    val drmKey = drmKey

    /**
     * 비디오 언어
     */
    val language = language

    /**
     * 광고 사용 여부
     */
    val adsEnabled = adsEnabled

    /**
     * Snapshots the current token and prepared values. extras is copied into a new map so edits to
     * either map stay separate, but the values inside are shared.
     */
    @JvmOverloads
    fun copy(
            videoId: String = id,
            ownerId: String? = this.ownerId,
            inKey: String? = this.inKey,
            sourceUrl: String? = this.sourceUrl,
            token: String? = this.token,
            prepared: Boolean = this.prepared,
            retryCount: Int = this.retryCount,
            apiStage: MediaApi.Stage = this.apiStage,
            version: Int = this.version,
            drmKey: String? = this.drmKey,
            language: String? = this.language,
            adsEnabled: Boolean = this.adsEnabled,
            title: String? = this.title,
            description: String? = this.description,
            coverUrl: String? = this.coverUrl,
            extras: MutableMap<String, Any> = this.extras.toMutableMap()
    ): VideoSource =
            VideoSource(videoId, ownerId, inKey, sourceUrl, token, prepared, retryCount, apiStage,
                    version, drmKey, language, adsEnabled, title, description, coverUrl, extras)
}
