/*
 * Turns a PlayInfo into a Media inside a Single: the map step opens a timing span, builds the
 * media or throws an API error, io() is then applied, and MediaLoadLogger closes the span on
 * success.
 */
package com.naver.zentemex

import com.naver.zentemex.MediaApi
import com.naver.zentemex.api.playinfo.PlayInfo
import com.naver.zentemex.api.playinfo.mediaOf
import com.naver.zentemex.api.playinfo.playApiErrorOf
import com.naver.zentemex.utils.MediaUtils
import com.naver.zentemex.utils.TimeTrace
import com.naver.zentemex.utils.io
import io.reactivex.Single

/** Converts a play info to a media. */
fun PlayInfo.loadMedia(
    initialPosition: Long = 0,
    apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
    mediaName: String? = MediaUtils.defaultMediaName()): Single<Media> {
    return Single.just(this)
        .map { playInfo ->
            TimeTrace.playbackStart.beginSpan("`PlayInfo` to `Media`")
            val errorCode = playInfo.errorCode
            // A null or empty error code means success; any other code becomes a thrown error,
            // which the Single emits as onError.
            if (errorCode.isNullOrEmpty()) {
                val media = mediaOf(playInfo, apiStage, mediaName)
                // A position of 0 keeps the media's own initial position, while any other value,
                // for example 5000, is set through the builder.
                if (initialPosition != 0L) media.toBuilder().initialPositionMs(initialPosition).build() else media
            } else {
                throw playApiErrorOf(errorCode, playInfo.errorMessage)
            }
        }
        .io()
        .doOnSuccess(MediaLoadLogger)
}
