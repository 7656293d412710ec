/*
 * Defines the integer codes a player uses to tag information, warnings, errors, playback events
 * and subsystem states. They are wrapped in an inline value class, so each code is a plain Int at
 * run time except where it is boxed. The codes fall in thousand-wide bands (1000s general, 2000s
 * playback, 3000s network, 4000s track and live, 5000s DRM, 6000s render, 7000s subtitle, 8000s
 * ad), and the hundreds mark sub-groups held in nested objects. The companion holds a flat,
 * error-oriented set and the nested group objects hold event-oriented sets, but both draw from the
 * same number space. Text comes from one shared code-to-name table, so a code prints the same name
 * whichever constant produced it.
 */
package com.naver.zentemex.player

/**
 * 플레이어 코드. 코드는 천 단위로 그룹을 나눕니다.
 * [toString]은 등록된 이름이 있으면 이름과 코드 값을, 없으면 "UNKNOWN(코드)"를 돌려줍니다.
 */
@JvmInline
value class PlayerCode(val code: Int) {
    /**
     * Value-class equality compares only the wrapped code, so any two constants with the same
     * number are interchangeable in == checks and in when branches.
     */
    companion object {
        val INFO = PlayerCode(1000)
        val WARN = PlayerCode(1001)
        val ERROR = PlayerCode(1002)

        // The error codes under the names of their meaning (see the name table in PlayerErrors.kt).
        //@formatter:off
        val UNKNOWN                             = INFO
        /**
         * UNKNOWN, DEV_ILLEGAL_STATE and DEV_ILLEGAL_ARGUMENT reuse INFO, WARN and ERROR. For
         * example, UNKNOWN == INFO holds, and both print whatever name the table holds for 1000.
         */
        val DEV_ILLEGAL_STATE                   = WARN
        val DEV_ILLEGAL_ARGUMENT                = ERROR
        /**
         * Several error codes share numbers with group constants: 3000 is also NetworkGroup.INFO,
         * 3001 is GROUP_HTTP and 3002 is RETRY_ACTIVATED. A received code therefore does not tell
         * which set it came from.
         */
        val NETWORK_UNSPECIFIED                 = PlayerCode(3000)
        val NETWORK_CONNECTION                  = PlayerCode(3001)
        val NETWORK_CONNECTION_TIMEOUT          = PlayerCode(3002)
        val NETWORK_INVALID_HTTP_RESPONSE_CODE  = PlayerCode(3003)
        val NETWORK_INVALID_HTTP_CONTENT_TYPE   = PlayerCode(3004)
        val NETWORK_FILE_NOT_FOUND              = PlayerCode(3005)
        val NETWORK_NO_PERMISSION               = PlayerCode(3006)
        val NETWORK_CLEARTEXT_NOT_PERMITTED     = PlayerCode(3007)
        val NETWORK_READ_POSITION_OUT_OF_RANGE  = PlayerCode(3008)
        val NETWORK_PARSING                     = PlayerCode(3100)
        /**
         * The LIVE codes sit in the 4000 band that TrackGroup also uses, so
         * LIVE_BEHIND_LIVE_WINDOW (4001) equals TRACK_CHANGED.
         */
        val LIVE_UNSPECIFIED                    = PlayerCode(4000)
        val LIVE_BEHIND_LIVE_WINDOW             = PlayerCode(4001)
        /**
         * The codes 5000 to 5004 equal DrmGroup.INFO, DRM_ERROR, DRM_COMPLETE, DRM_LOADED and
         * DRM_SESSION_PREPARED, in that order.
         */
        val DRM_UNSPECIFIED                     = PlayerCode(5000)
        val DRM_SCHEME_UNSUPPORTED              = PlayerCode(5001)
        val DRM_PROVISIONING_FAILED             = PlayerCode(5002)
        val DRM_CONTENT_ERROR                   = PlayerCode(5003)
        val DRM_LICENSE_ACQUISITION_FAILED      = PlayerCode(5004)
        /**
         * The render errors mirror RenderGroup numbers: 6000 and 6001 match INFO and RENDER_6001,
         * 6100 to 6102 match the Surface codes, and 6200 to 6203 match the Frame codes.
         */
        val RENDER_UNSPECIFIED                  = PlayerCode(6000)
        val RENDER_TIMEOUT                      = PlayerCode(6001)
        val RENDER_SURFACE_UNSPECIFIED          = PlayerCode(6100)
        val RENDER_SURFACE_OPERATION            = PlayerCode(6101)
        val RENDER_SURFACE_PARAM_UNSPECIFIED    = PlayerCode(6102)
        val RENDER_FRAME_UNSPECIFIED            = PlayerCode(6200)
        val RENDER_FRAME_DECODER_INIT           = PlayerCode(6201)
        val RENDER_FRAME_DECODING_FAILED        = PlayerCode(6202)
        val RENDER_FRAME_FORMAT_UNSUPPORTED     = PlayerCode(6203)
        /**
         * This value, 6401, equals RenderGroup.Scale.SCALE_RATIO, while 6400 is GROUP_SCALE.
         */
        val RENDER_AUDIO_UNSPECIFIED            = PlayerCode(6401)
        /**
         * SUBTITLE_UNSPECIFIED and AD_UNSPECIFIED hold the same values as SubtitleGroup.INFO and
         * AdGroup.INFO.
         */
        val SUBTITLE_UNSPECIFIED                = PlayerCode(7000)
        val AD_UNSPECIFIED                      = PlayerCode(8000)
        //@formatter:on

        fun nameOf(code: PlayerCode): String = code.toErrorCodeName()
    }

    /**
     * Each group is a Kotlin object, so its constants are created on first access to that object.
     * Nested objects such as Event are initialized separately, on their own first access.
     */
    object PlaybackGroup {
        val INFO = PlayerCode(2000)

        /**
         * The Event codes run from 2100 to 2127 with no gap, and the last three have only numeric
         * names.
         */
        object Event {
            //@formatter:off
            val GROUP_EVENT                 = PlayerCode(2100)
            val GROUP_SEGMENT               = PlayerCode(2101)
            val FIRST_FRAME                 = PlayerCode(2102)
            val PLAYBACK_READY              = PlayerCode(2103)
            val PLAYBACK_BUFFERING          = PlayerCode(2104)
            val PLAYBACK_PLAYING            = PlayerCode(2105)
            val PLAYBACK_PAUSED             = PlayerCode(2106)
            val PLAYBACK_STOPPED            = PlayerCode(2107)
            val PLAYBACK_ENDED              = PlayerCode(2108)
            val PLAYBACK_VOLUME             = PlayerCode(2109)
            val PLAYBACK_MUTTED             = PlayerCode(2110)
            val PLAYBACK_SPEED              = PlayerCode(2111)
            val PLAYBACK_QUALITY            = PlayerCode(2112)
            val SEEKING                     = PlayerCode(2113)
            val SEEK_START                  = PlayerCode(2114)
            val SEEK_STOP                   = PlayerCode(2115)
            val SEGMENT_LOADED              = PlayerCode(2116)
            val SEGMENT_BITRATE_UPDATED     = PlayerCode(2117)
            val POSITION_UPDATED            = PlayerCode(2118)
            val POSITION_DISCONTINUITY      = PlayerCode(2119)
            val POSITION_RESET              = PlayerCode(2120)
            val CRASH_WEBM                  = PlayerCode(2121)
            val VIDEO_SIZE_UPDATED          = PlayerCode(2122)
            val EFFECTIVE_DISPLAY_COMPLETE  = PlayerCode(2123)
            val BUFFER_CUSHION_COMPLETE     = PlayerCode(2124)
            val EVENT_2125                  = PlayerCode(2125)
            val EVENT_2126                  = PlayerCode(2126)
            val EVENT_2127                  = PlayerCode(2127)

            /** The play API's error codes (2100-2127), one function a code. */
            object PlayErrorMessages {
                // These functions return a bare Int rather than a PlayerCode, so a result must be
                // wrapped, as in PlayerCode(PlayErrorMessages.invalidKey()), before it can be
                // compared with the Event constants. Once wrapped, the numbers collide:
                // invalidKey() gives 2103, the same code as PLAYBACK_READY.
                fun unknownError() = 2100
                fun invalidVideoId() = 2101
                fun invalidPlayAuth() = 2102
                fun invalidKey() = 2103
                fun invalidParam() = 2104
                fun expiredKey() = 2105
                fun noService() = 2106
                fun noVideo() = 2107
                fun noEncodedVideo() = 2108
                fun deletedVideo() = 2109
                fun noPreviewVideo() = 2110
                fun notSatisfiedAgeRate() = 2111
                fun musicAuthError() = 2112
                fun drmError() = 2113
                fun drmExpiredData() = 2114
                fun violatePrinciple() = 2115
                fun suspendPostDefamation() = 2116
                fun suspendPostInfringeCopyright() = 2117
                fun suspendPostByRequestOfProvider() = 2118
                fun monitoringCommon() = 2119
                fun monitoringInfringeCopyright() = 2120
                fun nowEncoding() = 2121
                fun deletedIllegalFromKcc() = 2122
                // No function here returns 2123; the sequence goes from deletedIllegalFromKcc at
                // 2122 straight to 2124.
                fun monitoringCommonXEyeFilter() = 2124
                fun suspendPostDelete() = 2125
                fun suspendPostByRequestOfCopyright() = 2126
                fun suspendPostByKccInspection() = 2127
            }
        }
    }

    /**
     * The network band keeps a flat run from 3000 to 3008, then uses the hundreds 3100, 3200, 3300
     * and 3400 as sub-groups, each in its own nested object.
     */
    object NetworkGroup {
        //@formatter:off
        val INFO                        = PlayerCode(3000)
        val GROUP_HTTP                  = PlayerCode(3001)
        val RETRY_ACTIVATED             = PlayerCode(3002)
        val NETWORK_AVAILABLE           = PlayerCode(3003)
        val NETWORK_ERROR               = PlayerCode(3004)
        val NETWORK_TYPE_OTHERS         = PlayerCode(3005)
        val NETWORK_LOG                 = PlayerCode(3006)
        val MOVIE_INFO_COMPLETE         = PlayerCode(3007)
        val BUFFERING_STALLCOUNT        = PlayerCode(3008)

        object Group3100 {
            // CODE_3100 equals the companion's NETWORK_PARSING, so the two print the same name.
            val CODE_3100 = PlayerCode(3100)
            val CODE_3101 = PlayerCode(3101)
        }

        object Group3200 {
            val CODE_3200 = PlayerCode(3200)
        }

        object Group3300 {
            val CODE_3300 = PlayerCode(3300)
            val CODE_3301 = PlayerCode(3301)
            val CODE_3302 = PlayerCode(3302)
        }

        object Group3400 {
            val CODE_3400 = PlayerCode(3400)
        }
    }

    /**
     * TrackGroup shares 4000 and 4001 with LIVE_UNSPECIFIED and LIVE_BEHIND_LIVE_WINDOW.
     */
    object TrackGroup {
        val INFO = PlayerCode(4000)
        val TRACK_CHANGED = PlayerCode(4001)
    }

    /**
     * The DRM band nests sub-bands: 5100 for license keys and 5200 for sessions.
     */
    object DrmGroup {
        //@formatter:off
        val INFO                        = PlayerCode(5000)
        val DRM_ERROR                   = PlayerCode(5001)
        val DRM_COMPLETE                = PlayerCode(5002)
        val DRM_LOADED                  = PlayerCode(5003)
        val DRM_SESSION_PREPARED        = PlayerCode(5004)

        object LicenseKey {
            val DRM_LICENSE_KEY_LOADED  = PlayerCode(5100)
        }

        object Session {
            val DRM_SESSION_CREATED     = PlayerCode(5200)
            val DRM_SESSION_OPENED      = PlayerCode(5201)
            val DRM_SESSION_ACQUIRED    = PlayerCode(5202)
        }
    }

    /**
     * The render band splits by hundreds into surface (6100), frame (6200), mode (6300) and scale
     * (6400) sub-groups.
     */
    object RenderGroup {
        //@formatter:off
        val INFO                        = PlayerCode(6000)
        val RENDER_6001                 = PlayerCode(6001)
        val RENDER_6002                 = PlayerCode(6002)

        object Surface {
            val SURFACE_IN_USE          = PlayerCode(6100)
            val SURFACE_OUT_USE         = PlayerCode(6101)
            val SURFACE_CREATE          = PlayerCode(6102)
            val SURFACE_6103            = PlayerCode(6103)
        }

        object Frame {
            val FRAME_PROCESSED         = PlayerCode(6200)
            val FRAME_RENDERED          = PlayerCode(6201)
            val FRAME_LOADCOMPLETE      = PlayerCode(6202)
            val FRAME_FINALCOMPLETE     = PlayerCode(6203)
        }

        /**
         * The Mode codes 6300 to 6302 have no counterpart among the companion's error constants.
         */
        object Mode {
            val MODE_SYNC               = PlayerCode(6300)
            val MODE_DISCRETE           = PlayerCode(6301)
            val MODE_SEEK               = PlayerCode(6302)
        }

        object Scale {
            val GROUP_SCALE             = PlayerCode(6400)
            val SCALE_RATIO             = PlayerCode(6401)
        }
    }

    /**
     * The subtitle and ad groups define only their band base, so each holds a single code.
     */
    object SubtitleGroup {
        val INFO = PlayerCode(7000)
    }

    object AdGroup {
        val INFO = PlayerCode(8000)
    }

    /**
     * Looks the code up in the name table of PlayerErrors.kt (errorCodes); any code with no
     * entry, including one built directly as PlayerCode(n), prints as "UNKNOWN(n)". For example,
     * PlayerCode(2103) prints "NAME(2103)" only if 2103 has a name registered, and "UNKNOWN(2103)"
     * otherwise.
     */
    override fun toString(): String {
        // 등록된 이름이 있으면 "이름(코드)", 없으면 "UNKNOWN(코드)"
        return (errorCodes.get(code) as String?)?.let { "$it($code)" } ?: "UNKNOWN($code)"
    }
}
