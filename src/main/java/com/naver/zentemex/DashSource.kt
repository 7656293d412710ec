/*
 * Wraps a play-info object as a MediaItem whose data is that object and whose id derives from it,
 * keeping the API stage and tag that PlayInfoSourceLoader passes on when loading.
 */
package com.naver.zentemex

import com.naver.zentemex.api.playinfo.PlayInfo
import com.naver.zentemex.api.playinfo.dash.MPD
import com.naver.zentemex.utils.MediaUtils

class DashSource @JvmOverloads constructor(
  val playInfo: Any,
  title: String? = null,
  description: String? = null,
  coverUrl: String? = null,
  val apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
  val tag: String? = MediaUtils.defaultTag(),
  extras: MutableMap<String, Any> = mutableMapOf()
) : MediaItem(
    id = playInfoId(playInfo),
    data = playInfo,
    extras = extras,
    title = title,
    description = description,
    coverUrl = coverUrl
  ) {

  /**
   * Extras default to a new mutable copy, so the copy gets its own map.
   */
  @JvmOverloads
  fun copy(
    playInfo: Any = this.playInfo,
    title: String? = this.title,
    description: String? = this.description,
    coverUrl: String? = this.coverUrl,
    apiStage: MediaApi.Stage = this.apiStage,
    tag: String? = this.tag,
    extras: MutableMap<String, Any> = this.extras.toMutableMap()
  ): DashSource {
    return DashSource(
      playInfo = playInfo,
      title = title,
      description = description,
      coverUrl = coverUrl,
      apiStage = apiStage,
      tag = tag,
      extras = extras
    )
  }
}

private fun playInfoId(playInfo: Any): String =
  "playinfo://" + when (playInfo) {
    is PlayInfo -> playInfo.meta?.masterVideoId
    is MPD -> playInfo.videoId
    else -> "und"
  }
