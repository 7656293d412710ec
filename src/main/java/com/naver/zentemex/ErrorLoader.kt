package com.naver.zentemex

import io.reactivex.Single

/**
 * 항상 오류를 방출하여 Media 로드가 실패하도록 하는 Loader
 */
class ErrorLoader @JvmOverloads constructor(private val message: String? = null): SourceLoader {
    /**
     * Ignores the source and parameters.
     */
    override fun load(source: MediaSource, param: SourceLoader.LoadParam): Single<Media> {
        return SourceLoader.DEFAULT.error(message)
    }
}
