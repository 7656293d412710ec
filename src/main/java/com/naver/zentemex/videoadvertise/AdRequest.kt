package com.naver.zentemex.videoadvertise

import videoad.ContentProgressTracker
import app.player.Player

/**
 * Request
 * @param adTagUri: ad request가 생성된 URI String
 * @param adResponse: 광고에 대한 정보
 * @param adUnitParams: 광고 유닛에 대한 정보
 */
data class AdRequest @JvmOverloads constructor(
        val adTagUri: String? = null,
        val adResponse: String? = null,
        val adUnitParams: Any? = null,
        val adInfo: AdInfo? = null,
        val initialAdPositionMs: Long = 0,
        val contentDurationMs: Long = 0,
        val adDisplayContainer: AdDisplayContainer,
        val videoAdPlayer: Player,
        val contentProgressProvider: ContentProgressTracker
)
