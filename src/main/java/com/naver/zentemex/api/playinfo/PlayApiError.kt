/*
 * Turns error code strings from the play API into PlayerError values. A lazily built map ties each
 * known code to a message id and a status category, and any code it lacks falls back to the
 * unknown-error entry. playApiErrorOf reads that entry, wraps the message id in a PlayerCode,
 * keeps the raw code in the message text and passes the status as a "statusCode" extra.
 */
package com.naver.zentemex.api.playinfo

import com.naver.zentemex.IncludedControlBinding.ErrorCategory
import com.naver.zentemex.player.PlayerCode
import com.naver.zentemex.player.PlayerCode.PlaybackGroup.Event.PlayErrorMessages
import com.naver.zentemex.player.PlayerError
import java.util.TreeMap

/**
 * Shared by the "UNKNOWN_ERROR" key and the fallback for unmatched codes, so both give the same
 * message id and the GENERAL_ERROR status.
 */
private val UNKNOWN_ERROR = PlayApiErrorInfo(PlayErrorMessages.unknownError())

// Error codes from the play API are matched case-insensitively.
private val errorMap: Map<String, PlayApiErrorInfo> by lazy {
    // Filled once, on first lookup; Kotlin's default lazy mode synchronizes that first build
    // across threads.
    TreeMap<String, PlayApiErrorInfo>(String.CASE_INSENSITIVE_ORDER).also {
        it["UNKNOWN_ERROR"] = UNKNOWN_ERROR
        it["INVALID_VIDEOID"] = PlayApiErrorInfo(PlayErrorMessages.invalidVideoId(), ErrorCategory.INVALID_CONTENT)
        it["INVALID_PLAYAUTH"] = PlayApiErrorInfo(PlayErrorMessages.invalidPlayAuth(), ErrorCategory.AUTHENTICATION_ERROR)
        it["INVALID_KEY"] = PlayApiErrorInfo(PlayErrorMessages.invalidKey(), ErrorCategory.INVALID_CONTENT)
        it["INVALID_PARAM"] = PlayApiErrorInfo(PlayErrorMessages.invalidParam(), ErrorCategory.INVALID_CONTENT)
        it["EXPIRED_KEY"] = PlayApiErrorInfo(PlayErrorMessages.expiredKey(), ErrorCategory.AUTHORIZATION_ERROR)
        it["NO_SERVICE"] = PlayApiErrorInfo(PlayErrorMessages.noService(), ErrorCategory.NO_SERVICE)
        it["NO_VIDEO"] = PlayApiErrorInfo(PlayErrorMessages.noVideo(), ErrorCategory.INVALID_CONTENT)
        it["DELETED_VIDEO"] = PlayApiErrorInfo(PlayErrorMessages.deletedVideo(), ErrorCategory.DELETED_VIDEO)

        // Entries built without a category, like the ones below, report
        // ErrorCategory.GENERAL_ERROR as their status.
        it["NO_ENCODED_VIDEO"] = PlayApiErrorInfo(PlayErrorMessages.noEncodedVideo())
        // Both preview codes share one message id and status, so a caller can tell them apart only
        // by the code text kept in the PlayerError message.
        it["NO_PREVIEW_VIDEOID"] = PlayApiErrorInfo(PlayErrorMessages.noPreviewVideo())
        it["NO_PREVIEW_VIDEO"] = PlayApiErrorInfo(PlayErrorMessages.noPreviewVideo())

        it["NOT_SATISFIED_AGE_RATE"] = PlayApiErrorInfo(PlayErrorMessages.notSatisfiedAgeRate(), ErrorCategory.INTERNAL_ERROR)
        it["MUSIC_AUTH_ERROR"] = PlayApiErrorInfo(PlayErrorMessages.musicAuthError())

        it["DRM_EXPIRED_DATA"] = PlayApiErrorInfo(PlayErrorMessages.drmExpiredData())
        it["DRM_ERROR"] = PlayApiErrorInfo(PlayErrorMessages.drmError())
        it["VIOLATE_PRINCIPLE"] = PlayApiErrorInfo(PlayErrorMessages.violatePrinciple())
        it["SUSPEND_POST_DEFAMATION"] = PlayApiErrorInfo(PlayErrorMessages.suspendPostDefamation(), ErrorCategory.SUSPENDED_CONTENT)
        it["SUSPEND_POST_INFRINGECOPYRIGHT"] = PlayApiErrorInfo(PlayErrorMessages.suspendPostInfringeCopyright(), ErrorCategory.SUSPENDED_CONTENT)
        it["MONITORING_INFRINGECOPYRIGHT"] = PlayApiErrorInfo(PlayErrorMessages.monitoringInfringeCopyright())
        it["MONITORING_COMMON"] = PlayApiErrorInfo(PlayErrorMessages.monitoringCommon())
        it["MONITORING_COMMON_X_EYE_FILTER"] = PlayApiErrorInfo(PlayErrorMessages.monitoringCommonXEyeFilter())
        it["SUSPEND_POST_BY_REQUEST_OF_PROVIDER"] = PlayApiErrorInfo(PlayErrorMessages.suspendPostByRequestOfProvider(), ErrorCategory.SUSPENDED_CONTENT)
        it["NOW_ENCODING"] = PlayApiErrorInfo(PlayErrorMessages.nowEncoding(), ErrorCategory.PREPARING_VIDEO)
        it["DELETED_ILLEGAL_FROM_KCC"] = PlayApiErrorInfo(PlayErrorMessages.deletedIllegalFromKcc(), ErrorCategory.DELETED_VIDEO)
        it["SUSPEND_POST_DELETE"] = PlayApiErrorInfo(PlayErrorMessages.suspendPostDelete())
        it["SUSPEND_POST_BY_KCC_INSPECTION"] = PlayApiErrorInfo(PlayErrorMessages.suspendPostByKccInspection())
        it["SUSPEND_POST_BY_REQUEST_OF_COPYRIGHT"] = PlayApiErrorInfo(PlayErrorMessages.suspendPostByRequestOfCopyright())
    }
}

/**
 * For example, ("no_video", "x") finds NO_VIDEO and gives the message "no_video: " plus that
 * PlayerCode's name, custom message "x" and status INVALID_CONTENT; an unlisted code such as "FOO"
 * gets the unknown-error id and GENERAL_ERROR.
 */
fun playApiErrorOf(code: String, message: String? = null): PlayerError {
    val errorInfo = errorMap[code] ?: UNKNOWN_ERROR
    return PlayerError(
        errorCode = PlayerCode(errorInfo.messageId),
        message = "$code: ${PlayerCode.nameOf(PlayerCode(errorInfo.messageId))}",
        customMessage = message,
        extras = listOf("statusCode" to errorInfo.statusCode)
    )
}

/**
 * Pairs a message id from PlayErrorMessages with a status from ErrorCategory; it is private, so
 * only this file creates entries.
 */
private class PlayApiErrorInfo(val messageId: Int, val statusCode: Int = ErrorCategory.GENERAL_ERROR)
