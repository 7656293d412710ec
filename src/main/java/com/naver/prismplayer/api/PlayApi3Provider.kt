/*
 * Supplies the play API 3 address for each stage; VodPlayUri evaluates it once through lazy and
 * uses it for version 3 in every region.
 */
package com.naver.prismplayer.api

import com.naver.zentemex.MediaApi
import com.naver.zentemex.nativesupport.NativeSupport
import com.naver.zentemex.utils.HmacUri
import com.naver.zentemex.utils.parseUriOrEmpty
import com.naver.zentemex.api.context

internal object PlayApi3Provider : () -> Map<MediaApi.Stage, HmacUri> {
    /**
     * Each Uri is parsed from a NativeSupport.getKey string with a null hmac; hmacOf never reads
     * this map because it always asks for version 2.
     */
    override fun invoke(): Map<MediaApi.Stage, HmacUri> = mapOf(
        MediaApi.Stage.DEVELOPMENT to HmacUri(NativeSupport.getKey(context, 56).parseUriOrEmpty(), null),
        MediaApi.Stage.CANDIDATE to HmacUri(NativeSupport.getKey(context, 57).parseUriOrEmpty(), null),
        MediaApi.Stage.RELEASE to HmacUri(NativeSupport.getKey(context, 58).parseUriOrEmpty(), null)
    )
}
