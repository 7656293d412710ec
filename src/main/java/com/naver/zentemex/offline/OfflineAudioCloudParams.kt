package com.naver.zentemex.offline

import com.naver.zentemex.api.audioplatform.AudioCloudParams

/**
 * Offline audio params combine the audio cloud settings with the offline settings; each default is
 * the matching parent default.
 */
interface OfflineAudioCloudParams : AudioCloudParams, OfflineConfig
