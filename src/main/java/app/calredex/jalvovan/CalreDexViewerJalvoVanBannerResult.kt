package app.calredex.jalvovan

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager

/**
 * Every field is nullable, so callers must handle a banner with any part absent.
 */
data class CalreDexViewerJalvoVanBannerResult(
  val image: String?,
  val title: String?,
  val subTitle: String?,
  val link: String?,
  val externalLink: String?
) {
  /** The banner's landing link; an external viewer opens the external one. */
  fun resolveBannerUrl(): String? = if (CalreDexViewerSdkConfigsManager.isExternalViewer()) externalLink else link
}

/** A banner counts when it has a link to open. */
fun CalreDexViewerJalvoVanBannerResult?.hasBanner(): Boolean = this != null && !resolveBannerUrl().isNullOrBlank()
