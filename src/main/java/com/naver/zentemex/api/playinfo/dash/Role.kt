package com.naver.zentemex.api.playinfo.dash

/**
 * DASH Role descriptor, optionally carrying loudness normalization info.
 */
class Role(
    schemeIdUri: String,
    value: String? = null,
    id: String? = null,
    val normalize: LoudnessNormalize? = null
) : Descriptor(schemeIdUri, value, id)
