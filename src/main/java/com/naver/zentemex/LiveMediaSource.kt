/*
 * Wraps a live play info as a MediaItem, whose id is the meta's liveId or, when that is null, its
 * contentId. Stage and region travel with the item, and region defaults to
 * MediaUtils.defaultRegion() at construction.
 */
package com.naver.zentemex

import com.naver.zentemex.api.live.Live
import com.naver.zentemex.api.live.contentId
import com.naver.zentemex.utils.MediaUtils

class LiveMediaSource(val playInfo: Live.PlayInfo,
                      title: String? = null,
                      description: String? = null,
                      coverUrl: String? = null,
                      val apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
                      val region: String? = MediaUtils.defaultRegion())
    : MediaItem(playInfo.meta.liveId ?: playInfo.meta.contentId, data = playInfo, title = title, description = description, coverUrl = coverUrl) {

    @JvmOverloads
    fun duplicate(playInfo: Live.PlayInfo = this.playInfo,
                  title: String? = this.title,
                  description: String? = this.description,
                  coverUrl: String? = this.coverUrl,
                  apiStage: MediaApi.Stage = this.apiStage,
                  region: String? = this.region) = LiveMediaSource(playInfo, title, description, coverUrl, apiStage, region)
}
