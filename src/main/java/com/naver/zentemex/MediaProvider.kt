/*
 * Supplies a Media as a Single, either the one given or one built from a PlayInfo through mediaOf
 * with the stored stage, and keeps the built result.
 */
package com.naver.zentemex

import com.naver.zentemex.api.playinfo.PlayInfo
import com.naver.zentemex.api.playinfo.mediaOf
import com.naver.zentemex.utils.io
import io.reactivex.Single

class MediaProvider @JvmOverloads constructor(media: Media?,
                                              private val apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE) : StateSource {

    /**
     * Leaves media null and uses the RELEASE stage, so observeState takes the PlayInfo branch.
     */
    constructor(playInfo: PlayInfo) : this(null) {
        this.playInfo = playInfo
    }

    private var media: Media? = media
    private var playInfo: PlayInfo? = null

    override fun observeState(): Single<Media> {
        media?.let {
            return Single.just(it)
        }
        playInfo?.let {
            return Single.just(it)
                    .map { mediaOf(it, apiStage) }
                    .io()
                    .doOnSuccess { media = it }
        }
        return Single.error(IllegalArgumentException("Need `Media`"))
    }
}
