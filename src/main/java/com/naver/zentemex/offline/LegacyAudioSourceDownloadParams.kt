package com.naver.zentemex.offline

import android.net.Uri
import androidx.annotation.IntRange

/**
 * Kept so existing callers still compile. It does not implement OfflineAudioCloudParams and has no
 * toQueryString.
 */
@Deprecated("AudioCloud 2.0 파라미터인 `AudioSourceDownloadParams` 사용.")
data class LegacyAudioSourceDownloadParams(
    /** 다운로드를 진행하기 위해 필요한 최소 스토리지 남은 용량 (%) */
    @IntRange(from = 0, to = 100)
    override val minStorageSpacePercentage: Int = 10,

    /** 썸네일 이미지 다운로드 여부 */
    override val downloadCoverImage: Boolean = true,

    /** urlExtraction API 주소 */
    val baseUri: Uri,

    val hmac: String? = null,

    /** 요청 시 추가할 헤더들 */
    val requestHeaders: Map<String, String> = emptyMap(),

    /** 다운로드 받을 화질 */
    val kbps: String? = null,

    /** extra parameters */
    val extra: String? = null,

): OfflineConfig
