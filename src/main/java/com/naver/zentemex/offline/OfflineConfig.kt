/*
 * Offline settings that implementers may override: by default a download needs at least 10% free
 * storage, and cover images are downloaded.
 */
package com.naver.zentemex.offline

/**
 * 오프라인 재생을 위한 설정을 정의하는 인터페이스입니다.
 */
interface OfflineConfig {
    /** 다운로드를 진행하기 위해 필요한 최소 스토리지 남은 용량 (%) */
    val minStorageSpacePercentage: Int get() = DEFAULT_LIMIT

    /** 썸네일 이미지 다운로드 여부 */
    val downloadCoverImage: Boolean get() = DEFAULT_ALLOWED

    companion object {
        const val DEFAULT_LIMIT = 10
        const val DEFAULT_ALLOWED = true
    }
}
