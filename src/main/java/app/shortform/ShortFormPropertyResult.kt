/*
 * Wraps short-form tracker data; toString prints it under the
 * CalreDexViewerShortFormPropertyResult name.
 */
package app.shortform

data class ShortFormPropertyResult(
        private val trackers: ShortFormTrackers
) {
    fun getTrackerData(): ShortFormTrackers = trackers

    override fun toString(): String {
        return "CalreDexViewerShortFormPropertyResult(trackers=$trackers)"
    }
}
