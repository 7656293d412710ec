/*
 * Holds the ad sources and start position for one ad request.
 */
package com.naver.zentemex

import com.naver.zentemex.videoadvertise.AdInfo

data class MediaAdRequest @JvmOverloads constructor(
    val adSystem: String? = null,
    val adTagUri: String? = null,
    val adResponse: String? = null,
    val initialAdPositionMs: Long = 0L,
    val adInfo: AdInfo? = null,
    val adUnitParams: Any? = null
) {
    /**
     * True when no ad source is set; adSystem and initialAdPositionMs are not checked.
     */
    val isEmpty: Boolean =
        adTagUri == null && adResponse == null && adInfo == null && adUnitParams == null
}
