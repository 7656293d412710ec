/*
 * Passes each snapshot with the manifest Uri and the untyped manifest object, both fixed at
 * construction, to onManifestChanged.
 */
package com.naver.zentemex.analytics

import android.net.Uri

internal class ManifestChangedNotifier(
    private val manifestUri: Uri,
    private val manifest: Any
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onManifestChanged(snapshot, manifestUri, manifest)
    }
}
