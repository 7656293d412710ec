/*
 * Enumerates play-info errors, pairing each numeric code from PlayErrorMessages with an errorName
 * string and an ErrorCategory level that defaults to GENERAL_ERROR. The PlayErrorMessages calls
 * run once, when the enum class initializes and builds its entries. Callers turn an error name
 * string into an entry through findByValue, then read code, errorName or level from it. Both the
 * enum and its lookup are deprecated in favour of playInfoErrorOf.
 */
package com.naver.zentemex.player

import com.naver.zentemex.IncludedControlBinding.ErrorCategory
import com.naver.zentemex.player.PlayerCode.PlaybackGroup.Event.PlayErrorMessages

/**
 * 재생정보 오류 코드 인스턴스를 제공한다.
 */
@Suppress("DEPRECATION")
@Deprecated(message = "playInfoErrorOf", replaceWith = ReplaceWith("playInfoErrorOf"))
enum class PlayInfoError constructor(
    val code: Int,
    val errorName: String,
    val level: Int = ErrorCategory.GENERAL_ERROR
) {
    /**
     * Entries given no level argument fall back to ErrorCategory.GENERAL_ERROR, as UNKNOWN_ERROR does here.
     */
    UNKNOWN_ERROR(PlayErrorMessages.unknownError(), "UNKNOWN_ERROR"),
    /**
     * INVALID_VIDEOID, INVALID_KEY, INVALID_PARAM and NO_VIDEO all share
     * ErrorCategory.INVALID_CONTENT, so level groups them and only code or errorName tells them
     * apart.
     */
    INVALID_VIDEOID(PlayErrorMessages.invalidVideoId(), "INVALID_VIDEOID", ErrorCategory.INVALID_CONTENT),
    /**
     * Play authorization failure maps to AUTHENTICATION_ERROR, while EXPIRED_KEY below uses the
     * separate AUTHORIZATION_ERROR category.
     */
    INVALID_PLAYAUTH(PlayErrorMessages.invalidPlayAuth(), "INVALID_PLAYAUTH", ErrorCategory.AUTHENTICATION_ERROR),
    INVALID_KEY(PlayErrorMessages.invalidKey(), "INVALID_KEY", ErrorCategory.INVALID_CONTENT),
    INVALID_PARAM(PlayErrorMessages.invalidParam(), "INVALID_PARAM", ErrorCategory.INVALID_CONTENT),
    EXPIRED_KEY(PlayErrorMessages.expiredKey(), "EXPIRED_KEY", ErrorCategory.AUTHORIZATION_ERROR),
    NO_SERVICE(PlayErrorMessages.noService(), "NO_SERVICE", ErrorCategory.NO_SERVICE),
    NO_VIDEO(PlayErrorMessages.noVideo(), "NO_VIDEO", ErrorCategory.INVALID_CONTENT),
    /**
     * Shares ErrorCategory.DELETED_VIDEO with DELETED_ILLEGAL_FROM_KCC at the end of the list.
     */
    DELETED_VIDEO(PlayErrorMessages.deletedVideo(), "DELETED_VIDEO", ErrorCategory.DELETED_VIDEO),
    /**
     * No level argument is given, so this error reports ErrorCategory.GENERAL_ERROR.
     */
    NO_ENCODED_VIDEO(PlayErrorMessages.noEncodedVideo(), "NO_ENCODED_VIDEO"),
    /**
     * NO_PREVIEW_VIDEOID, MUSIC_AUTH_ERROR, DRM_EXPIRED_DATA, DRM_ERROR and VIOLATE_PRINCIPLE pass
     * no level and report GENERAL_ERROR; NOT_SATISFIED_AGE_RATE among them sets INTERNAL_ERROR
     * explicitly.
     */
    NO_PREVIEW_VIDEOID(PlayErrorMessages.noPreviewVideo(), "NO_PREVIEW_VIDEOID"),
    NOT_SATISFIED_AGE_RATE(PlayErrorMessages.notSatisfiedAgeRate(), "NOT_SATISFIED_AGE_RATE", ErrorCategory.INTERNAL_ERROR),
    MUSIC_AUTH_ERROR(PlayErrorMessages.musicAuthError(), "MUSIC_AUTH_ERROR"),
    DRM_EXPIRED_DATA(PlayErrorMessages.drmExpiredData(), "DRM_EXPIRED_DATA"),
    DRM_ERROR(PlayErrorMessages.drmError(), "DRM_ERROR"),
    VIOLATE_PRINCIPLE(PlayErrorMessages.violatePrinciple(), "VIOLATE_PRINCIPLE"),
    /**
     * Several post-suspension reasons share ErrorCategory.SUSPENDED_CONTENT, so a level alone cannot tell them
     * apart; use code or errorName for that.
     */
    SUSPEND_POST_DEFAMATION(PlayErrorMessages.suspendPostDefamation(), "SUSPEND_POST_DEFAMATION", ErrorCategory.SUSPENDED_CONTENT),
    SUSPEND_POST_INFRINGECOPYRIGHT(PlayErrorMessages.suspendPostInfringeCopyright(), "SUSPEND_POST_INFRINGECOPYRIGHT", ErrorCategory.SUSPENDED_CONTENT),
    /**
     * No level argument is given, so monitoring errors report ErrorCategory.GENERAL_ERROR.
     */
    MONITORING_INFRINGECOPYRIGHT(
        PlayErrorMessages.monitoringInfringeCopyright(),
        "MONITORING_INFRINGECOPYRIGHT"
    ),
    MONITORING_COMMON(PlayErrorMessages.monitoringCommon(), "MONITORING_COMMON"),
    /**
     * A third entry in ErrorCategory.SUSPENDED_CONTENT, alongside the two SUSPEND_POST entries
     * above.
     */
    SUSPEND_POST_BY_REQUEST_OF_PROVIDER(
        PlayErrorMessages.suspendPostByRequestOfProvider(),
        "SUSPEND_POST_BY_REQUEST_OF_PROVIDER",
        ErrorCategory.SUSPENDED_CONTENT
    ),
    /**
     * The only entry with ErrorCategory.PREPARING_VIDEO, so this level alone identifies it.
     */
    NOW_ENCODING(PlayErrorMessages.nowEncoding(), "NOW_ENCODING", ErrorCategory.PREPARING_VIDEO),
    DELETED_ILLEGAL_FROM_KCC(PlayErrorMessages.deletedIllegalFromKcc(), "DELETED_ILLEGAL_FROM_KCC", ErrorCategory.DELETED_VIDEO);

    companion object {
        @Deprecated(message = "playInfoErrorOf", replaceWith = ReplaceWith("playInfoErrorOf"))
        fun findByValue(value: String): PlayInfoError {
            // Scans a fresh values() array in declaration order, comparing errorName while
            // ignoring case, so "no_video" yields NO_VIDEO; an empty, unmatched or misspelled name
            // yields UNKNOWN_ERROR, never null.
            return PlayInfoError.values().find { it.errorName.equals(value, true) } ?: UNKNOWN_ERROR
        }
    }
}
