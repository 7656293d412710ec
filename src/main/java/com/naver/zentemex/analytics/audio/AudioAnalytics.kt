package com.naver.zentemex.analytics.audio

import android.content.Context
import com.naver.zentemex.analytics.CompositeAnalyticsListener
import com.naver.zentemex.analytics.FilteredAnalyticsListener
import com.naver.zentemex.player.Player

/**
 * @param[instanceId] instance id, handed to the listeners as a string
 * @param[deviceId] 단말 고유 ID
 */
class AudioAnalytics @JvmOverloads constructor(
    context: Context, instanceId: Int, deviceId: String =
        Player.player.storageKey
) : CompositeAnalyticsListener(
    listOf(
        FilteredAnalyticsListener(AudioPlayCountAnalytics(context, instanceId.toString())),
        FilteredAnalyticsListener(AudioPlayQualityAnalytics(context, instanceId.toString())),
        FilteredAnalyticsListener(AudioEventAnalytics(deviceId = deviceId)),
        FilteredAnalyticsListener(AudioHistoryRecordAnalytics()),
        FilteredAnalyticsListener(AudioHistoryPositionAnalytics())
    )
)
