/*
 * Maps each MediaApi stage to a lazily built HmacUri whose address comes from NativeSupport.getKey
 * and whose signing key is picked by a lambda.
 */
package com.naver.zentemex.api

import com.naver.zentemex.MediaApi
import com.naver.zentemex.nativesupport.NativeSupport
import com.naver.zentemex.utils.HmacUri
import com.naver.zentemex.utils.parseUriOrEmpty

internal object AudioInfoUri {
    private val DEV by lazy {
        HmacUri(NativeSupport.getKey(context, 59).parseUriOrEmpty()) { HmacKey.DEV }
    }
    /**
     * Candidate builds use their own address but sign with the REAL key, as release does.
     */
    private val STAGE by lazy {
        HmacUri(NativeSupport.getKey(context, 60).parseUriOrEmpty()) { HmacKey.REAL }
    }
    private val REAL by lazy {
        HmacUri(NativeSupport.getKey(context, 61).parseUriOrEmpty()) { HmacKey.REAL }
    }

    internal fun uriOf(apiStage: MediaApi.Stage): HmacUri = when (apiStage) {
        MediaApi.Stage.RELEASE -> REAL
        MediaApi.Stage.CANDIDATE -> STAGE
        MediaApi.Stage.DEVELOPMENT -> DEV
    }
}
