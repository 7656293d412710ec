/*
 * Holds nullable tracking, menu and screen aliases; toString shortens the field names to tr, fm
 * and sn.
 */
package app.shortform

data class ShortFormTrackers(
        val trackingId: String?,
        val fromMenuAlias: String?,
        val screenNameAlias: String?
) {
    override fun toString(): String {
        return "CalreDexViewerShortFormTrackersResult(tr=$trackingId, fm=$fromMenuAlias, sn=$screenNameAlias)"
    }
}
