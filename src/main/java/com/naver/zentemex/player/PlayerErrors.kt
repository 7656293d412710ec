package com.naver.zentemex.player

import androidx.annotation.f1_2
import androidx.collection.n_2
import com.google.android.exoplayer2.mediacodec.o_2
import com.google.android.exoplayer2.n3_2
import com.google.android.exoplayer2.s_2
import com.google.android.exoplayer2.source.b_2
import com.google.android.exoplayer2.upstream.h0_2.f_2
import com.google.android.exoplayer2.video.h_2
import com.naver.zentemex.R
import com.naver.zentemex.api.HttpException
import io.reactivex.Single
import java.io.IOException

/**
 * 에러 코드와 그 이름을 연결하는 테이블입니다.
 */
private val errorCodes by lazy {
    // The table is built once, on first access, and is shared by every later name lookup. Each
    // code should appear at most once so that a lookup maps to a single name.
    n_2<String>(64).apply {
        a(PlayerCode.code1000.code, "UNSPECIFIED")
        a(PlayerCode.code1001.code, "INVALID_STATE")
        a(PlayerCode.code1002.code, "INVALID_ARGUMENT")
        a(PlayerCode.PlaybackGroup.code2000.code, "Api.UNSPECIFIED")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2100.code, "Api.Play.UNKNOWN")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2101.code, "Api.Play.INVALID_VIDEO_ID")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2102.code, "Api.Play.INVALID_PLAY_AUTH")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2103.code, "Api.Play.INVALID_KEY")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2104.code, "Api.Play.INVALID_PARAM")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2105.code, "Api.Play.EXPIRED_KEY")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2106.code, "Api.Play.NO_SERVICE")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2107.code, "Api.Play.NO_VIDEO")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2108.code, "Api.Play.NO_ENCODED_VIDEO")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2109.code, "Api.Play.DELETED_VIDEO")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2110.code, "Api.Play.NO_PREVIEW_VIDEO_ID")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2111.code, "Api.Play.NOT_SATISFIED_AGE_RATE")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2112.code, "Api.Play.MUSIC_AUTH_ERROR")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2113.code, "Api.Play.DRM_ERROR")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2114.code, "Api.Play.DRM_EXPIRED_DATA")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2115.code, "Api.Play.VIOLATE_PRINCIPLE")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2116.code, "Api.Play.SUSPEND_POST_DEFAMATION")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2117.code, "Api.Play.SUSPEND_POST_INFRINGE_COPYRIGHT")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2118.code, "Api.Play.SUSPEND_POST_BY_REQUEST_OF_PROVIDER")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2119.code, "Api.Play.MONITORING_COMMON")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2120.code, "Api.Play.MONITORING_INFRINGE_COPYRIGHT")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2121.code, "Api.Play.NOW_ENCODING")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2122.code, "Api.Play.VIOLATE_KCC_RULE")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2123.code, "Api.Play.PLAY_API_LOAD")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2124.code, "Api.Play.MONITORING_X_EYE")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2125.code, "Api.Play.SUSPEND_POST_DELETE")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2126.code, "Api.Play.SUSPEND_POST_BY_REQUEST_OF_COPYRIGHT")
        a(PlayerCode.PlaybackGroup.PlaybackEventCode.code2127.code, "Api.Play.SUSPEND_POST_BY_KCC_INSPECTION")
        a(PlayerCode.NetworkGroup.code3000.code, "Io.UNSPECIFIED")
        a(PlayerCode.NetworkGroup.code3001.code, "Io.CONNECTION_FAILED")
        a(PlayerCode.NetworkGroup.code3002.code, "Io.CONNECTION_TIMEOUT")
        a(PlayerCode.NetworkGroup.code3003.code, "Io.BAD_HTTP_STATUS")
        a(PlayerCode.NetworkGroup.code3004.code, "Io.INVALID_RESPONSE")
        a(PlayerCode.NetworkGroup.code3005.code, "Io.FILE_NOT_FOUND")
        a(PlayerCode.NetworkGroup.code3006.code, "Io.NO_PERMISSION")
        a(PlayerCode.NetworkGroup.code3007.code, "Io.CLEARTEXT_NOT_PERMITTED")
        a(PlayerCode.NetworkGroup.code3008.code, "Io.OUT_OF_RANGE")
        a(PlayerCode.NetworkGroup.NetworkErrorCode.code3100.code, "Io.Text.UNSPECIFIED")
        a(PlayerCode.NetworkGroup.NetworkErrorCode.code3101.code, "Io.Text.JSON_SYNTAX")
        a(PlayerCode.NetworkGroup.NetworkStateCode.code3200.code, "Io.Container.UNSPECIFIED")
        a(PlayerCode.NetworkGroup.NetworkTypeCode.code3300.code, "Io.Dash.UNSPECIFIED")
        a(PlayerCode.NetworkGroup.NetworkTypeCode.code3301.code, "Io.Dash.INVALID_XML")
        a(PlayerCode.NetworkGroup.NetworkTypeCode.code3302.code, "Io.Dash.EMPTY_PERIOD")
        a(PlayerCode.NetworkGroup.NetworkRetryCode.code3400.code, "Io.Hls.UNSPECIFIED")
        a(PlayerCode.TrackGroup.code4000.code, "Live.UNSPECIFIED")
        a(PlayerCode.TrackGroup.code4001.code, "Live.BEHIND_LIVE_WINDOW")
        a(PlayerCode.DrmGroup.code5000.code, "Drm.UNSPECIFIED")
        a(PlayerCode.DrmGroup.code5001.code, "Drm.UNSUPPORTED")
        a(PlayerCode.DrmGroup.code5002.code, "Drm.PROVISIONING_FAILED")
        a(PlayerCode.DrmGroup.code5003.code, "Drm.CONTENT_ERROR")
        a(PlayerCode.DrmGroup.code5004.code, "Drm.LICENSE_ACQUISITION_FAILED")
        a(PlayerCode.DrmGroup.DrmKeyCode.code5100.code, "Drm.Ncg.UNSPECIFIED")
        a(PlayerCode.DrmGroup.DrmSessionCode.code5200.code, "Drm.Shls.UNSPECIFIED")
        a(PlayerCode.DrmGroup.DrmSessionCode.code5201.code, "Drm.Shls.INVALID_KEY")
        a(PlayerCode.DrmGroup.DrmSessionCode.code5202.code, "Drm.Shls.UNAUTHORIZED")
        a(PlayerCode.RenderGroup.code6000.code, "Player.UNSPECIFIED")
        a(PlayerCode.RenderGroup.code6001.code, "Player.TIMEOUT")
        a(PlayerCode.RenderGroup.code6002.code, "Player.EXPIRED")
        a(PlayerCode.RenderGroup.RenderSurfaceCode.code6100.code, "Player.Load.UNSPECIFIED")
        a(PlayerCode.RenderGroup.RenderSurfaceCode.code6101.code, "Player.Load.UNSUPPORTED_SOURCE")
        a(PlayerCode.RenderGroup.RenderSurfaceCode.code6102.code, "Player.Load.INVALID_PARAMS")
        a(PlayerCode.RenderGroup.RenderSurfaceCode.code6103.code, "Player.Load.IN_KEY")
        a(PlayerCode.RenderGroup.RenderFrameCode.code6200.code, "Player.Decode.UNSPECIFIED")
        a(PlayerCode.RenderGroup.RenderFrameCode.code6201.code, "Player.Decode.INIT_FAILED")
        a(PlayerCode.RenderGroup.RenderFrameCode.code6202.code, "Player.Decode.DECODING_FAILED")
        a(PlayerCode.RenderGroup.RenderFrameCode.code6203.code, "Player.Decode.UNSUPPORTED")
        a(PlayerCode.RenderGroup.RenderModeCode.code6300.code, "Player.Clip.UNSPECIFIED")
        a(PlayerCode.RenderGroup.RenderModeCode.code6301.code, "Player.Clip.NOT_SEEKABLE")
        a(PlayerCode.RenderGroup.RenderModeCode.code6302.code, "Player.Clip.START_EXCEEDS_END")
        a(PlayerCode.RenderGroup.RenderScaleCode.code6400.code, "Player.Renderer.UNSPECIFIED")
        a(PlayerCode.RenderGroup.RenderScaleCode.code6401.code, "Player.Renderer.AUDIO_RENDERER_FAILED")
        a(PlayerCode.SubtitleGroup.code7000.code, "Cast.UNSPECIFIED")
        a(PlayerCode.AdGroup.code8000.code, "Ad.UNSPECIFIED")
    }
}

/**
 * True when the receiver or any exception in its cause chain matches, with the same order and
 * semantics as find.
 */
fun Throwable.contains(block: (Throwable) -> Boolean): Boolean {
    return find(block) != null
}

/**
 * Walks the receiver and then each cause in turn, returning the first one the predicate accepts,
 * or null when none does. The receiver itself is tested first.
 */
fun Throwable.find(block: (Throwable) -> (Boolean)): Throwable? {
    var find: Throwable? = this
    while (find != null) {
        if (block(find)) {
            return find
        }
        find = find.cause
    }
    return null
}

/**
 * 감싸는 예외를 벗겨낸 뒤 예외를 짧은 태그 문자열로 줄입니다.
 */
fun Throwable.aka(): String {
    var unwrapped: Throwable? = this
    // Peel off wrapper exceptions along the cause chain so the tag names the underlying failure
    // rather than the wrapper.
    while (unwrapped is ZenteMexException || unwrapped is s_2) {
        unwrapped = unwrapped?.cause
    }
    // When every link in the chain is a wrapper, the cause runs out to null, so the receiver
    // itself is tagged instead.
    val target = unwrapped ?: this
    // `when` takes the first matching branch. Any earlier type that is also an IOException
    // therefore gets its own tag rather than "IOE", so specific cases must stay above the
    // IOException branch.
    return when (target) {
        is IllegalStateException -> "ISE"
        is b_2 -> "BLWE"
        is HttpException -> "H${target.code}"
        is f_2 -> "H${target.O1}"
        is UnsupportedOperationException -> "UOE"
        is com.google.android.exoplayer2.audio.k_2.b_2 -> "UFE"
        is IOException -> "IOE"
        is NullPointerException -> "NPE"
        is n3_2 -> "PE"
        else -> {
            val simpleName = target.javaClass.simpleName
            if (simpleName.contains("Exception")) {
                // Only the uppercase letters are kept, so "IllegalArgumentException" becomes "IAE"
                // and "SocketTimeoutException" becomes "STE".
                simpleName.fold("") { acc, c ->
                    if (c.isUpperCase()) {
                        acc + c
                    } else {
                        acc
                    }
                }
            } else {
                // Class names without "Exception", such as plain Error subclasses, are returned
                // whole, because an acronym of them would be unreadable.
                simpleName
            }
        }
    }
}

/**
 * Nullable fields are written as the literal "null" so that every line is always present in the
 * report.
 */
fun com.google.android.exoplayer2.mediacodec.n_2.toDetails(): String = buildString {
    append("Decoder failed: ").append('\n')
    append("codecInfo: ").append(this@toDetails.X?.toDetails() ?: "null").append('\n')
    append("diagnosticInfo: ").append(this@toDetails.Y ?: "null").append('\n')
    // Surface fields exist only on the video subtype, so they are appended only for that case.
    if (this@toDetails is h_2) {
        append("surfaceIdentityHashCode: ").append(this@toDetails.Z).append('\n')
        append("isSurfaceValid: ").append(this@toDetails.K1).append('\n')
    }
}

/**
 * trimMargin strips everything up to and including the leading "|" on each line, which keeps the
 * indentation inside the literal out of the output.
 */
fun o_2.toDetails(): String = """
        |MediaCodecInfo {
        |  name: $a
        |  mimeType: $b
        |  codecMimeType: $c
        |  adaptive: $e
        |  tunneling: $f
        |  secure: $g
        |  hardwareAccelerated: $h
        |  softwareOnly: $i
        |  vendor: $j
        |  profileLevels: [
        |${i().joinToString(separator = "\n", prefix = "    {", postfix = "}") {
            "profile: 0x${it.profile.toString(16)}, level: 0x${it.level.toString(16)}"
        }}
        |  ]
        |  maxSupportedInstances: ${g()}
        |  isHdr10PlusOutOfBandMetadataSupported: ${p()}
        |}
    """.trimMargin()

/**
 * The default message is computed from the receiver at each call, so a bare createError() carries
 * the code's table name, for example "Io.CONNECTION_TIMEOUT".
 */
fun PlayerCode.createError(
    message: String? = toErrorCodeName(),
    cause: Throwable? = null,
    @f1_2 errorStringRes: Int = R.string.error_default,
    customMessage: String? = null,
    extras: List<Pair<String, Any?>> = emptyList()
) = ZenteMexException(
    errorCode = this,
    message = message,
    cause = cause,
    errorStringRes = errorStringRes,
    customMessage = customMessage,
    extras = extras
)

/**
 * The generic result type lets the same error terminate a Single of any element type.
 */
fun <R> ZenteMexException.toSingle(): Single<R> {
    return Single.error(this)
}

/**
 * Codes missing from the table still yield a readable name: "UNKNOWN(" plus the code's own string
 * form, so callers never receive null.
 */
fun PlayerCode.toErrorCodeName(): String = errorCodes.i(this.code, "UNKNOWN($this)")
