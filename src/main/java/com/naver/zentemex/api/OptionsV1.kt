/*
 * Option models for Gpop. OptionsV1.parse hands each section of the "optional/1" JSON to its own
 * parser, passing null for a missing section. GpopOptions wraps the host addresses and build date
 * together with those options. The companion's DEFAULT_ values are the fallback settings.
 * GpopOptions' derived lists come back empty whenever the options, a section or a list is missing,
 * so callers need no null checks.
 */
package com.naver.zentemex.api

import com.naver.zentemex.utils.arrayOrNull
import com.naver.zentemex.utils.objectOrNull
import org.json.JSONObject

/**
 * Gpop's "optional/1" options: A/B tests, logging, live polling, playback defaults and their
 * per-service overrides, the device-meta policy and the security lists.
 */
class OptionsV1(
    val abTest: AbTest,
    /** The raw "ab_test" object, as [com.naver.zentemex.test.AbTestManager] reads it. */
    val abTestJson: JSONObject?,
    val log: Log?,
    val live: Live,
    val playback: Playback,
    val playbackOverride: List<PlaybackParameterOverride>,
    val dvaMetaPolicy: DvaMetaPolicy?,
    val security: Security?
) {
    /**
     * Used once for wifi and once for cellular inside Playback.
     */
    data class PlaybackParameters(
        val initialBitrate: Long,
        val initialResolution: Int,
        val maxResolution: Int,
        val defaultResolution: Int
    )

    data class Playback(
        val wifi: PlaybackParameters,
        val cellular: PlaybackParameters,
        val connectionTimeoutMs: Long,
        val readTimeoutMs: Long
    )

    /**
     * Matched to a service by serviceId; each null field is one this override leaves unset.
     */
    data class PlaybackParameterOverride(
        val serviceId: Int,
        val serviceName: String?,
        val initialBitrate: Long?,
        val initialResolution: Int?,
        val maxResolution: Int?,
        val defaultResolution: Int?
    )

    data class AbTest(val lowLatency: List<LowLatency>) {
        data class LowLatency(val serviceId: Int, val serviceName: String?, val groups: List<Group>) {
            /**
             * A plain class, so groups compare by identity; groupIds is an IntArray and may be
             * null.
             */
            class Group(
                val groupIds: IntArray?,
                val liveLatency: String,
                val warnInterval: Long?,
                val bufferingCount: Int?,
                val bufferingDuration: Long?
            )
        }
    }

    /**
     * DEFAULT_LOG turns neloQoe and deviceInfoLog off and leaves every list empty.
     */
    data class Log(
        val observableUser: List<String>,
        val bufferingThreshold: List<BufferingThreshold>,
        val neloQoe: Boolean,
        val deviceInfoLog: Boolean,
        val errorLogDenyList: List<String>
    )

    data class BufferingThreshold(val serviceId: Int?, val bufferingCount: Int)

    data class Live(val callIntervalAtStarting: Double)

    data class DvaMetaPolicy(val metaBaseUrl: String?, val awaitTimeSeconds: Long?)

    data class Security(val screenRecorder: List<String>)

    companion object {
        val DEFAULT_PARAMS = PlaybackParameters(-1L, -1, -1, -1)
        /**
         * Both timeouts default to 8000 ms, and wifi and cellular share the same DEFAULT_PARAMS
         * object.
         */
        val DEFAULT_PLAYBACK = Playback(DEFAULT_PARAMS, DEFAULT_PARAMS, 8_000L, 8_000L)
        val DEFAULT_LIVE = Live(2.0)
        val DEFAULT_LOG = Log(emptyList(), emptyList(), neloQoe = false, deviceInfoLog = false, errorLogDenyList = emptyList())

        /**
         * ab_test is read twice: once parsed into AbTest, and once kept raw as abTestJson.
         */
        fun parse(json: JSONObject): OptionsV1 = OptionsV1(
            AbTestParser(json.objectOrNull("ab_test")),
            json.objectOrNull("ab_test"),
            LogParser(json.objectOrNull("log")),
            LiveParser(json.objectOrNull("live")),
            PlaybackParser(json.objectOrNull("playback")),
            PlaybackParameterOverrideListParser(json.arrayOrNull("playback_override")),
            DvaMetaPolicyParser(json.objectOrNull("dva_meta_policy")),
            SecurityParser(json.objectOrNull("security"))
        )
    }
}

/**
 * Gpop's answer: the POP host addresses (plain and SSL, with fallbacks), its build date and the
 * "optional/1" options.
 */
class GpopOptions(
    val url: String,
    val ssl: String,
    val fallbackUrl: String?,
    val fallbackSsl: String?,
    val v1: OptionsV1?,
    val buildDate: Long
) {
    /** True when these options came from the server rather than the stored copy. */
    var fromServer: Boolean = false

    /** Screen recorders Gpop lists, as criminals of the "screen_recorder" kind. */
    val criminals: List<Criminal>
        get() = v1?.security?.screenRecorder?.map { Criminal(it, "screen_recorder") } ?: emptyList()

    /** Error class names not to report: exact names, or prefixes when they end with '.'. */
    val errorDenyList: List<Pair<String, Boolean>>
        get() = v1?.log?.errorLogDenyList?.map { it to !it.endsWith(".") } ?: emptyList()

    /**
     * Empty when there are no options or no log section.
     */
    val observableUsers: List<String>
        get() = v1?.log?.observableUser ?: emptyList()

    /**
     * Leaves out v1, so the options themselves never appear in this text.
     */
    override fun toString(): String = "GpopOptions(url=$url, ssl=$ssl, fallbackUrl=$fallbackUrl, fallbackSsl=$fallbackSsl, buildDate=$buildDate, fromServer=$fromServer)"
}

/**
 * An installed app the player checks for, with why ([sin]) and which version (-1: any).
 */
data class Criminal @JvmOverloads constructor(
    val packageName: String,
    val sin: String,
    val longVersionCode: Long = -1L
)
