package com.naver.zentemex.live

import com.naver.zentemex.Media

/**
 * [Media]의 타입에 따라서 기본 [LiveProvider]을 생성한다.
 */
fun createDefaultLiveProvider(media: Media): LiveProvider? {
    // 기본 LiveProvider 생성로직.
    return when {
        // Both conditions are required; a live media without a liveSource gets no default
        // provider.
        media.isLive && media.mediaApi.liveStatus != null -> LiveCloudProvider()
        else -> null
    }
}
