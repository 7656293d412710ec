/*
 * Sorts UriSource text by its enclosing characters: angle brackets mean DASH manifest XML, braces
 * mean live or VOD play-info JSON, and anything else is tried as a known URL. The parsed results
 * keep the source's title, description, cover and API stage before baseLoader runs.
 */
package com.naver.zentemex

import com.naver.zentemex.api.live.Live
import com.naver.zentemex.api.playinfo.PlayInfo
import com.naver.zentemex.api.playinfo.dash.MPD
import com.naver.zentemex.api.playinfo.dash.MPDParser
import com.naver.zentemex.utils.isEnclosedBy
import com.naver.zentemex.utils.subscribeOnIo
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Parses raw manifest or play-info text carried by a UriSource into a typed source and hands that
 * to baseLoader; a plain URL is handed on as an item of that URL, and any other source fails.
 */
internal class SourceParsingLoader(private val baseLoader: MediaLoader) : MediaLoader {
    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        if (source is UriSource) {
            // The text is trimmed so surrounding whitespace does not defeat the bracket checks.
            val text = source.text.trim()

            if (text.isEnclosedBy("<", ">")) {
                // Parsing waits until subscription and runs on the IO scheduler; a null parse
                // fails the Single.
                return Single.create(MpdSingleOnSubscribe(text)).subscribeOnIo()
                    .flatMap {
                        baseLoader.load(
                            DashSource(
                                it,
                                source.title,
                                source.description,
                                source.coverUrl,
                                source.apiStage,
                                source.tag
                            ), param
                        )
                    }
            }

            if (text.isEnclosedBy("{", "}")) {
                // Any text containing streamSeq or liveId is treated as live play info, even when
                // those words appear only inside values.
                if (text.contains("streamSeq") || text.contains("liveId")) {
                    // A null result falls through to the URL check instead of failing here. Unlike
                    // DashSource, LiveMediaSource gets no tag.
                    Live.playInfoOf(text)?.let {
                        return baseLoader.load(
                            LiveMediaSource(
                                it,
                                source.title,
                                source.description,
                                source.coverUrl,
                                source.apiStage
                            ), param
                        )
                    }
                } else {
                    // Only the first play info is used; an empty list falls through to the URL
                    // check.
                    PlayInfo.from(text).getOrNull(0)?.let {
                        return baseLoader.load(
                            DashSource(
                                it,
                                source.title,
                                source.description,
                                source.coverUrl,
                                source.apiStage,
                                source.tag
                            ), param
                        )
                    }
                }
            }

            // A plain address goes back to the base loader as an item of that URL, which loads it
            // by the stream type the URL shows.
            if (SourceType.fromString(text) != SourceType.UNKNOWN) {
                // apiStage and tag are not carried onto this item.
                return baseLoader.load(
                    MediaItem(text, title = source.title, description = source.description, coverUrl = source.coverUrl),
                    param
                )
            }
        }

        // This is reached by any source that is not a UriSource and by text that no branch
        // accepted; it fails with no message.
        return MediaLoader.error()
    }

    private class MpdSingleOnSubscribe(val text: String) : SingleOnSubscribe<MPD> {
        override fun subscribe(emitter: SingleEmitter<MPD>) {
            // Disposal is checked before and after the blocking parse, so nothing is emitted to a
            // disposed emitter.
            if (emitter.isDisposed) return

            val mpd = MPDParser().parse("", text)

            if (emitter.isDisposed) return

            if (mpd == null) {
                emitter.onError(IllegalStateException("MPD parsing Failed!!"))
            } else {
                emitter.onSuccess(mpd)
            }
        }
    }
}
