package com.naver.zentemex.videoadvertise

import videoad.ContentProgressTracker
import app.player.Player

/**
 * Request
 * @param adTagUrl: ad request가 생성된 URI String
 * @param adsResponse: 광고에 대한 정보
 * @param adUnitPrams: 광고 유닛에 대한 정보
 */
data class AdRequest @JvmOverloads constructor(
        val adTagUrl: String? = null,
        val adsResponse: String? = null,
        val adUnitPrams: Any? = null,
        val adInfo: AdInfo? = null,
        val initialAdPositionInMsec: Long = 0,
        val contentDuration: Long = 0,
        val adDisplayContainer: AdDisplayContainer,
        val adPlayerCallback: Player,
        val contentProgressTracker: ContentProgressTracker
)
