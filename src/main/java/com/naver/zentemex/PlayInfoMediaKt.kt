package com.naver.zentemex

import com.naver.zentemex.ApiConfig.ApiStage
import com.naver.zentemex.api.playinfo.PlayInfo
import com.naver.zentemex.api.playinfo.mediaOf
import com.naver.zentemex.api.playinfo.playApiErrorOf
import com.naver.zentemex.utils.MediaUtils
import com.naver.zentemex.utils.TimeTrace
import com.naver.zentemex.utils.ioThenUi
import io.reactivex.Single

/** Converts a play info to a media. */
fun PlayInfo.loadMedia(
    initialPosition: Long = 0,
    apiStage: ApiStage = ApiStage.RELEASE,
    mediaName: String? = MediaUtils.defaultMediaName()): Single<Media> {
    return Single.just(this)
        .map { playInfo ->
            TimeTrace.instance.createTrack("`PlayInfo` to `Media`")
            val errorCode = playInfo.errorCode
            // An empty error code counts as success, not as an error.
            if (errorCode.isNullOrEmpty()) {
                val media = mediaOf(playInfo, apiStage, mediaName)
                // A zero position leaves the media untouched, so its own initial position is kept.
                if (initialPosition != 0L) media.toBuilder().initialPosition(initialPosition).build() else media
            } else {
                throw playApiErrorOf(errorCode, playInfo.errorMessage)
            }
        }
        .ioThenUi()
        .doOnSuccess(MediaLoadLogger)
}
