package com.navercorp.android.selective.livecommerceviewer.tools

import calredex.scheme.UrlLauncher

/**
 * 딥링크 URL scheme 매칭 유틸.
 */
object DeepLinkMatcher {
    private const val liveInfoHost = "shoppingliveinfo"

    /**
     * URL이 shoppingliveinfo scheme인지 확인합니다.
     */
    fun isCalreDexInfoUrl(url: String): Boolean {
        // Matching is done by UrlLauncher against the shoppingliveinfo host.
        return UrlLauncher.isValidScheme(url, liveInfoHost)
    }
}
