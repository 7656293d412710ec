/*
 * Ignores the requested source and returns a Single built from the fixed Media given at
 * construction, passing it the filter, device-meta Single and extra key; the default filter checks
 * Dolby Vision DVA support from that Media's features and dimension.
 */
package com.naver.zentemex

import com.naver.zentemex.metadata.device.DeviceMetaUtils
import io.reactivex.Single

class DeviceMetaFilterLoader(
    private val media: Media,
    private val filter: (Media) -> Boolean = {
        DeviceMetaUtils.supportsDolbyVisionDva(media.features, media.mediaDimension)
    },
    private val deviceMetaProvider: Single<String> = DeviceMetaUtils.getMetaSingle(),
    private val targetExtraKey: String = "extra_dva_meta_key"
) : MediaLoader {

    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        return media.applyDeviceMetaOrFallback(filter, deviceMetaProvider, targetExtraKey)
    }
}
