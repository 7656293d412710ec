/*
 * Holds the viewer, like and comment counts, each nullable, so any may be missing.
 */
package app.calredex.jalvovan

data class CalreDexViewerJalvoVanCountResult(
  val viewerCount: Long?,
  val likeCount: Long?,
  val commentCount: Long?
)
