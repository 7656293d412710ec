/*
 * Property delegate that hands every assigned video track, including null and repeated values,
 * straight to the ad player's applyVideoTrack.
 */
package com.naver.zentemex.player

import com.naver.zentemex.player.quality.VideoTrack
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class QualityObserver(
    initialValue: Any?,
    value: VideoTrack?,
    private val adPlayer: AdPlayer
) : ObservableProperty<VideoTrack?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: VideoTrack?, newValue: VideoTrack?) {
        adPlayer.applyVideoTrack(newValue)
    }

}
