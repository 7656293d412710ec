/*
 * Supplies the Japan-region play API 2 address for each stage; VodPlayUri evaluates it once
 * through lazy when a Japan region asks for any version other than 3.
 */
package com.naver.prismplayer.api

import com.naver.zentemex.MediaApi
import com.naver.zentemex.nativesupport.NativeSupport
import com.naver.zentemex.utils.HmacUri
import com.naver.zentemex.utils.parseUriOrEmpty
import com.naver.zentemex.api.context

internal object JapanPlayApi2Provider : () -> Map<MediaApi.Stage, HmacUri> {
    /**
     * Each address comes from NativeSupport.getKey with a null hmac, so hmacOf returns null when
     * it resolves here.
     */
    override fun invoke(): Map<MediaApi.Stage, HmacUri> = mapOf(
        MediaApi.Stage.DEVELOPMENT to HmacUri(NativeSupport.getKey(context, 53).parseUriOrEmpty(), null),
        MediaApi.Stage.CANDIDATE to HmacUri(NativeSupport.getKey(context, 54).parseUriOrEmpty(), null),
        MediaApi.Stage.RELEASE to HmacUri(NativeSupport.getKey(context, 55).parseUriOrEmpty(), null)
    )
}
