/*
 * Response envelope holding an optional server message and an optional AudioInfo.
 */
package com.naver.zentemex.api.audioplatform

import com.google.gson.annotations.Expose

class AudioManifest @JvmOverloads constructor(
    @Expose val message: String? = null,
    @Expose val result: AudioInfo? = null
)
