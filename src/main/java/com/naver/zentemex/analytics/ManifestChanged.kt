/*
 * Forwards a ManifestSource event's uri and manifest to onManifestChanged. After the cast, the
 * event is smart-cast, so reading manifest needs no second cast.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerEvent

internal class ManifestChanged(private val event: PlayerEvent) :
    Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onManifestChanged(
            snippet,
            (event as PlayerEvent.ManifestSource).uri,
            event.manifest
        )
}
