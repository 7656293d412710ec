/*
 * Turns an AudioPlatformSource into a playable Media along one of two RxJava paths, chosen in load
 * by whether cloudParams is set. With cloudParams, a token is requested from AudioCloud2 and
 * TokenToSourceMapper hands it to an AudioTokenSourceLoader. Without it, the audio manifest is
 * fetched and checked by ManifestToInfoMapper, a synced history position may be zipped in through
 * PositionPairer, and AudioInfoMediaMapper builds the Media. The nested objects are the operator
 * callbacks, and any other MediaItem gets an unsupported error.
 */
package com.naver.zentemex

import com.naver.zentemex.api.AudioInfoUri
import com.naver.zentemex.api.audioplatform.AudioCloud2
import com.naver.zentemex.api.audioplatform.AudioInfo
import com.naver.zentemex.api.audioplatform.AudioManifest
import com.naver.zentemex.api.audioplatform.DrmAudioPlayParams
import com.naver.zentemex.api.audioplatform.loadMedia
import com.naver.zentemex.api.headerOf
import com.naver.zentemex.api.requestAudioHistoryPositionMs
import com.naver.zentemex.api.requestAudioManifest
import com.naver.zentemex.logger.logd
import com.naver.zentemex.player.PlayerCode
import com.naver.zentemex.player.createError
import com.naver.zentemex.utils.HmacUri
import com.naver.zentemex.utils.TimeTrace
import com.naver.zentemex.utils.io
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class AudioSourceLoader : MediaLoader {

    companion object {
        private const val TAG = "AudioSourceLoader"
    }

    /**
     * Second step of the token path: packs the source fields and the token into an
     * AudioPlayRequest and loads it with a new AudioTokenSourceLoader, passing the caller's
     * parameter through unchanged.
     */
    private class TokenToSourceMapper(private val source: AudioPlatformSource,
                                      private val param: MediaLoader.Parameter) : Function<String, SingleSource<out Media>> {
        override fun apply(token: String): SingleSource<out Media> {
            // Null unless cloudParams is DrmAudioPlayParams; the value is passed as the request's
            // errorPolicy.
            val drmType = (source.cloudParams as? DrmAudioPlayParams)?.drmType
            val playRequest = AudioPlayRequest(source.audioId, source.partnerKey, token, apiStage = source.apiStage,
                    customId = source.customId, retryCount = source.retryCount, audioPlayHistoryParams = source.audioPlayHistoryParams,
                    listener = source.analyticsParam, errorPolicy = drmType)
            return AudioTokenSourceLoader().load(playRequest, param)
        }
    }

    /**
     * Zip combiner that keeps the AudioInfo and replaces the default start with the fetched
     * history position, e.g. (info, 0) zipped with 42000 gives (info, 42000).
     */
    private object PositionPairer : BiFunction<Pair<AudioInfo, Long>, Long, Pair<AudioInfo, Long>> {
        override fun apply(manifest: Pair<AudioInfo, Long>, pos: Long): Pair<AudioInfo, Long> {
            return Pair(manifest.first, pos)
        }
    }

    private class AudioInfoMediaMapper(private val source: AudioPlatformSource,
                                       private val uri: HmacUri) : Function<Pair<AudioInfo, Long>, Media> {
        override fun apply(manifest: Pair<AudioInfo, Long>): Media {
            val (audioInfo, initialPositionMs) = manifest
            // The span begun here is ended by MediaLogger in doOnSuccess, so it covers loadMedia
            // until the Single succeeds.
            TimeTrace.playbackStart.beginSpan("`AudioSource` to `Media`")
            logd(TAG, "load : audioInfo = $audioInfo initialPositionMs = $initialPositionMs")
            return audioInfo.loadMedia(source, uri, initialPositionMs)
        }
    }

    private object MediaLogger : Consumer<Media> {
        override fun accept(t: Media?) {
            TimeTrace.playbackStart.endSpan("'AudioSource' to Media")
        }
    }

    private class ManifestToInfoMapper(private val source: AudioPlatformSource) : Function<AudioManifest, Pair<AudioInfo, Long>> {
        override fun apply(manifest: AudioManifest): Pair<AudioInfo, Long> {
            // A null result throws, which the map operator turns into a failed Single carrying
            // NETWORK_ERROR and the server message.
            if (manifest.result == null) {
                throw PlayerCode.NetworkGroup.NETWORK_ERROR.createError("'AudioInfo' must not be null. ${manifest.message}")
            }
            // initialPosition is the default start, which the history zip may replace.
            return Pair(manifest.result, source.initialPosition)
        }
    }

    @Deprecated("AudioCloud 2.0 사용.")
    private fun loadWithManifest(source: AudioPlatformSource, param: MediaLoader.Parameter): Single<Media> {
        val header = headerOf(source.partnerKey)
        // The same hmacUri serves the manifest request, the history request and loadMedia.
        val hmacUri = AudioInfoUri.uriOf(source.apiStage)
        return requestAudioManifest(source.audioId,
                baseUri = hmacUri.uri,
                hmac = hmacUri.hmac,
                partnerKey = source.partnerKey,
                extra = source.analyticsParam?.readExtra(),
                headers = header)
                .map(ManifestToInfoMapper(source))
                .subscribeOn(Schedulers.io())
                .let {
                    val params = source.audioPlayHistoryParams
                    // History sync runs only when params exist, startBySyncPosition is set and no
                    // positive initialPosition was given: initialPosition 5000 keeps 5000 with no
                    // extra request, while 0 fetches the synced position.
                    if (params == null || !params.startBySyncPosition || source.initialPosition > 0) {
                        it
                    } else {
                        // zipWith waits for both io-scheduled requests and fails if either one
                        // fails.
                        it.zipWith(requestAudioHistoryPositionMs(hmacUri.uri,
                                hmacUri.hmac,
                                contentsId = params.contentsId,
                                playHistoryId = source.audioPlayHistoryParams?.playHistoryId)
                                .subscribeOn(Schedulers.io()), PositionPairer)
                    }
                }
                .map(AudioInfoMediaMapper(source, hmacUri))
                .io()
                .doOnSuccess(MediaLogger)
    }

    private fun loadWithToken(source: AudioPlatformSource, param: MediaLoader.Parameter): Single<Media> {
        // The !! holds because load only routes here when cloudParams is non-null.
        return AudioCloud2.requestToken(source.audioId, source.cloudParams!!, source.apiStage)
                .flatMap(TokenToSourceMapper(source, param))
    }

    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        if (source !is AudioPlatformSource) {
            return MediaLoader.unsupportedError()
        }
        return if (source.cloudParams == null) {
            loadWithManifest(source, param)
        } else {
            loadWithToken(source, param)
        }
    }
}
