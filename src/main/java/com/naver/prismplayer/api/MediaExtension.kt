package com.naver.prismplayer.api

import android.net.Uri
import com.naver.zentemex.Media
import com.naver.zentemex.MediaAdRequest
import com.naver.zentemex.MediaApi
import com.naver.zentemex.api.playinfo.adSystemOf
import com.naver.zentemex.utils.HmacUri

/**
 * Override [Media.mediaAdRequest] param if it doesn't exist.
 *
 * @param adInformation ad system string.
 * @param adTagUrl url string. if null or empty, do nothing.
 * @return new [Media] instance with mediaAdRequest params or return original source.
 */
internal fun Media.overrideAdRequestIfEmpty(adInformation: String?, adTagUrl: String?): Media {
    // An empty adTagUrl leaves the media unchanged, and an existing non-empty ad request is never
    // replaced; a null request and an empty one are treated alike.
    if (!adTagUrl.isNullOrEmpty() && (mediaAdRequest == null || mediaAdRequest?.isEmpty == true)) {
        return toBuilder()
            .mediaAdRequest(MediaAdRequest(adSystemOf(adInformation), adTagUrl))
            .build()
    }
    // Returns the same instance, so callers can compare by identity to see whether anything
    // changed.
    return this
}

/**
 * Expose as [HmacUri] type.
 *
 * non-empty uri returns HmacUri
 * empty uri returns null
 */
internal fun MediaApi.Detail.toHmacUri(): HmacUri? {
    // Uri.EMPTY marks an absent address, so a detail with only an hmac value still yields null.
    val uri = uri.takeIf { it != Uri.EMPTY }
    if (uri != null) {
        return HmacUri(uri, hmac)
    }
    return null
}
