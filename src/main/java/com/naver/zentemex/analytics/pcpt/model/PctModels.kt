/*
 * Report bodies for the play-count and play-time APIs, all typed PctModel so either kind can be
 * wrapped alike.
 */
package com.naver.zentemex.analytics.pcpt.model

/**
 * One play count: sent once per media when playback first starts.
 */
internal data class PlayCount(
    val sid: Int,
    val videoId: String?,
    val callbackData: Map<String, String>?
) : PctModel

/**
 * One play time report; [infos] holds a [PlayTimeData] per played media.
 */
internal data class PlayTime(
    val sid: Int,
    val infos: List<PctModel>
) : PctModel

/**
 * One media's entry in PlayTime.infos. playTime is the snippet's watching time in ms.
 */
internal data class PlayTimeData(
    val videoId: String?,
    val playTime: Long,
    val callbackData: Map<String, String>?
) : PctModel
