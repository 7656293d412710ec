package com.naver.zentemex.offline

import androidx.annotation.IntRange

/**
 * Video counterpart of the audio options. It sends no query string. Resolution and license fields
 * are read by whoever consumes OfflineConfig.
 */
data class VideoDownloadParams(
        /** 다운로드를 진행하기 위해 필요한 최소 스토리지 남은 용량 (%) */
        @IntRange(from = 0, to = 100)
        override val minStorageSpacePercentage: Int = 10,

        /** 썸네일 이미지 다운로드 여부 */
        override val downloadCoverImage: Boolean = true,

        /** 라이센스 필요 여부 */
        val licenseRequired: Boolean = true,

        /** 선호 해상도 */
        val preferredResolution: Int = 720,

        /** 자막 다운로드 여부 */
        val downloadTexts: Boolean = true): OfflineConfig
