/*
 * Wraps another MediaLoader so that the base source of an AudioSource is loaded by it while an
 * initial playback position is resolved at the same time. The two results are then zipped into one
 * Media. The position comes from the source itself unless it is zero or less and the play-history
 * parameters ask for sync. In that case it is fetched from the history API on the IO scheduler.
 * InitialPositionMerger then stamps that position and an audio cloud media API onto the loaded
 * Media.
 */
package com.naver.zentemex

import com.naver.zentemex.api.AudioInfoUri
import com.naver.zentemex.api.audioplatform.audioCloudMediaApiOf
import com.naver.zentemex.api.requestAudioHistoryPositionMs
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.utils.HmacUri
import com.naver.zentemex.utils.TimeTrace
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class AudioAnalyticsSourceLoader(private val baseLoader: MediaLoader) : MediaLoader {

    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        if (source !is AudioSource) {
            return MediaLoader.unsupportedError("Only 'AudioAnalyticsSource' is supported.")
        }

        // Base sources of these two types are refused with an error naming their class, instead of
        // being loaded through this wrapper.
        when (source.baseSource) {
            is AudioPlayRequest,
            is AudioPlatformSource ->
                return MediaLoader.unsupportedError("Use '${source.baseSource::class.java.simpleName}' directly without delegate.")
        }

        val hmacUri = AudioInfoUri.uriOf(source.apiStage)

        // For example, an initial position of 5000 ms is used as is. At 0 or less, a non-null
        // playHistoryParams with startBySyncPosition true triggers the history request. Any other
        // case falls back to the source's own value.
        val multiInitialPosition: Single<Long>
            = source.playHistoryParams
                // explicitly set initial position is top priority
                .takeIf { source.getInitialPosition() <= 0L }
                ?.takeIf { it.startBySyncPosition }
                ?.let { playHistoryParams ->
                    requestAudioHistoryPositionMs(
                        hmacUri.uri,
                        hmacUri.hmac,
                        playHistoryParams.contentsId,
                        playHistoryParams.playHistoryId
                    ).subscribeOn(Schedulers.io())
                } ?: Single.just(source.getInitialPosition())

        TimeTrace.playbackStart.beginSpan("`AudioAnalyticsSource` to `Media`")

        // Zip emits only after both Singles succeed, so an error from the history request or from
        // the base load fails the whole result.
        return Single.zip(
            multiInitialPosition,
            baseLoader.load(source.baseSource, param),
            InitialPositionMerger(hmacUri, source)
        )
    }

    private class InitialPositionMerger(
        private val hmacUri: HmacUri,
        private val source: MediaItem
    ) : BiFunction<Long, Media, Media> {
        override fun apply(initialPositionMs: Long, media: Media): Media {
            // This cast holds because load only builds the merger after confirming that source is
            // an AudioSource.
            val audioSource = source as AudioSource

            Logger2.e(TAG, "load : initialPositionMs = $initialPositionMs")

            return media.toBuilder()
                .initialPositionMs(initialPositionMs)
                .mediaApi(
                    audioCloudMediaApiOf(
                        hmacUri,
                        audioSource.partnerKey,
                        audioSource.playHistoryParams,
                        audioSource.analyticsParam,
                        audioSource.apiStage
                    )
                ).build()
        }
    }

    companion object {
        private const val TAG = "AudioAnalyticsSource"
    }
}
