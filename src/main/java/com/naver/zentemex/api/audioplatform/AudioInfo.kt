/*
 * Gson-mapped audio item: optional HLS, progressive and DRM descriptions plus a required infra
 * log.
 */
package com.naver.zentemex.api.audioplatform

import com.google.gson.annotations.Expose

class AudioInfo @JvmOverloads constructor(
    @Expose val hlsManifest: ContentUri? = null,
    @Expose val progressive: Progressive? = null,
    @Expose val drm: AudioDrm? = null,
    @Expose
    val ail: AudioInfraLog
)
