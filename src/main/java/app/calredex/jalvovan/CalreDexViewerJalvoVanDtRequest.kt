/*
 * Bundles an id, a JalvoVanStatus, a stat unique id and a duration in milliseconds into one value.
 */
package app.calredex.jalvovan

data class CalreDexViewerJalvoVanDtRequest(
  val jalvovanId: Long,
  val status: JalvoVanStatus,
  val statUniqueId: String,
  val durationTimeInMillis: Int,
)
