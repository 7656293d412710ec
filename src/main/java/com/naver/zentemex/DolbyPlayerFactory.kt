/*
 * Builds playback params by taking the base factory's result and changing it in place. Gpop first
 * updates it from device, buffer and content data. Dolby Vision media then also gets a Dolby
 * renderer option.
 */
package com.naver.zentemex

import com.naver.zentemex.api.Gpop
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.RendererOption
import com.naver.zentemex.utils.DeviceInfo

/**
 * An [MediaPlayerConfigFactory] to apply specific configurations to [PlaybackParams] cascadingly
 */
class DolbyPlayerFactory : MediaPlayerConfigFactory() {

    override fun create(media: Media): PlaybackParams {
        return super.create(media)
                .also { player ->
                    with(Player.player) {
                        // A null content id is passed as an empty string.
                        Gpop.updatePlaybackParams(player, DeviceInfo.isTablet(application),
                                bufferSize, media.mediaMeta.contentId ?: "")
                    }

                    if (media.mediaDimension.hdrType == HdrType.DOLBY_VISION) {
                        player.rendererOption = RendererOption.dolby()
                    }
                }
    }
}
