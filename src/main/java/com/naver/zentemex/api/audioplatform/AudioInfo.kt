package com.naver.zentemex.api.audioplatform

import j4.a_2

/**
 * Only ail is required. A missing hlsManifest or progressive URL is decided later by loadMedia.
 */
class AudioInfo @JvmOverloads constructor(
    @a_2 val hlsManifest: ContentUri? = null,
    @a_2 val progressive: Progressive? = null,
    @a_2 val drm: AudioDrm? = null,
    @a_2
    val ail: AudioInfraLog
)
