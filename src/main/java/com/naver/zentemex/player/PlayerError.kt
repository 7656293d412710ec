/*
 * Builds and reports the player's exception type, which carries a PlayerCode, a string resource
 * for the user-facing text and a list of key/value extras. Callers either construct it directly,
 * with a PlayerCode or a legacy PlayerErrorCode, or convert any Throwable through the deprecated
 * companion factories. Those factories look at the exception class and, for playback failures, at
 * the player library's error code or type to pick a PlayerCode. getErrorString turns the error
 * into text for the user, and report sends a one-time diagnostic record with the code and each
 * throwable from causeChain.
 */
package com.naver.zentemex.player

import android.util.Log
import androidx.annotation.StringRes
import com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.naver.zentemex.PlaybackRecord
import com.naver.zentemex.R
import com.naver.zentemex.api.HttpException
import java.io.IOException
import java.security.InvalidParameterException

class PlayerError : Exception {

    /**
     * The code used for reporting. The legacy constructor maps it from the type. The newer
     * constructor takes it as given, or derives it from the cause when it is UNKNOWN.
     */
    val errorCode: PlayerCode

    /**
     * The newer constructor always sets this to UNKNOWN, so it only carries meaning for errors
     * built through the legacy constructor.
     */
    @Deprecated("'code' 로 대체")
    val type: PlayerErrorCode

    /**
     * Resource for the user-facing text. Both constructors default it to l_error_unknown_popup,
     * and getErrorString falls back to it only when customMessage is null.
     */
    @StringRes
    val errorStringRes: Int

    /**
     * When non-null, it takes precedence over errorStringRes in getErrorString.
     */
    val customMessage: String?

    @Deprecated("'code' 로 대체")
    private val debugMessage: String?

    val extras: MutableList<Pair<String, Any?>> = mutableListOf()

    /**
     * Set on the first report call, so that later calls on the same instance record nothing.
     */
    private var reported = false

    @Deprecated("[PlayerCode.toException] 사용")
    constructor(
        type: PlayerErrorCode,
        message: String? = null,
        cause: Throwable? = null,
        @StringRes errorStringRes: Int = R.string.l_error_unknown_popup,
        customMessage: String? = null,
        debugMessage: String? = null
    ) : super(message, cause) {
        // Maps each legacy type to its closest PlayerCode; the when has no else, so a new
        // PlayerErrorCode value fails to compile until it is mapped here.
        errorCode = when (type) {
            PlayerErrorCode.LOAD -> PlayerCode.RENDER_SURFACE_UNSPECIFIED
            PlayerErrorCode.PLAYER -> PlayerCode.RENDER_UNSPECIFIED
            PlayerErrorCode.AD -> PlayerCode.AD_UNSPECIFIED
            PlayerErrorCode.DEV -> PlayerCode.DEV_ILLEGAL_STATE
            PlayerErrorCode.LIVE -> PlayerCode.LIVE_UNSPECIFIED
            PlayerErrorCode.UNKNOWN -> PlayerCode.UNKNOWN
        }
        this.type = type
        this.errorStringRes = errorStringRes
        this.customMessage = customMessage
        this.debugMessage = debugMessage
    }

    /**
     * The code-based constructor. It ignores the legacy type, and it copies the given extras into
     * the mutable list so factories can append more later.
     */
    constructor(
        errorCode: PlayerCode,
        message: String? = null,
        cause: Throwable? = null,
        @StringRes errorStringRes: Int = R.string.l_error_unknown_popup,
        customMessage: String? = null,
        extras: List<Pair<String, Any?>> = emptyList()
    ) : super(message, cause) {
        // super has already stored cause, so codeFromCause can read it here. For example, UNKNOWN
        // with an IOException cause becomes NETWORK_UNSPECIFIED, while UNKNOWN with a null cause
        // stays UNKNOWN.
        this.errorCode = if (errorCode == PlayerCode.UNKNOWN) codeFromCause() else errorCode
        this.type = PlayerErrorCode.UNKNOWN
        this.errorStringRes = errorStringRes
        this.customMessage = customMessage
        this.debugMessage = null
        this.extras.addAll(extras)
    }

    // derives a code from the cause when none was given
    private fun codeFromCause(): PlayerCode = when (cause) {
        is IllegalStateException -> PlayerCode.DEV_ILLEGAL_STATE
        is IllegalArgumentException -> PlayerCode.DEV_ILLEGAL_ARGUMENT
        is IOException -> PlayerCode.NETWORK_UNSPECIFIED
        else -> PlayerCode.UNKNOWN
    }

    /**
     * The code rendered as text, shared by the report header and by toString.
     */
    val codeString: String
        get() = errorCode.code.toString()

    /**
     * The resource lookup goes through Player.player.application, so it needs that application to
     * be reachable whenever no customMessage was given.
     */
    fun getErrorString(): String =
        customMessage ?: Player.player.application.getString(errorStringRes)

    /**
     * Records the error once per instance, whatever tag or player later calls pass.
     */
    fun report(zenteMex: Player, tag: String) {
        if (reported) {
            return
        }
        reported = true
        val causes = this.causeChain
        // The message opens with the code and its name. Each throwable then gets a section
        // separated by "----", holding the class name, the message when non-null and the stack
        // trace.
        val errorMsg = buildString {
            appendLine("PlayerCode=$codeString")
            appendLine("ErrorCodeName=${errorCode.toErrorCodeName()}")
            causes.forEach { throwable ->
                appendLine("----")
                appendLine(throwable::class.java.name)
                throwable.message?.let {
                    appendLine(it)
                }
                appendLine(Log.getStackTraceString(throwable))
            }
        }
        // The result of aka() goes to the record as its error tag, next to the caller-supplied
        // tag.
        val errorTag = this.aka()
        PlaybackRecord.ErrorRecord(zenteMex, errorTag, errorMsg, tag)
    }

    override fun toString(): String {
        // Produces text such as PlayerError('<codeString>') `<message>`, with the backticks kept
        // literally.
        return "${javaClass.simpleName}('$codeString') `$message`"
    }

    companion object {
        /**
         * Returns the first ExoPlaybackException from cause outward, or null; the loop ends when a throwable has no
         * cause.
         */
        private fun findExoPlaybackException(cause: Throwable): ExoPlaybackException? {
            var current: Throwable? = cause
            while (current != null) {
                if (current is ExoPlaybackException) return current
                current = current.cause
            }
            return null
        }

        // maps the error code of a playback exception to an PlayerCode
        private fun mapExoErrorCode(code: Int): PlayerCode = when (code) {
            // Codes are grouped by thousands range into render, network, parsing, decoder, audio
            // and DRM families. Any value not listed falls to the else branch; for example, 3000
            // gives RENDER_UNSPECIFIED while 3001 gives NETWORK_PARSING.
            1000 -> PlayerCode.RENDER_UNSPECIFIED
            1001 -> PlayerCode.SUBTITLE_UNSPECIFIED
            1002 -> PlayerCode.LIVE_BEHIND_LIVE_WINDOW
            1003 -> PlayerCode.RENDER_TIMEOUT
            1004 -> PlayerCode.RENDER_UNSPECIFIED

            2000 -> PlayerCode.NETWORK_UNSPECIFIED
            2001 -> PlayerCode.NETWORK_CONNECTION
            2002 -> PlayerCode.NETWORK_CONNECTION_TIMEOUT
            2003 -> PlayerCode.NETWORK_INVALID_HTTP_CONTENT_TYPE
            2004 -> PlayerCode.NETWORK_INVALID_HTTP_RESPONSE_CODE
            2005 -> PlayerCode.NETWORK_FILE_NOT_FOUND
            2006 -> PlayerCode.NETWORK_NO_PERMISSION
            2007 -> PlayerCode.NETWORK_CLEARTEXT_NOT_PERMITTED
            2008 -> PlayerCode.NETWORK_READ_POSITION_OUT_OF_RANGE

            3001,
            3002,
            3003,
            3004 -> PlayerCode.NETWORK_PARSING

            4001,
            4002 -> PlayerCode.RENDER_FRAME_DECODER_INIT
            4003 -> PlayerCode.RENDER_FRAME_DECODING_FAILED
            4004,
            4005 -> PlayerCode.RENDER_FRAME_FORMAT_UNSUPPORTED

            5001 -> PlayerCode.RENDER_AUDIO_UNSPECIFIED
            5002 -> PlayerCode.RENDER_AUDIO_UNSPECIFIED

            6000 -> PlayerCode.DRM_UNSPECIFIED
            6001 -> PlayerCode.DRM_SCHEME_UNSUPPORTED
            6002 -> PlayerCode.DRM_PROVISIONING_FAILED
            6003 -> PlayerCode.DRM_CONTENT_ERROR
            6004 -> PlayerCode.DRM_LICENSE_ACQUISITION_FAILED
            6005,
            6006,
            6007 -> PlayerCode.DRM_UNSPECIFIED

            else -> PlayerCode.RENDER_UNSPECIFIED
        }

        /**
         * It always produces AD_UNSPECIFIED, whatever the message or cause.
         */
        @Deprecated("'PlayerCode.toException()' 사용.", ReplaceWith(
            "PlayerCode.AD_UNSPECIFIED.toException(message = message, cause = cause,)", "com.naver.zentemex.player.PlayerError", "com.naver.zentemex.player.PlayerCode"))
        @JvmOverloads
        @JvmStatic
        fun ofUnspecified(message: String, cause: Throwable? = null): PlayerError =
            PlayerCode.AD_UNSPECIFIED.toException(message = message, cause = cause)

        @JvmStatic
        @Deprecated("'PlayerCode.toException()' 사용.")
        fun fromThrowable(cause: Throwable): PlayerError {
            // An existing PlayerError is returned unchanged, so its code, text and extras are kept
            // rather than rewrapped as a LIVE code.
            if (cause is PlayerError) {
                return cause
            }
            // The message falls back to "LIVE error" when the cause has none. An HTTP cause
            // replaces it with the status code and message; for example, code 404 with message "x"
            // gives "HTTP 404 x".
            var errorMessage = cause.message ?: "LIVE error"
            var errorStringResId = R.string.l_error_unknown_popup
            val liveCode: PlayerCode
            if (cause is HttpException) {
                liveCode = PlayerCode.LIVE_UNSPECIFIED
                errorMessage = "HTTP ${cause.code} ${cause.message}"
                errorStringResId = R.string.l_smart_card_problem
            } else {
                // Only a BehindLiveWindowException cause maps to LIVE_BEHIND_LIVE_WINDOW; every other non-HTTP cause
                // becomes LIVE_UNSPECIFIED.
                liveCode = if (cause is BehindLiveWindowException) PlayerCode.LIVE_BEHIND_LIVE_WINDOW else PlayerCode.LIVE_UNSPECIFIED
            }
            return liveCode.toException(errorMessage, cause, errorStringResId)
        }

        @JvmStatic
        @Deprecated("'PlayerCode.toException()' 사용.")
        fun fromThrowableWithExtras(
            cause: Throwable,
            extrasBuilder: MutableList<Pair<String, Any?>>.() -> Unit = {}
        ): PlayerError {
            // An existing PlayerError gets the builder applied to its own extras and is returned
            // as is. Converting the same error twice therefore appends the extras twice.
            if (cause is PlayerError) {
                cause.extras.extrasBuilder()
                return cause
            }
            // Mirrors fromThrowable, but with "load error" as the fallback message. Here HTTP
            // causes map to NETWORK_INVALID_HTTP_RESPONSE_CODE.
            var errorMessage = cause.message ?: "load error"
            var errorStringResId = R.string.l_error_unknown_popup
            val loadCode: PlayerCode
            if (cause is HttpException) {
                loadCode = PlayerCode.NETWORK_INVALID_HTTP_RESPONSE_CODE
                errorMessage = "HTTP ${cause.code} ${cause.message}"
                errorStringResId = R.string.l_smart_card_problem
            } else {
                // UnsupportedOperationException and InvalidParameterException get their own
                // surface codes, and any other class falls back to RENDER_SURFACE_UNSPECIFIED.
                loadCode = when (cause) {
                    is UnsupportedOperationException -> PlayerCode.RENDER_SURFACE_OPERATION
                    is InvalidParameterException -> PlayerCode.RENDER_SURFACE_PARAM_UNSPECIFIED
                    else -> PlayerCode.RENDER_SURFACE_UNSPECIFIED
                }
            }
            val error = loadCode.toException(errorMessage, cause, errorStringResId)
            // The builder runs after the error is created, so its pairs come after the empty
            // default extras.
            error.extras.extrasBuilder()
            return error
        }

        @JvmStatic
        @Deprecated("'PlayerCode.toException()' 사용.")
        fun fromLiveThrowable(cause: Throwable): PlayerError {
            // A throwable matched by PlaybackException anywhere in the chain wins over every other check; its
            // errorCode is mapped through mapExoErrorCode and it becomes the cause in place of the
            // original throwable.
            val render = cause.find { it is PlaybackException }
            if (render != null) {
                render as PlaybackException
                return mapExoErrorCode(render.errorCode).toException(
                    render.message,
                    render,
                    R.string.l_error_player_popup
                )
            }

            // Walks the cause chain up to the first ExoPlaybackException, so a wrapped playback exception is still
            // found; null when none is in the chain.
            val exoCause = findExoPlaybackException(cause)
            // Only one link beyond the found exception is examined, and it is null when no
            // ExoPlaybackException was found.
            val nextCause = exoCause?.cause
            // Only the direct cause of the found ExoPlaybackException is checked for MediaCodecDecoderException, not deeper links; a match
            // reports decoder details as the message.
            if (nextCause is MediaCodecDecoderException) {
                // Unlike the PlaybackException branch above, this keeps the original throwable as
                // the cause. Only the message comes from the decoder exception.
                return PlayerCode.RENDER_FRAME_UNSPECIFIED.toException(
                    nextCause.toDetails(),
                    cause,
                    R.string.l_error_player_popup
                )
            }
            // error type of the found playback exception
            val exoType: Int? = exoCause?.type
            // A null exoType, meaning no ExoPlaybackException was found, falls to the else branch and gives
            // RENDER_UNSPECIFIED, as does any value other than 0 or 3.
            val exceptionCode = when (exoType) {
                // Type 1 maps to RENDER_UNSPECIFIED, the same result as the else branch.
                0 -> PlayerCode.RENDER_SURFACE_UNSPECIFIED
                1 -> PlayerCode.RENDER_UNSPECIFIED
                3 -> PlayerCode.SUBTITLE_UNSPECIFIED
                else -> PlayerCode.RENDER_UNSPECIFIED
            }
            // The user-facing text is always l_error_player_popup here, and the message is the
            // original throwable's, which may be null.
            return exceptionCode.toException(cause.message, cause, R.string.l_error_player_popup)
        }
    }
}
