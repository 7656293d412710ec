/*
 * Turns an AudioPlayRequest's token into a Single that yields Media. The token is parsed into a
 * manifest, and parse failures become player errors. The request's analytics listener is then
 * replaced, with missing values taken from the manifest's audio info. Next a start position is
 * chosen, either the request's own or one fetched from play history, and ManifestLoader maps that
 * position to Media.
 */
package com.naver.zentemex

import com.google.gson.JsonParseException
import com.naver.zentemex.api.AudioInfoUri
import com.naver.zentemex.api.audioplatform.AudioCloud2
import com.naver.zentemex.api.audioplatform.AudioInfo2
import com.naver.zentemex.api.requestAudioHistoryPositionMs
import com.naver.zentemex.player.PlayerCode
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.player.createError
import com.naver.zentemex.player.toSingle
import com.naver.zentemex.utils.TimeTrace
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AudioTokenSourceLoader : MediaLoader {

    companion object {
        private const val TAG = "AudioTokenSourceLoader"
    }

    // Each value comes from the analytics param unless it is null or empty, then from the manifest's audio info.
    private fun buildParams(param: AudioAnalyticsParam?, info: AudioInfo2) =
        Params(param?.readAudioId().orEmpty().ifEmpty { info.audioId.orEmpty() },
            param?.readCpContentId().orEmpty().ifEmpty { info.cpContentId.orEmpty() },
            param?.readCpNo().orEmpty().ifEmpty { info.cpNo?.toString().orEmpty() },
            param?.readRegion().orEmpty().ifEmpty { info.region.orEmpty() })

    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        if (source !is AudioPlayRequest) return MediaLoader.unsupportedError()
        val manifest = try {
            AudioCloud2.parseToken(source.token)
                ?: return PlayerCode.NetworkGroup.NETWORK_ERROR
                    .createError("'AudioManifest2' must not be null.").toSingle()
        } catch (e: Exception) {
            // A PlayerError from parsing is passed on unchanged; a JsonParseException becomes
            // CODE_3101 and any other exception RENDER_SURFACE_UNSPECIFIED.
            if (e is PlayerError) return e.toSingle()
            return when (e) {
                is JsonParseException -> PlayerCode.NetworkGroup.Group3100.CODE_3101
                else -> PlayerCode.RENDER_SURFACE_UNSPECIFIED
            }.createError(cause = e).toSingle()
        }
        val audioInfo = manifest.audioInfo ?: return PlayerCode.NetworkGroup.NETWORK_ERROR
            .createError("'AudioInfo' must not be null.").toSingle()
        val params = buildParams(source.listener, audioInfo)
        // Runs when load is called, not at subscription. A copy keeps the listener's other fields;
        // with no listener a new one is made. Example: an empty audioId plus manifest audioId "a1"
        // gives "a1".
        source.listener = source.listener?.copy(audioId = params.audioId,
            cpContentId = params.cpContentId,
            cpNo = params.cpNo,
            region = params.region
        ) ?: AudioAnalyticsParam(audioId = params.audioId,
            cpContentId = params.cpContentId,
            cpNo = params.cpNo,
            region = params.region)

        val hmacUri = AudioInfoUri.uriOf(source.apiStage)
        var historyMs: Single<Long> = Single.just(source.getInitialPosition())
        if (source.audioPlayHistoryParams != null) {
            // History is requested only when sync is asked for and the initial position is not
            // positive; an initial position of 5000 stays 5000 even with sync requested.
            if (source.audioPlayHistoryParams?.startBySyncPosition == true && source.getInitialPosition() <= 0L
            ) {
                historyMs = requestAudioHistoryPositionMs(hmacUri.uri,
                    hmacUri.hmac,
                    source.audioPlayHistoryParams!!.contentsId,
                    source.audioPlayHistoryParams?.playHistoryId).subscribeOn(Schedulers.io())
            }
        }

        // The span opens when load is called, before anything subscribes.
        TimeTrace.playbackStart.beginSpan("`AudioTokenSource` to `Media`")

        // ManifestLoader runs on the IO thread when history is fetched, otherwise on the
        // subscribing thread.
        return historyMs.map(ManifestLoader(manifest, source, hmacUri))
    }

    private data class Params(
        val audioId: String,
        val cpContentId: String,
        val cpNo: String,
        val region: String,
    )
}
