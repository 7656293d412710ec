/*
 * Combines two metadata providers behind a blacklist check: the primary is tried first, and the
 * fallback is used when the primary is absent, fails or returns null.
 */
package com.naver.zentemex.metadata.device

import com.naver.zentemex.utils.io
import io.reactivex.Single

internal class FallbackDeviceMetaProvider(
    private val primaryProvider: DeviceMetaProvider?,
    private val fallbackProvider: DeviceMetaProvider
) : BlacklistAwareDeviceMetaProvider {

    override fun isBlacklisted(modelName: String): Boolean {
        return super.isBlacklisted(modelName)
    }

    override fun requestMeta(modelName: String): Single<String> {
        return when {
            // Blacklisted models short-circuit both providers.
            isBlacklisted(modelName) -> {
                Single.error(BlacklistedDeviceException("$modelName is blacklisted"))
            }
            primaryProvider != null -> {
                primaryProvider.requestMeta(modelName)
                    .io()
                    .onErrorResumeNext {
                        fallbackProvider.requestMeta(modelName)
                            .io()
                    }
            }
            else -> {
                fallbackProvider.requestMeta(modelName)
                    .io()
            }
        }
    }

    override fun getMeta(modelName: String): String? = when {
        isBlacklisted(modelName) -> null
        // A null from the primary falls through to the fallback.
        primaryProvider != null -> primaryProvider.getMeta(modelName)
            ?: fallbackProvider.getMeta(modelName)
        else -> fallbackProvider.getMeta(modelName)
    }
}
