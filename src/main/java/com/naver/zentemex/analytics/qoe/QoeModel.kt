/*
 * Gson models for the parts of a QoE log, each with short wire names and a print method that
 * writes its fields through printObject for debugging. Only @Expose fields are written, because
 * the sending Gson excludes all others. Null values are left out of the JSON, since that Gson does
 * not serialise nulls.
 */
package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * QoeAnalyticsImpl fills mediaType with "LIVE" or "VOD", duration with the snippet's durationMs
 * and apiStage with the stage label.
 */
data class MediaInfo(
    @Expose @SerializedName("mid") var mediaId: String?,
    @Expose @SerializedName("mt") var mediaType: String,
    @Expose @SerializedName("md") var duration: Long,
    @Expose @SerializedName("as") var apiStage: String
) {
    /**
     * simple is passed on to printObject, and every field is printed even when null.
     */
    fun print(simple: Boolean = false) {
        printObject("MediaInfo", simple) {
            print("mediaId: $mediaId")
            print("mediaType: $mediaType")
            print("duration: $duration")
            print("apiStage: $apiStage")
        }
    }
}

/**
 * playerVersion defaults to SDK_VERSION; playbackRate takes the snippet's playback speed as an
 * Int.
 */
data class PlayerInfo(
    @Expose @SerializedName("pv") var playerVersion: String = SDK_VERSION,
    @Expose @SerializedName("pr") var playbackRate: Int
) {
    fun print(simple: Boolean = false) {
        printObject("PlayerInfo", simple) {
            print("playerVersion: $playerVersion")
            print("playbackRate: $playbackRate")
        }
    }
}

data class UserInfo(
    @Expose @SerializedName("a") var age: Int?,
    @Expose @SerializedName("g") var gender: String?,
    @Expose @SerializedName("b") var bCookie: String?
) {
    /**
     * Unlike the other print methods, this one skips absent values instead of printing null.
     */
    fun print(simple: Boolean = false) {
        printObject("UserInfo", simple) {
            age?.let { print("age: $it") }
            gender?.let { print("gender: $it") }
            bCookie?.let { print("bCookie: $it") }
        }
    }
}

/**
 * The size of the viewport, not the video; the video size goes in Snapshot.
 */
data class ScreenInfo(
    @Expose @SerializedName("vw") var viewportWidth: Int?,
    @Expose @SerializedName("vh") var viewportHeight: Int?
) {
    fun print(simple: Boolean = false) {
        printObject("ScreenInfo", simple) {
            print("viewportWidth: $viewportWidth")
            print("viewportHeight: $viewportHeight")
        }
    }
}

/**
 * The playback state when the log starts.
 */
data class Status(
    @Expose @SerializedName("ps") var playerState: String,
    @Expose @SerializedName("pos") var position: Long,
    @Expose @SerializedName("vol") var volume: Int
) {
    /**
     * Holds initialStatus: the state name, position and volume captured once at init.
     */
    fun print(simple: Boolean = false) {
        printObject("Status", simple) {
            print("playerState: $playerState")
            print("position: $position")
            print("volume: $volume")
        }
    }
}

/**
 * The playback state when the log is sent.
 */
data class Snapshot(
    @Expose @SerializedName("ps") var playerState: String,
    @Expose @SerializedName("pos") var position: Long,
    @Expose @SerializedName("wt") var watchingTime: Long,
    @Expose @SerializedName("vw") var videoWidth: Int?,
    @Expose @SerializedName("vh") var videoHeight: Int?
) {
    /**
     * Filled at each send with the snippet's state, position, watching time and video size.
     */
    fun print(simple: Boolean = false) {
        printObject("Snapshot", simple) {
            print("playerState: $playerState")
            print("position: $position")
            print("watchingTime: $watchingTime")
            // Printed as WxH, for example 1280x720, or with null on either side when unknown.
            print("video: ${videoWidth}x$videoHeight")
        }
    }
}

/**
 * What happened since the previous snapshot: buffering, seeks, errors and dropped frames.
 */
data class QoeSnapshot(
    @Expose @SerializedName("bc") var bufferingCount: Int = 0,
    @Expose @SerializedName("bt") var bufferingTimeMs: Long = 0,
    @Expose @SerializedName("sc") var seekCount: Int = 0,
    @Expose @SerializedName("ec") var errorCount: Int = 0,
    @Expose @SerializedName("df") var droppedFrames: Int = 0,
    @Expose @SerializedName("wt") var watchingTimeMs: Long = 0
) {
    /**
     * All counters start at zero, so a fresh instance stands for an interval with nothing
     * recorded.
     */
    fun print(simple: Boolean = false) {
        printObject("QoeSnapshot", simple) {
            print("bufferingCount: $bufferingCount")
            print("bufferingTimeMs: $bufferingTimeMs")
            print("seekCount: $seekCount")
            print("errorCount: $errorCount")
            print("droppedFrames: $droppedFrames")
            print("watchingTimeMs: $watchingTimeMs")
        }
    }
}
