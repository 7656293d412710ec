/*
 * Holds a remote playback configuration in the shared `options` field and derives playback,
 * logging and error-filter settings from it. `load` first tries the server, then the copy saved in
 * preferences, and runs on the io scheduler. A successful server fetch saves the raw body before
 * `onLoaded` stores the parsed options and applies any A/B test config. The getters read `options`
 * on each access, so they reflect the last `onLoaded` or `resetForTest` call. They return fixed
 * defaults while nothing is loaded.
 */
package com.naver.zentemex.api

import android.annotation.SuppressLint
import android.net.Uri
import com.naver.zentemex.constant.ServiceType
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.test.AbTestManager
import com.naver.zentemex.utils.buildUri
import com.naver.zentemex.utils.format
import com.naver.zentemex.utils.parseUriOrEmpty
import com.naver.zentemex.utils.io
import io.reactivex.Single

@Suppress("unused")
@SuppressLint("StaticFieldLeak")
object Gpop {

    private const val TAG = "Gpop"

    /**
     * Set only after a `load` Single succeeds; `loaded` is true if this flag is set or if
     * `options` is non-null.
     */
    internal var markLoaded = false
    internal var options: GpopOptions? = null

    /**
     * Reads the raw string that `load` saved under the key "gpop". Returns null when it is missing
     * or empty, otherwise whatever `gpopOptionsOf` yields, which may also be null.
     */
    internal fun loadFromPreference(): GpopOptions? {
        val gpop = Player.player.contextHelper.getString("gpop")
        if (gpop.isNullOrEmpty()) {
            Logger2.debug(TAG, "No stored GPOP data.")
            return null
        }
        return gpopOptionsOf(gpop)
    }

    /**
     * Returns the parsed options together with the raw body, so the caller can store the exact
     * text, or null on any failure. `buildDate` goes to `BuildDateAppender` and into the log text.
     */
    internal fun loadFromServer(
        buildDate: Long? = null,
        realGpop: Boolean = true
    ): Pair<GpopOptions, String>? {
        try {
            val url = GpopUri.uriOf(realGpop).parseUriOrEmpty().buildUri(BuildDateAppender(buildDate))
            // Network exceptions become a failed Result and are logged with their stack trace; the
            // outer catch covers failures in URI building or parsing.
            val response = try {
                Result.success(
                    url.httpGet(
                        logging = "GPOP"
                    ).execute()
                )
            } catch (t: Throwable) {
                Result.failure(t)
            }
            response.exceptionOrNull()?.let {
                Logger2.warnWithThrowable(TAG, "GPOP error", it)
            }

            return response.getOrNull()?.let {
                when (it.responseCode) {
                    // An empty body or one that fails to parse yields null; parsed options are
                    // flagged `fromServer`.
                    200 -> {
                        it.body.let { body ->
                            when {
                                body.isEmpty() -> {
                                    Logger2.verbose(TAG, "Empty body!: buildDate=${buildDate?.format()}")
                                    null
                                }
                                else -> gpopOptionsOf(body)?.apply {
                                    fromServer = true
                                }?.let { options ->
                                    options to body
                                }
                            }
                        }
                    }

                    // 204 means the server has no config for this request and is logged verbosely
                    // rather than as a warning.
                    204 -> {
                        Logger2.verbose(TAG, "No Content: buildDate=${buildDate?.format()}")
                        null
                    }
                    else -> {
                        Logger2.warn(TAG, "HTTP error: code=${it.responseCode}")
                        null
                    }
                }
            }
        } catch (e: Throwable) {
            Logger2.warn(TAG, "Unknown error: $e")
            return null
        }
    }

    internal fun onLoaded(options: GpopOptions, reason: String) {
        Logger2.debug(TAG, "GPOP loaded: `$reason`")
        this.options = options
        options.v1?.abTestJson?.let {
            AbTestManager.applyFromConfig(it)
        }
        Logger2.debug(TAG, options.toString())
    }

    val enableDeviceInfoLogs
        get() = options?.v1?.log?.deviceInfoLog == true

    val neloQoe
        get() = options?.v1?.log?.neloQoe == true

    val liveCallIntervalAtStarting: Int
        get() = options?.v1?.live?.callIntervalAtStarting?.toInt() ?: 2

    val loaded: Boolean
        get() = markLoaded || options != null

    val criminals: List<Criminal>
        get() = options?.criminals ?: emptyList()

    /**
     * Picks the entry whose serviceId matches, else the entry with a null serviceId as a
     * catch-all, else `defaultThreshold`. Example: with entries (3 → 10, null → 7), serviceId 3
     * gives 10, serviceId 4 gives 7, and no list gives 5.
     */
    fun bufferingThreshold(serviceId: Int, defaultThreshold: Int = 5): Int {
        return options?.v1?.log?.bufferingThreshold?.let { thresholds ->
            val threshold = thresholds.firstOrNull {
                it.serviceId == serviceId
            }
            if (threshold != null) {
                threshold.bufferingCount
            } else {
                thresholds.firstOrNull {
                    it.serviceId == null
                }?.bufferingCount
            }
        } ?: defaultThreshold
    }

    val dvaMetaPolicy
        get() = options?.v1?.dvaMetaPolicy

    /**
     * For http it uses `url` (else `fallbackUrl`), for https `ssl` (else `fallbackSsl`); any other
     * scheme is returned unchanged. Example: address "a.b.c" splits into pop "a" and host "b.c",
     * and a URI whose host is exactly "b.c" is rebuilt with "a.b.c" in place of the host text.
     */
    fun addPop(uri: Uri): Uri {
        // Splits a "pop.host" address into its pop prefix and the host it belongs to
        val popAndHost: (String?) -> Pair<String, String>? = { address ->
            address?.let {
                val index = it.indexOf('.')
                // `index > 0` rejects an address with no dot or a leading dot, which leaves the
                // URI unchanged.
                if (index > 0) it.substring(0, index) to it.substring(index + 1) else null
            }
        }
        val popHost = when {
            uri.scheme.equals("http", true) -> popAndHost(options?.url ?: options?.fallbackUrl)
            uri.scheme.equals("https", true) -> popAndHost(options?.ssl ?: options?.fallbackSsl)
            else -> null
        }
        popHost?.let { (pop, host) ->
            if (uri.host == host) {
                return Uri.parse(uri.toString().replace(host, "$pop.$host"))
            }
        }
        return uri
    }

    fun isDenyListed(e: Throwable): Boolean {
        return isDenyListed(e.javaClass.name)
    }

    /**
     * In each pair, a true second value means an exact class-name match and false means a prefix
     * match. Example: ("java.net.", false) matches "java.net.SocketTimeoutException". A missing or
     * empty list gives false.
     */
    fun isDenyListed(errorClassName: String): Boolean {
        return options?.errorDenyList?.takeIf {
            it.isNotEmpty()
        }?.any {
            if (it.second) {
                errorClassName == it.first
            } else {
                errorClassName.startsWith(it.first)
            }
        } ?: false
    }

    val observableUsers: List<String>
        get() = options?.observableUsers ?: emptyList()

    /**
     * Returns true at once if already loaded unless `force` is set. Errors are mapped to false, so
     * the Single never fails.
     */
    internal fun load(force: Boolean): Single<Boolean> {
        if (!force && loaded) {
            return Single.just(true)
        }
        Logger2.debug(TAG, "GPOP loading...")
        return Single.create<GpopOptions> { emitter ->
            try {
                // This local shadows the `loaded` property and only tracks whether this attempt
                // succeeded.
                var loaded = false
                loadFromServer(null, true)?.let { (options, gpop) ->
                    Player.player.contextHelper.setString("gpop", gpop)
                    onLoaded(options, "Online")
                    loaded = true
                }
                if (!loaded) {
                    loadFromPreference()?.let {
                        onLoaded(it, "Preference")
                        loaded = true
                    }
                }
                when {
                    // `options` was assigned by `onLoaded` in whichever branch set `loaded`.
                    loaded -> emitter.onSuccess(options!!)
                    else -> emitter.onError(Exception("Failed to load GPOP"))
                }
            } catch (t: Throwable) {
                emitter.onError(t)
            }
        }.io().doOnSuccess {
            // Because only success sets this, a failed load leaves `loaded` false unless `options`
            // was set elsewhere, so the next `load(false)` tries again.
            markLoaded = true
        }.map {
            true
        }.onErrorReturn {
            false
        }
    }

    fun load(): Single<Boolean> {
        return load(false)
    }

    /**
     * Returns false for empty or unparsable data and leaves `options` unchanged. Only the first 50
     * characters are logged.
     */
    internal fun apply(data: String, reason: String): Boolean {
        Logger2.debug(TAG, "GPOP=${data.take(50)}")
        if (data.isEmpty()) {
            return false
        }
        val options = gpopOptionsOf(data)
        if (options != null) {
            onLoaded(options, reason)
            return true
        }
        return false
    }

    /**
     * Clears `options`, then re-applies the stored preference string by default. Null data leaves
     * `options` null.
     */
    internal fun resetForTest(
        data: String? = Player.player.contextHelper.getString("gpop")
    ) {
        options = null
        if (data != null && !apply(data, "Preference")) {
            Logger2.warn(TAG, "Failed to apply gpop (preference)")
        }
    }

    /**
     * Does nothing without `v1`. The wifi or cellular profile sets the base values, then the first
     * override for the same service overrides each of its non-null fields. It must have an empty
     * name or a case-insensitive name match. Example: an override with only `maxResolution`
     * changes just that field.
     */
    fun updatePlaybackParams(
        playbackParams: PlaybackParams,
        wifi: Boolean,
        serviceId: Int = Player.player.bufferSize,
        serviceName: String = ""
    ) {
        options?.v1?.let { o ->
            with(if (wifi) o.playback.wifi else o.playback.cellular) {
                playbackParams.initialBitrate = initialBitrate
                playbackParams.initialResolution = initialResolution
                playbackParams.maxResolution = maxResolution
                playbackParams.defaultResolution = defaultResolution
            }
            playbackParams.connectionTimeoutMs = o.playback.connectionTimeoutMs.toInt()
            playbackParams.readTimeoutMs = o.playback.readTimeoutMs.toInt()
            o.playbackOverride.find {
                ServiceType.isSameService(it.serviceId, serviceId)
                    && (it.serviceName.isNullOrEmpty() || it.serviceName.equals(serviceName, true))
            }?.let { override ->
                override.initialBitrate?.let {
                    playbackParams.initialBitrate = it.toLong()
                }
                override.initialResolution?.let {
                    playbackParams.initialResolution = it.toInt()
                }
                override.maxResolution?.let {
                    playbackParams.maxResolution = it.toInt()
                }
                override.defaultResolution?.let {
                    playbackParams.defaultResolution = it.toInt()
                }
            }
        }
    }
}
