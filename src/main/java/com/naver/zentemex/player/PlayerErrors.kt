/*
 * Turns player failures into readable forms: numeric PlayerCode values map to dotted names through
 * a lazily built table, and PlayerCode extensions build PlayerError instances whose default
 * message is that name. The Throwable helpers walk cause chains to test for, find or abbreviate an
 * underlying exception. Decoder and codec info extensions render multi-line diagnostic text. An
 * error leaves here either through report, which logs it with its code name, or through toSingle,
 * which hands it to an RxJava chain as a failed Single.
 */
package com.naver.zentemex.player

import androidx.annotation.StringRes
import androidx.collection.SparseArrayCompat
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import com.google.android.exoplayer2.video.MediaCodecVideoDecoderException
import com.naver.zentemex.R
import com.naver.zentemex.api.HttpException
import com.naver.zentemex.logger.Logger2
import io.reactivex.Single
import java.io.IOException

/**
 * 에러 코드와 그 이름을 연결하는 테이블입니다.
 */
internal val errorCodes by lazy {
    // Keys are the numeric code values, and append is cheapest when codes arrive in ascending
    // order. Because the delegate is lazy, the table is filled on first use, normally the first
    // toErrorCodeName call, and is synchronized by default, so concurrent first callers see one
    // table.
    SparseArrayCompat<String>(64).apply {
        append(PlayerCode.INFO.code, "UNSPECIFIED")
        append(PlayerCode.WARN.code, "INVALID_STATE")
        append(PlayerCode.ERROR.code, "INVALID_ARGUMENT")
        append(PlayerCode.PlaybackGroup.INFO.code, "Api.UNSPECIFIED")
        append(PlayerCode.PlaybackGroup.Event.GROUP_EVENT.code, "Api.Play.UNKNOWN")
        append(PlayerCode.PlaybackGroup.Event.GROUP_SEGMENT.code, "Api.Play.INVALID_VIDEO_ID")
        append(PlayerCode.PlaybackGroup.Event.FIRST_FRAME.code, "Api.Play.INVALID_PLAY_AUTH")
        append(PlayerCode.PlaybackGroup.Event.PLAYBACK_READY.code, "Api.Play.INVALID_KEY")
        append(PlayerCode.PlaybackGroup.Event.PLAYBACK_BUFFERING.code, "Api.Play.INVALID_PARAM")
        append(PlayerCode.PlaybackGroup.Event.PLAYBACK_PLAYING.code, "Api.Play.EXPIRED_KEY")
        append(PlayerCode.PlaybackGroup.Event.PLAYBACK_PAUSED.code, "Api.Play.NO_SERVICE")
        append(PlayerCode.PlaybackGroup.Event.PLAYBACK_STOPPED.code, "Api.Play.NO_VIDEO")
        append(PlayerCode.PlaybackGroup.Event.PLAYBACK_ENDED.code, "Api.Play.NO_ENCODED_VIDEO")
        append(PlayerCode.PlaybackGroup.Event.PLAYBACK_VOLUME.code, "Api.Play.DELETED_VIDEO")
        append(PlayerCode.PlaybackGroup.Event.PLAYBACK_MUTTED.code, "Api.Play.NO_PREVIEW_VIDEO_ID")
        append(PlayerCode.PlaybackGroup.Event.PLAYBACK_SPEED.code, "Api.Play.NOT_SATISFIED_AGE_RATE")
        append(PlayerCode.PlaybackGroup.Event.PLAYBACK_QUALITY.code, "Api.Play.MUSIC_AUTH_ERROR")
        append(PlayerCode.PlaybackGroup.Event.SEEKING.code, "Api.Play.DRM_ERROR")
        append(PlayerCode.PlaybackGroup.Event.SEEK_START.code, "Api.Play.DRM_EXPIRED_DATA")
        append(PlayerCode.PlaybackGroup.Event.SEEK_STOP.code, "Api.Play.VIOLATE_PRINCIPLE")
        append(PlayerCode.PlaybackGroup.Event.SEGMENT_LOADED.code, "Api.Play.SUSPEND_POST_DEFAMATION")
        append(PlayerCode.PlaybackGroup.Event.SEGMENT_BITRATE_UPDATED.code, "Api.Play.SUSPEND_POST_INFRINGE_COPYRIGHT")
        append(PlayerCode.PlaybackGroup.Event.POSITION_UPDATED.code, "Api.Play.SUSPEND_POST_BY_REQUEST_OF_PROVIDER")
        append(PlayerCode.PlaybackGroup.Event.POSITION_DISCONTINUITY.code, "Api.Play.MONITORING_COMMON")
        append(PlayerCode.PlaybackGroup.Event.POSITION_RESET.code, "Api.Play.MONITORING_INFRINGE_COPYRIGHT")
        append(PlayerCode.PlaybackGroup.Event.CRASH_WEBM.code, "Api.Play.NOW_ENCODING")
        append(PlayerCode.PlaybackGroup.Event.VIDEO_SIZE_UPDATED.code, "Api.Play.VIOLATE_KCC_RULE")
        append(PlayerCode.PlaybackGroup.Event.EFFECTIVE_DISPLAY_COMPLETE.code, "Api.Play.PLAY_API_LOAD")
        append(PlayerCode.PlaybackGroup.Event.BUFFER_CUSHION_COMPLETE.code, "Api.Play.MONITORING_X_EYE")
        append(PlayerCode.PlaybackGroup.Event.EVENT_2125.code, "Api.Play.SUSPEND_POST_DELETE")
        append(PlayerCode.PlaybackGroup.Event.EVENT_2126.code, "Api.Play.SUSPEND_POST_BY_REQUEST_OF_COPYRIGHT")
        append(PlayerCode.PlaybackGroup.Event.EVENT_2127.code, "Api.Play.SUSPEND_POST_BY_KCC_INSPECTION")
        append(PlayerCode.NetworkGroup.INFO.code, "Io.UNSPECIFIED")
        append(PlayerCode.NetworkGroup.GROUP_HTTP.code, "Io.CONNECTION_FAILED")
        append(PlayerCode.NetworkGroup.RETRY_ACTIVATED.code, "Io.CONNECTION_TIMEOUT")
        append(PlayerCode.NetworkGroup.NETWORK_AVAILABLE.code, "Io.BAD_HTTP_STATUS")
        append(PlayerCode.NetworkGroup.NETWORK_ERROR.code, "Io.INVALID_RESPONSE")
        append(PlayerCode.NetworkGroup.NETWORK_TYPE_OTHERS.code, "Io.FILE_NOT_FOUND")
        append(PlayerCode.NetworkGroup.NETWORK_LOG.code, "Io.NO_PERMISSION")
        append(PlayerCode.NetworkGroup.MOVIE_INFO_COMPLETE.code, "Io.CLEARTEXT_NOT_PERMITTED")
        append(PlayerCode.NetworkGroup.BUFFERING_STALLCOUNT.code, "Io.OUT_OF_RANGE")
        append(PlayerCode.NetworkGroup.Group3100.CODE_3100.code, "Io.Text.UNSPECIFIED")
        append(PlayerCode.NetworkGroup.Group3100.CODE_3101.code, "Io.Text.JSON_SYNTAX")
        append(PlayerCode.NetworkGroup.Group3200.CODE_3200.code, "Io.Container.UNSPECIFIED")
        append(PlayerCode.NetworkGroup.Group3300.CODE_3300.code, "Io.Dash.UNSPECIFIED")
        append(PlayerCode.NetworkGroup.Group3300.CODE_3301.code, "Io.Dash.INVALID_XML")
        append(PlayerCode.NetworkGroup.Group3300.CODE_3302.code, "Io.Dash.EMPTY_PERIOD")
        append(PlayerCode.NetworkGroup.Group3400.CODE_3400.code, "Io.Hls.UNSPECIFIED")
        append(PlayerCode.TrackGroup.INFO.code, "Live.UNSPECIFIED")
        append(PlayerCode.TrackGroup.TRACK_CHANGED.code, "Live.BEHIND_LIVE_WINDOW")
        append(PlayerCode.DrmGroup.INFO.code, "Drm.UNSPECIFIED")
        append(PlayerCode.DrmGroup.DRM_ERROR.code, "Drm.UNSUPPORTED")
        append(PlayerCode.DrmGroup.DRM_COMPLETE.code, "Drm.PROVISIONING_FAILED")
        append(PlayerCode.DrmGroup.DRM_LOADED.code, "Drm.CONTENT_ERROR")
        append(PlayerCode.DrmGroup.DRM_SESSION_PREPARED.code, "Drm.LICENSE_ACQUISITION_FAILED")
        append(PlayerCode.DrmGroup.LicenseKey.DRM_LICENSE_KEY_LOADED.code, "Drm.Ncg.UNSPECIFIED")
        append(PlayerCode.DrmGroup.Session.DRM_SESSION_CREATED.code, "Drm.Shls.UNSPECIFIED")
        append(PlayerCode.DrmGroup.Session.DRM_SESSION_OPENED.code, "Drm.Shls.INVALID_KEY")
        append(PlayerCode.DrmGroup.Session.DRM_SESSION_ACQUIRED.code, "Drm.Shls.UNAUTHORIZED")
        append(PlayerCode.RenderGroup.INFO.code, "Player.UNSPECIFIED")
        append(PlayerCode.RenderGroup.RENDER_6001.code, "Player.TIMEOUT")
        append(PlayerCode.RenderGroup.RENDER_6002.code, "Player.EXPIRED")
        append(PlayerCode.RenderGroup.Surface.SURFACE_IN_USE.code, "Player.Load.UNSPECIFIED")
        append(PlayerCode.RenderGroup.Surface.SURFACE_OUT_USE.code, "Player.Load.UNSUPPORTED_SOURCE")
        append(PlayerCode.RenderGroup.Surface.SURFACE_CREATE.code, "Player.Load.INVALID_PARAMS")
        append(PlayerCode.RenderGroup.Surface.SURFACE_6103.code, "Player.Load.IN_KEY")
        append(PlayerCode.RenderGroup.Frame.FRAME_PROCESSED.code, "Player.Decode.UNSPECIFIED")
        append(PlayerCode.RenderGroup.Frame.FRAME_RENDERED.code, "Player.Decode.INIT_FAILED")
        append(PlayerCode.RenderGroup.Frame.FRAME_LOADCOMPLETE.code, "Player.Decode.DECODING_FAILED")
        append(PlayerCode.RenderGroup.Frame.FRAME_FINALCOMPLETE.code, "Player.Decode.UNSUPPORTED")
        append(PlayerCode.RenderGroup.Mode.MODE_SYNC.code, "Player.Clip.UNSPECIFIED")
        append(PlayerCode.RenderGroup.Mode.MODE_DISCRETE.code, "Player.Clip.NOT_SEEKABLE")
        append(PlayerCode.RenderGroup.Mode.MODE_SEEK.code, "Player.Clip.START_EXCEEDS_END")
        append(PlayerCode.RenderGroup.Scale.GROUP_SCALE.code, "Player.Renderer.UNSPECIFIED")
        append(PlayerCode.RenderGroup.Scale.SCALE_RATIO.code, "Player.Renderer.AUDIO_RENDERER_FAILED")
        append(PlayerCode.SubtitleGroup.INFO.code, "Cast.UNSPECIFIED")
        append(PlayerCode.AdGroup.INFO.code, "Ad.UNSPECIFIED")
    }
}

/**
 * True when this throwable or any cause below it satisfies block. The search is delegated to find,
 * so both stop at the first match.
 */
fun Throwable.contains(block: (Throwable) -> Boolean): Boolean {
    return find(block) != null
}

/**
 * Returns the first throwable that satisfies block, starting with the receiver itself and then
 * following causes, or null once the cause chain runs out.
 */
fun Throwable.find(block: (Throwable) -> (Boolean)): Throwable? {
    var find: Throwable? = this
    while (find != null) {
        if (block(find)) {
            return find
        }
        // Throwable.cause yields null when an exception names itself as its cause, which ends the
        // walk.
        find = find.cause
    }
    return null
}

/**
 * 감싸는 예외를 벗겨낸 뒤 예외를 짧은 태그 문자열로 줄입니다.
 */
fun Throwable.aka(): String {
    var unwrapped: Throwable? = this
    // Wrapper layers are peeled one at a time. For an ExoPlaybackException whose cause is a
    // PlayerError whose cause is an IOException, the loop stops at the IOException.
    while (unwrapped is PlayerError || unwrapped is ExoPlaybackException) {
        unwrapped = unwrapped?.cause
    }
    // If the last wrapper has no cause, the loop ends on null and the outermost throwable is
    // tagged instead. For example, a bare ExoPlaybackException becomes EPE through the fallback
    // branch.
    val target = unwrapped ?: this
    // Branch order matters because when takes the first match. BehindLiveWindowException and
    // InvalidResponseCodeException are IOExceptions in ExoPlayer, so their branches must stay
    // above the IOException branch or they would collapse to IOE. HTTP failures keep their status,
    // so a 404 response gives H404.
    return when (target) {
        is IllegalStateException -> "ISE"
        is BehindLiveWindowException -> "BLWE"
        is HttpException -> "H${target.code}"
        is InvalidResponseCodeException -> "H${target.responseCode}"
        is UnsupportedOperationException -> "UOE"
        is com.google.android.exoplayer2.audio.AudioProcessor.UnhandledAudioFormatException -> "UFE"
        is IOException -> "IOE"
        is NullPointerException -> "NPE"
        is ParserException -> "PE"
        else -> {
            val simpleName = target.javaClass.simpleName
            if (simpleName.contains("Exception")) {
                // Keeps only the capital letters, so SocketTimeoutException becomes STE.
                simpleName.fold("") { acc, c ->
                    if (c.isUpperCase()) {
                        acc + c
                    } else {
                        acc
                    }
                }
            } else {
                // Names without Exception, such as OutOfMemoryError, are returned whole.
                simpleName
            }
        }
    }
}

/**
 * Produces one labeled line per field, each ending in a newline, so the text can be appended to a
 * log message. A missing codec info or diagnostic info prints the word null.
 */
fun com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException.toDetails(): String = buildString {
    append("Decoder failed: ").append('\n')
    append("codecInfo: ").append(this@toDetails.codecInfo?.toDetails() ?: "null").append('\n')
    append("diagnosticInfo: ").append(this@toDetails.diagnosticInfo ?: "null").append('\n')
    // Only the video decoder subtype carries surface state, so the two surface lines appear just
    // for it.
    if (this@toDetails is MediaCodecVideoDecoderException) {
        append("surfaceIdentityHashCode: ").append(this@toDetails.surfaceIdentityHashCode).append('\n')
        append("isSurfaceValid: ").append(this@toDetails.isSurfaceValid).append('\n')
    }
}

/**
 * trimMargin strips leading whitespace and the bar from each line that has one, so the source
 * indentation does not reach the output. Profile and level are printed in hexadecimal, so profile
 * 1 with level 256 gives profile: 0x1, level: 0x100.
 */
fun MediaCodecInfo.toDetails(): String = """
        |MediaCodecInfo {
        |  name: $name
        |  mimeType: $mimeType
        |  codecMimeType: $codecMimeType
        |  adaptive: $adaptive
        |  tunneling: $tunneling
        |  secure: $secure
        |  hardwareAccelerated: $hardwareAccelerated
        |  softwareOnly: $softwareOnly
        |  vendor: $vendor
        |  profileLevels: [
        |${profileLevels.joinToString(separator = "\n", prefix = "    {", postfix = "}") {
            "profile: 0x${it.profile.toString(16)}, level: 0x${it.level.toString(16)}"
        }}
        |  ]
        |  maxSupportedInstances: ${maxSupportedInstances}
        |  isHdr10PlusOutOfBandMetadataSupported: ${isHdr10PlusOutOfBandMetadataSupported}
        |}
    """.trimMargin()

/**
 * Builds a PlayerError for this code without throwing it. Unlike toException, it defaults to the
 * generic error string and also accepts a custom message and extra key-value pairs, which default
 * to null and an empty list. The default message is the code's table name, so PlayerCode.ERROR
 * yields INVALID_ARGUMENT.
 */
fun PlayerCode.createError(
    message: String? = toErrorCodeName(),
    cause: Throwable? = null,
    @StringRes errorStringRes: Int = R.string.error_default,
    customMessage: String? = null,
    extras: List<Pair<String, Any?>> = emptyList()
) = PlayerError(
    errorCode = this,
    message = message,
    cause = cause,
    errorStringRes = errorStringRes,
    customMessage = customMessage,
    extras = extras
)

/**
 * A shorter form of createError with a different default string resource. It leaves customMessage
 * and extras at PlayerError's own defaults.
 */
fun PlayerCode.toException(
    message: String? = toErrorCodeName(),
    cause: Throwable? = null,
    @StringRes errorStringRes: Int = R.string.l_error_unknown_popup
) = PlayerError(errorCode = this, message = message, cause = cause, errorStringRes = errorStringRes)

/**
 * Lets a PlayerError end an RxJava chain. The returned Single emits no value and signals this
 * error to each subscriber, and the caller picks R to fit the chain's type.
 */
fun <R> PlayerError.toSingle(): Single<R> {
    return Single.error(this)
}

/**
 * Looks up the numeric code in the table, which is built on the first call. An absent code returns
 * UNKNOWN followed by the code's toString in parentheses, so unmapped codes still stay
 * distinguishable in logs.
 */
fun PlayerCode.toErrorCodeName(): String = errorCodes.get(this.code, "UNKNOWN($this)")

/**
 * Logs an error that no player reports (a failed load before playback), with its code name, so it
 * reaches the player log and its collectors.
 */
fun report(error: PlayerError) {
    // The log text is the code name, a colon and the message, as in INVALID_ARGUMENT: followed by
    // the message. A null message appears as the word null, and the error itself is passed along
    // with the text.
    Logger2.errorWithThrowable("PlayerError", "${error.errorCode.toErrorCodeName()}: ${error.message}", error)
}
