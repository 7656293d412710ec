package com.naver.zentemex.analytics.pcpt

import android.content.Context
import com.naver.zentemex.analytics.CompositeAnalyticsListener
import com.naver.zentemex.player.Player

/**
 * Default sid comes from the shared player holder's config features; both listeners receive the
 * same context and sid.
 */
class PctAnalytics @JvmOverloads constructor(
    context: Context,
    sid: Int = Player.PLAYER_HOLDER.config.features
) : CompositeAnalyticsListener(
    listOf(
        PlayCountAnalytics(context, sid),
        PlayTimeAnalytics(context, sid)
    )
)
