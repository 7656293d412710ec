package com.naver.zentemex

import com.naver.zentemex.api.playinfo.PlayInfo
import com.naver.zentemex.api.playinfo.dash.MPD
import com.naver.zentemex.api.playinfo.dash.MPDUtil
import com.naver.zentemex.utils.MediaUtils
import io.reactivex.Single

/**
 * Loads a [DashSource] from the PlayInfo or MPD it already holds, without a Play API request, and
 * hands a [HintedMediaSource] its ready-made media.
 */
open class DashSourceLoader : MediaLoader {
    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> =
        when (source) {
            is DashSource -> when (val playInfo = source.playInfo) {
                is PlayInfo -> playInfo.loadMedia(source.getInitialPosition(), source.apiStage)
                is MPD -> MPDUtil.loadMedia(playInfo, source.apiStage, MediaUtils.defaultRegion())
                else -> MediaLoader.invalidParameterError("Unsupported playInfo: ${playInfo::class.java.simpleName}")
            }
            is HintedMediaSource -> Single.just(source.media)
            else -> MediaLoader.unsupportedError()
        }
}
