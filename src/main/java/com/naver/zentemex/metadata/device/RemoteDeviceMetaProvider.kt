/*
 * Fetches device metadata over HTTP as a text file named after the model under a base URL, and
 * caches the last result for a period. The cache lives in the companion object, so every instance
 * shares it, whatever its base URL or model name. The synchronous and asynchronous paths follow
 * the same order: blacklist check, cache check, fetch, a retry with the trimmed model name for SM
 * models, then a cache update. Failed fetches also stamp the cache, so until it expires, later
 * calls get null or an error without making a new request.
 */
package com.naver.zentemex.metadata.device

import com.naver.zentemex.api.HttpResponse
import com.naver.zentemex.api.httpGet
import com.naver.zentemex.utils.SimulatedClock
import com.naver.zentemex.utils.io
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class RemotePqMetaProvider(
    private val baseUrl: String = defaultBaseUrl,
    private val cacheMillis: Long = TimeUnit.DAYS.toMillis(1)
) : BlacklistAwareDeviceMetaProvider {

    override fun isBlacklisted(modelName: String): Boolean {
        return super.isBlacklisted(modelName)
    }

    override fun requestMeta(modelName: String): Single<String> {
        return when {
            isBlacklisted(modelName) -> {
                Single.error(BlacklistedDeviceException("$modelName is blacklisted"))
            }
            // Serves the shared cached body, which may belong to an earlier model name.
            isCacheValid() -> {
                Single.create(AwaitCachedValue)
            }
            else -> {
                val requestUrl = buildUrl(modelName)
                fetchAsync(requestUrl)
                    .io()
                    .onErrorResumeNext {
                        // For example, "SM-G973N" is retried as "SM-G973", fetching
                        // baseUrl/SM-G973.txt; other models pass the first error through.
                        if (isSmModel(modelName)) {
                            fetchAsync(buildUrl(trimSuffix(modelName)))
                        } else {
                            throw it
                        }
                    }
                    .map {
                        it.body
                    }
                    .doOnSuccess {
                        updateCache(it)
                    }
                    .doOnError {
                        updateCache(null)
                    }
            }
        }
    }

    override fun getMeta(modelName: String): String? {
        return when {
            isBlacklisted(modelName) -> {
                null
            }
            isCacheValid() -> {
                cachedBody
            }
            else -> {
                val body = runCatching {
                    fetchSync(buildUrl(modelName))
                }.recoverCatching { err ->
                    if (isSmModel(modelName)) {
                        fetchSync(buildUrl(trimSuffix(modelName)))
                    } else {
                        throw err
                    }
                }.getOrNull()?.body
                // This runs on success and failure alike, so a failed fetch caches null.
                updateCache(body)
                body
            }
        }
    }

    private fun isCacheValid(): Boolean {

        // A non-positive cacheMillis disables reads, and lastFetchTime starts at -1, so nothing
        // counts as cached before the first fetch.
        return cacheMillis > 0
            && lastFetchTime.get() > 0
            && (currentTime() - lastFetchTime.get()) <= cacheMillis
    }

    /**
     * Because startsWith runs first, an empty name never reaches last(), and trimSuffix always
     * leaves at least one character.
     */
    private fun isSmModel(modelName: String) =
        modelName.startsWith("SM") && modelName.last().isLetter()

    private fun currentTime() = SimulatedClock.INSTANCE.elapsedRealtime()

    private fun fetchSync(url: String): HttpResponse {
        return url.httpGet(logging = TAG).execute()
    }

    private fun fetchAsync(url: String): Single<HttpResponse> {
        return url.httpGet(logging = TAG).executeAsSingle()
    }

    private fun updateCache(body: String?) {
        lastFetchTime.set(currentTime())
        cachedBody = body
    }

    private fun toFileName(name: String): String = "$name.txt"

    private fun buildUrl(modelName: String): String {
        return "$baseUrl/${toFileName(modelName)}"
    }

    private fun trimSuffix(modelName: String): String = modelName.substring(0, modelName.lastIndex)

    private object AwaitCachedValue : SingleOnSubscribe<String> {

        override fun subscribe(emitter: SingleEmitter<String>) {
            // Reads the cached body at subscription time, not when the Single is built.
            if (!emitter.isDisposed) {
                cachedBody?.let(emitter::onSuccess)
                    ?: emitter.onError(BlacklistedDeviceException("Await cached is null"))
            }
        }
    }

    companion object RemotePqCompanion {

        @Volatile
        private var cachedBody: String? = null

        private val lastFetchTime = AtomicLong(-1)

        const val TAG = "RemotePqMetaProvider"

        const val defaultBaseUrl = "https://static.example/player"
    }
}
