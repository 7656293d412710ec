/*
 * Starts the live-commerce viewer from a deep link and can close it. A link whose host is "start"
 * carries the broadcast URL in its url parameter. That URL goes to the SDK together with session
 * and UI configs, which are bound to this launcher's activity and domain and to the caller's
 * method channel.
 */
package com.garnotra.ec.live.naver

import android.app.Activity
import android.content.Context
import android.net.Uri
import app.live2.LiveShoppingUrl as DeliveryItem
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDex
import io.flutter.plugin.common.MethodChannel
import java.io.UnsupportedEncodingException

class NaverLiveLauncher(
  val activity: Activity,
  val domain: String
) {

  companion object {
    /**
     * The viewer is closed with an empty second argument, the same way the listeners close it.
     */
    fun finishLiveViewer(context: Context) {
      CalreDex.finishCalreDexViewer(context, "")
    }

    /**
     * Returns the segment after "externals". If it is absent, indexOf gives -1 and segment 0 is
     * read. If there is no such segment (it is the last one, or the URL is empty), this gives "".
     */
    fun extractExternalId(url: String): String {
      val uri = Uri.parse(url)
      val indexOfExternal = uri.pathSegments.indexOf("externals")
      return uri.pathSegments.getOrElse(indexOfExternal + 1) { "" }
    }
  }

  @Throws(UnsupportedEncodingException::class)
  fun handleStartUrl(url: String, methodChannel: MethodChannel) {
    val uri = Uri.parse(url)
    // Links with another host or without a url parameter are ignored. getQueryParameter returns
    // the decoded value, so the viewer gets a plain URL.
    if (uri.host == "start") {
      val encodedUrl = uri.getQueryParameter("url")
      if (encodedUrl != null) {
        startLiveViewer(encodedUrl, methodChannel, domain)
      }
    }
  }

  fun openLiveListIfEmpty(live24: DeliveryItem?, upcoming: List<DeliveryItem>) {
    if (live24 == null && upcoming.isEmpty()) {
      val uri = CalreDexUriBuilder.getListUri(domain)
      uri.toString()
    }
  }

  private fun startLiveViewer(encodedUrl: String, methodChannel: MethodChannel, domain: String) {
    val externalId = extractExternalId(encodedUrl)
    val appContext = activity.application

    // The segment after "externals" in the broadcast URL becomes the session's serviceId, which is
    // reported to the SDK as the service app name.
    val sessionConfigs = CalreDexSessionConfigs(activity, externalId, methodChannel, domain)
    val uiConfigs = ViewerUiConfigs(activity, methodChannel, domain)

    CalreDex.start(
      activity,
      encodedUrl,
      appContext,
      sessionConfigs,
      uiConfigs
    )
  }
}
