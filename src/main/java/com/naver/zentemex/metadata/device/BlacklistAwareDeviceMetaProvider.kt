package com.naver.zentemex.metadata.device

import android.os.Build
import com.naver.zentemex.HdrType
import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.isSupported

interface BlacklistAwareDeviceMetaProvider : DeviceMetaProvider {

    /**
     * Gets whether the device is blacklisted.
     * @param modelName The name of the device model. It should be `Build.MODEL`.
     */
    fun isBlacklisted(modelName: String): Boolean =
        ((Build.VERSION.SDK_INT < Build.VERSION_CODES.P
            && modelName.startsWith("SM")) || !isDvaSupported
            )

    companion object {

        const val dvaMetaKey: String = "extra_dva_meta_key"

        // Computed once per process, so later changes to the enabled feature set are not seen.
        val isDvaSupported: Boolean by lazy {
            // DVA applies only where Dolby Vision is not decoded natively.
            val supportsDva = !HdrType.isSupported(HdrType.DOLBY_VISION)
            val isEnabled = PlaybackFeature.DOLBY_DVA.isSupported(
                PlaybackFeature.enabledFeatureSet
            )
            supportsDva && isEnabled
        }
    }
}
