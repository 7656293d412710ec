/*
 * Holds a Player and, when invoked, selects the two-argument onInit overload, passing the snapshot
 * and that player.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.Player
import kotlin.jvm.internal.Lambda

internal class InitWithFormatEvent(private val player: Player)
    : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onInit(snapshot, player)
    }
}
