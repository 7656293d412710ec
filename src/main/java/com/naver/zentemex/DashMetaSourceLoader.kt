/*
 * Loads hinted sources: one hinted "hint.dva.meta" goes through a DeviceMetaFilterLoader wrapping
 * its media, other hinted ones use the parent play-info loading, and any non-hinted source gets an
 * unsupported error.
 */
package com.naver.zentemex

import com.naver.zentemex.metadata.device.fetchMetaWith
import io.reactivex.Single

class DashMetaSourceLoader : PlayInfoSourceLoader() {
  override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
    return if (source is HintedMediaSource) {
      if (source.hint == "hint.dva.meta"){
        createMetaLoader(source.media).load(source,param)
      }else{
        super.load(source,param)
      }
    } else {
      MediaLoader.unsupportedError("Source isn't PostProcessingSource")
    }
  }
  
  private fun createMetaLoader(media: Media): DeviceMetaFilterLoader {
    return DeviceMetaFilterLoader(media, deviceMetaProvider = fetchMetaWith())
  }
}
