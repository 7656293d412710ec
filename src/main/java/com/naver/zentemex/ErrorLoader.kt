package com.naver.zentemex

import io.reactivex.Single

/**
 * 항상 오류를 방출하여 Media 로드가 실패하도록 하는 Loader
 */
class ErrorLoader @JvmOverloads constructor(private val message: String? = null): MediaLoader {
    /**
     * Ignores the source and parameters.
     */
    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        return MediaLoader.error(message)
    }
}
