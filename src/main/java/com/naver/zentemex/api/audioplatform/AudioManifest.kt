package com.naver.zentemex.api.audioplatform

import j4.a_2

/**
 * Both fields are optional, so a response may carry only a message and no result.
 */
class AudioManifest @JvmOverloads constructor(
    @a_2 val message: String? = null,
    @a_2 val result: AudioInfo? = null
)
