/*
 * Turns a DashSource into a Media Single: a PlayInfo loads itself and an MPD goes through MPDUtil,
 * both with the source's API stage and tag; other play-info types and non-DashSource items give
 * unsupported errors.
 */
package com.naver.zentemex

import com.naver.zentemex.api.playinfo.PlayInfo
import com.naver.zentemex.api.playinfo.dash.MPD
import com.naver.zentemex.api.playinfo.dash.MPDUtil
import io.reactivex.Single

open class PlayInfoSourceLoader : MediaLoader {
  override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
    if (source is DashSource) {
      source.playInfo.let { info ->
        return when {
          info is PlayInfo -> info.loadMedia(apiStage = source.apiStage, mediaName = source.tag)
          info is MPD -> MPDUtil.loadMedia(info, source.apiStage, source.tag)
          else -> MediaLoader.unsupportedError("Unsupported PlayInfo Type")
        }
      }
    } else {
      return MediaLoader.unsupportedError()
    }
  }
}
