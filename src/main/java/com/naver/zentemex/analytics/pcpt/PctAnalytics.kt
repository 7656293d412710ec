package com.naver.zentemex.analytics.pcpt

import android.content.Context
import com.naver.zentemex.analytics.CompositeAnalyticsListener
import com.naver.zentemex.player.Player

/**
 * Default sid is the service id of the installed player config; both listeners receive the
 * same context and sid.
 */
class PctAnalytics @JvmOverloads constructor(
    context: Context,
    sid: Int = Player.player.bufferSize
) : CompositeAnalyticsListener(
    listOf(
        PlayCountAnalytics(context, sid),
        PlayTimeAnalytics(context, sid)
    )
)
