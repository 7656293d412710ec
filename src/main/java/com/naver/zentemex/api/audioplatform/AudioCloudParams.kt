package com.naver.zentemex.api.audioplatform

import com.naver.zentemex.offline.OfflineConfig

/**
 * True only for configs that are OfflineConfig, which marks download requests.
 */
internal val AudioCloudParams.isDownloadParams: Boolean
    get() = this is OfflineConfig
