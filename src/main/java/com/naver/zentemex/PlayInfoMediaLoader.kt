/*
 * Turns a VodMediaItem into a Media by requesting play info from the API and mapping the response.
 * An item without inKey is first passed through the optional RequestTransformer, then loaded
 * again. apiVersion 3 takes the MPD path and any other value takes the PlayInfo path. Timing spans
 * are opened before each request and closed on success. Any other item type fails with
 * unsupportedError.
 */
package com.naver.zentemex

import com.naver.zentemex.api.playinfo.PlayInfo
import com.naver.zentemex.api.playinfo.dash.MPD
import com.naver.zentemex.api.playinfo.dash.MPDUtil
import com.naver.zentemex.api.requestVodPlayApi3
import com.naver.zentemex.api.requestVodPlayInfo
import com.naver.zentemex.player.PlayerCode
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.player.createError
import com.naver.zentemex.player.report
import com.naver.zentemex.utils.TimeTrace
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class PlayInfoMediaLoader @JvmOverloads constructor(private val inKeyLoader: RequestTransformer? = null) : MediaLoader {

    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        return when (source) {
            is VodMediaItem -> {
                // Copied to a local so it can be used as non-null after the check below.
                val inKey = source.inKey
                if (inKey != null) {
                    TimeTrace.playbackStart.beginSpan("PlayInfoV3")
                    // Version 3 returns an MPD mapped by MPDUtil; any other version returns a
                    // PlayInfo that loads its own media.
                    if (source.apiVersion == 3) {
                        requestVodPlayApi3(
                            mediaId = source.id,
                            inKey = inKey,
                            apiType = source.apiType,
                            mediaKey = source.mediaKey,
                            mediaSecret = source.mediaSecret,
                            language = source.languageCode,
                            isSecure = source.isSecure,
                            clientVersion = source.clientVersion,
                            region = source.region,
                            stickyKey = source.sessionKey,
                            stage = source.apiStage
                        ).doOnSuccess(MpdLoadLogger).flatMap(MpdMediaMapper(source))
                    } else {
                        requestVodPlayInfo(
                            mediaId = source.id,
                            inKey = inKey,
                            apiType = source.apiType,
                            mediaKey = source.mediaKey,
                            mediaSecret = source.mediaSecret,
                            language = source.languageCode,
                            isSecure = source.isSecure,
                            clientVersion = source.clientVersion,
                            region = source.region,
                            stickyKey = source.sessionKey,
                            stage = source.apiStage
                        ).doOnSuccess(PlayInfoLoadLogger).flatMap(PlayInfoMediaMapper(source))
                    }
                } else {
                    // Without a transformer the item cannot be loaded and fails with an invalid
                    // parameter error.
                    inKeyLoader?.let { transformer ->
                        TimeTrace.playbackStart.beginSpan("`inKey`")
                        transformer.transform(source)
                            .flatMap {
                                // The inKey span closes when the transformer emits, before the
                                // nested load opens its own span.
                                TimeTrace.playbackStart.endSpan("`inKey`")
                                // Feeds the transformed item back through load, so it faces the
                                // same type check and inKey branch again.
                                load(it, param)
                            }
                            .doOnError(ErrorReporter)
                    } ?: MediaLoader.invalidParameterError("Need `inKey`")
                }
            }
            else -> MediaLoader.unsupportedError()
        }
    }

    companion object {
        private val MpdLoadLogger = Consumer<MPD> {
            TimeTrace.playbackStart.endSpan("PlayInfoV3")
        }
        private val PlayInfoLoadLogger = Consumer<PlayInfo> {
            TimeTrace.playbackStart.endSpan("PlayInfo")
        }
        /**
         * A PlayerError is reported as it is. Any other Throwable is wrapped in a
         * LOADER-type error first.
         */
        private val ErrorReporter = Consumer<Throwable> {
            // Attached only to the inKey transform chain, so it also sees failures from the nested
            // load.
            report(if (it is PlayerError) it else PlayerCode.RENDER_SURFACE_UNSPECIFIED.createError(cause = it))
        }
    }

    /**
     * The cast holds because mappers are created only in the VodMediaItem branch; the initial
     * position is passed only on this path.
     */
    private class PlayInfoMediaMapper(private val source: MediaItem) : Function<PlayInfo, SingleSource<out Media>> {
        override fun apply(t: PlayInfo): SingleSource<out Media> {
            return t.loadMedia(source.getInitialPosition(), (source as VodMediaItem).apiStage, source.region)
        }
    }

    private class MpdMediaMapper(private val source: MediaItem) : Function<MPD, SingleSource<out Media>> {
        override fun apply(t: MPD): SingleSource<out Media> {
            return MPDUtil.loadMedia(t, (source as VodMediaItem).apiStage, source.region)
        }
    }
}
