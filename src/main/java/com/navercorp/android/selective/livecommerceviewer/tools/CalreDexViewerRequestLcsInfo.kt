package com.navercorp.android.selective.livecommerceviewer.tools

import com.navercorp.android.selective.livecommerceviewer.tools.RequestLcsReason as LcsReason

/**
 * LCS API 경로 요청 정보
 *
 * @property url: String 현재 방송 URL
 * @property referer: String? 쇼핑라이브 뷰어 유입용 referer
 * @property prevUrl: String 현재 방송 시작 전 URL
 * @property lcsUrl: String LCS 요청 URL
 * @property reason: LcsReason 요청사유
 */
data class CalreDexViewerRequestLcsInfo(
    private val url: String,
    private val referer: String?,
    private val prevUrl: String,
    private val lcsUrl: String,
    private val reason: LcsReason
) {

    fun getUrlString(): String {
        return url
    }

    fun getRefererValue(): String? {
        return referer
    }

    fun getPrevUrlString(): String {
        return prevUrl
    }

    fun getLcsUrlString(): String {
        return lcsUrl
    }

    fun getReasonValue(): LcsReason {
        return reason
    }
}
