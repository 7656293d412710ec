/*
 * Supplies the non-Japan play API 2 address for each stage; VodPlayUri evaluates it once through
 * lazy for any version other than 3 outside Japan.
 */
package com.naver.prismplayer.api

import com.naver.zentemex.MediaApi
import com.naver.zentemex.nativesupport.NativeSupport
import com.naver.zentemex.utils.HmacUri
import com.naver.zentemex.utils.parseUriOrEmpty
import com.naver.zentemex.api.context

internal object PlayApi2Provider : () -> Map<MediaApi.Stage, HmacUri> {
    /**
     * These HmacUri entries carry no hmac, so VodPlayUri.hmacOf yields null for these addresses
     * too.
     */
    override fun invoke(): Map<MediaApi.Stage, HmacUri> = mapOf(
        MediaApi.Stage.DEVELOPMENT to HmacUri(NativeSupport.getKey(context, 50).parseUriOrEmpty(), null),
        MediaApi.Stage.CANDIDATE to HmacUri(NativeSupport.getKey(context, 51).parseUriOrEmpty(), null),
        MediaApi.Stage.RELEASE to HmacUri(NativeSupport.getKey(context, 52).parseUriOrEmpty(), null)
    )
}
