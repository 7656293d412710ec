package app.calredex.jalvovan

/**
 * Every field is nullable, so callers must handle a banner with any part absent.
 */
data class CalreDexViewerJalvoVanBannerResult(
  val image: String?,
  val title: String?,
  val subTitle: String?,
  val link: String?,
  val externalLink: String?
)
