package com.naver.zentemex

import com.naver.zentemex.player.PlayerCode
import com.naver.zentemex.player.PlayerError
import io.reactivex.Single
import java.security.InvalidParameterException

/**
 * 재생을 준비하기 위해 [MediaItem]를 [Media]로 변환한다.
 */
interface MediaLoader {
    companion object {
        @JvmOverloads
        fun invalidParameterError(message: String? = null): Single<Media> {
            // Errors are returned as failed Singles wrapped in PlayerError, so callers
            // handle them through the same error path as load failures.
            return Single.error(PlayerError(PlayerCode.UNKNOWN, message, InvalidParameterException(message)))
        }

        @JvmOverloads
        fun unsupportedError(message: String? = null): Single<Media> {
            return Single.error(PlayerError(PlayerCode.UNKNOWN, message, UnsupportedOperationException(message)))
        }

        @JvmOverloads
        fun error(message: String? = null): Single<Media> {
            return Single.error(PlayerError(PlayerCode.UNKNOWN, message, IllegalStateException(message)))
        }
    }

    /**
     * JvmOverloads lets Java callers omit trailing arguments and get the same defaults as Kotlin.
     */
    data class Parameter @JvmOverloads constructor(
            /** 옵션으로 캐시된 데이터가 있어도 다시 로딩할 때 사용 */
            val shouldReload: Boolean = false,
            /** LIVE 전용 */
            val liveStart: Boolean = false,
            /** 캐싱 허용 */
            val allowCache: Boolean = true,
            /** Offline 컨텐츠 재생 가능 여부 **/
            val offlinePlayback: Boolean = true,
            /** 확장 파라미터 */
            val extras: Map<String, Any> = emptyMap()
    ) {
        companion object {
            /**
             * Shared default instance used as load's default argument; since Parameter is an
             * immutable data class, copy() is the way to vary a field.
             */
            @JvmField val DEFAULT = Parameter()
        }
    }

    /**
     * 전달한 [MediaItem]을 [Media]로 변환한다.
     */
    fun load(source: MediaItem, param: Parameter = Parameter.DEFAULT): Single<Media>
}
