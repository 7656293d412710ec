package com.naver.zentemex.api.audioplatform

import j4.a_2

/**
 * All fields are optional and default to null; JvmOverloads lets Java callers omit trailing
 * arguments.
 */
class AudioDrm @JvmOverloads constructor(
        @a_2
        val cdnUrl: String? = null,
        @a_2
        val license: ContentUri? = null,
        @a_2
        val cid: String? = null
)
