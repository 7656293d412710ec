/*
 * Holds the inflow strings as const vals. Kotlin inlines these at each use, so callers must be
 * recompiled after a change.
 */
package inflow

/** Inflow (source, medium, campaign, content) that a viewer opened from another viewer reports. */
object ShoppingLiveInflow {
    /** Going back from a replay to the short clip it was opened from. */
    object JalvoVan {
        const val SOURCE = "calredex_viewer"
        const val MEDIUM = "replay"
        const val CAMPAIGN = "back_to_shortclip"
        const val CONTENT = "shortclip"
    }
}
