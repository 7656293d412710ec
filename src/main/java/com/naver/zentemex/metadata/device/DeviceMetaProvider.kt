package com.naver.zentemex.metadata.device

import io.reactivex.Single

interface DeviceMetaProvider {

    /**
     * Synchronously gets the device metadata.
     * @param modelName The name of the device model. It should be `Build.MODEL`.
     * @return A [String] containing the device metadata.
     */
    fun getMeta(modelName: String): String?

    /**
     * Asynchronously requests the device metadata.
     * @param modelName The name of the device model. It should be `Build.MODEL`.
     * @return A [Single] containing the device metadata.
     */
    fun requestMeta(modelName: String): Single<String> {
        // The default wraps the synchronous getMeta, so it runs on whatever thread subscribes.
        return Single.create { emitter ->
            if (!emitter.isDisposed) {

                // A null result is reported as BlacklistedDeviceException, not as an empty
                // success, so callers cannot tell "not found" from "blacklisted".
                getMeta(modelName)?.let(emitter::onSuccess)
                    ?: emitter.onError(
                        BlacklistedDeviceException("Not found device meta with deviceModel=$modelName")
                    )
            }
        }
    }
}
