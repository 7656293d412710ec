package com.naver.zentemex.player

import com.naver.zentemex.ErrorCodes.Level
import com.naver.zentemex.player.PlayerCode.PlaybackGroup.Event.PlayErrorMessages

/**
 * 재생정보 오류 코드 인스턴스를 제공한다.
 */
@Suppress("DEPRECATION")
@Deprecated(message = "playInfoErrorOf", replaceWith = ReplaceWith("playInfoErrorOf"))
enum class PlayInfoError constructor(
    val code: Int,
    val errorName: String,
    val level: Int = Level.DEFAULT
) {
    /**
     * Entries given no level argument fall back to Level.DEFAULT, as UNKNOWN_ERROR does here.
     */
    UNKNOWN_ERROR(PlayErrorMessages.UNKNOWN_ERROR, "UNKNOWN_ERROR"),
    /**
     * errorName spells each constant's own name, and findByValue matches on it. Renaming a
     * constant without changing its string keeps lookups working, but the two must stay matched.
     */
    INVALID_VIDEOID(PlayErrorMessages.INVALID_VIDEOID, "INVALID_VIDEOID", Level.INVALID),
    INVALID_PLAYAUTH(PlayErrorMessages.INVALID_PLAYAUTH, "INVALID_PLAYAUTH", Level.UNAUTHORIZED),
    INVALID_KEY(PlayErrorMessages.INVALID_KEY, "INVALID_KEY", Level.INVALID),
    INVALID_PARAM(PlayErrorMessages.INVALID_PARAM, "INVALID_PARAM", Level.INVALID),
    EXPIRED_KEY(PlayErrorMessages.EXPIRED_KEY, "EXPIRED_KEY", Level.EXPIRED),
    NO_SERVICE(PlayErrorMessages.NO_SERVICE, "NO_SERVICE", Level.NO_SERVICE),
    NO_VIDEO(PlayErrorMessages.NO_VIDEO, "NO_VIDEO", Level.INVALID),
    DELETED_VIDEO(PlayErrorMessages.DELETED_VIDEO, "DELETED_VIDEO", Level.DELETED),
    /**
     * No level argument is given, so this error reports Level.DEFAULT.
     */
    NO_ENCODED_VIDEO(PlayErrorMessages.NO_ENCODED_VIDEO, "NO_ENCODED_VIDEO"),
    NO_PREVIEW_VIDEOID(PlayErrorMessages.NO_PREVIEW_VIDEOID, "NO_PREVIEW_VIDEOID"),
    NOT_SATISFIED_AGE_RATE(PlayErrorMessages.NOT_SATISFIED_AGE_RATE, "NOT_SATISFIED_AGE_RATE", Level.AGE_RESTRICTED),
    MUSIC_AUTH_ERROR(PlayErrorMessages.MUSIC_AUTH_ERROR, "MUSIC_AUTH_ERROR"),
    DRM_EXPIRED_DATA(PlayErrorMessages.DRM_EXPIRED_DATA, "DRM_EXPIRED_DATA"),
    DRM_ERROR(PlayErrorMessages.DRM_ERROR, "DRM_ERROR"),
    VIOLATE_PRINCIPLE(PlayErrorMessages.VIOLATE_PRINCIPLE, "VIOLATE_PRINCIPLE"),
    /**
     * Several post-suspension reasons share Level.SUSPENDED, so a level alone cannot tell them
     * apart; use code or errorName for that.
     */
    SUSPEND_POST_DEFAMATION(PlayErrorMessages.SUSPEND_POST_DEFAMATION, "SUSPEND_POST_DEFAMATION", Level.SUSPENDED),
    SUSPEND_POST_INFRINGECOPYRIGHT(PlayErrorMessages.SUSPEND_POST_INFRINGECOPYRIGHT, "SUSPEND_POST_INFRINGECOPYRIGHT", Level.SUSPENDED),
    /**
     * No level argument is given, so monitoring errors report Level.DEFAULT.
     */
    MONITORING_INFRINGECOPYRIGHT(
        PlayErrorMessages.MONITORING_INFRINGECOPYRIGHT,
        "MONITORING_INFRINGECOPYRIGHT"
    ),
    MONITORING_COMMON(PlayErrorMessages.MONITORING_COMMON, "MONITORING_COMMON"),
    SUSPEND_POST_BY_REQUEST_OF_PROVIDER(
        PlayErrorMessages.SUSPEND_POST_BY_REQUEST_OF_PROVIDER,
        "SUSPEND_POST_BY_REQUEST_OF_PROVIDER",
        Level.SUSPENDED
    ),
    NOW_ENCODING(PlayErrorMessages.NOW_ENCODING, "NOW_ENCODING", Level.ENCODING),
    DELETED_ILLEGAL_FROM_KCC(PlayErrorMessages.DELETED_ILLEGAL_FROM_KCC, "DELETED_ILLEGAL_FROM_KCC", Level.ILLEGAL_CONTENT);

    /**
     * Lookup helper kept only for deprecated callers.
     */
    companion object {
        @Deprecated(message = "playInfoErrorOf", replaceWith = ReplaceWith("playInfoErrorOf"))
        fun findByValue(value: String): PlayInfoError {
            // A linear scan over values() is fine because the list is small and fixed.
            return PlayInfoError.values().find { it.errorName.equals(value, true) } ?: UNKNOWN_ERROR
        }
    }
}
