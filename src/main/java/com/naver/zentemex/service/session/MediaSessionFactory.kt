/*
 * Function object that defers MediaSessionCompat creation: each invoke builds a new session from
 * the stored service and tag, so callers choose when it exists.
 */
package com.naver.zentemex.service.session

import android.support.v4.media.session.MediaSessionCompat
import com.naver.zentemex.service.PlaybackService

/**
 * 주어진 [service]와 [tag]로 [MediaSessionCompat]을 생성하는 함수 객체입니다.
 */
internal class MediaSessionFactory(
    private val service: PlaybackService,
    private val tag: String
) : () -> MediaSessionCompat {
    override operator fun invoke(): MediaSessionCompat =
        MediaSessionCompat(service, tag)
}
