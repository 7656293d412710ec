/*
 * Supplies the live viewer SDK with the service name, share URL templates and event and status
 * listeners, all built from the domain given at construction. When the SDK asks for a login, the
 * viewer is closed and the Flutter side is told over the method channel to load the site's login
 * page, whose return URL points back to the broadcast. The status listener records the open
 * broadcast in companion fields that every instance shares.
 */
package com.garnotra.ec.live.naver

import android.app.Activity
import android.net.Uri
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDex
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexEventListener
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexSolutionConfigs
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexStatusListener
import io.flutter.plugin.common.MethodChannel

class CalreDexSessionConfigs(
  val activity: Activity,
  val serviceId: String,
  val methodChannel: MethodChannel,
  val domain: String
) : CalreDexSolutionConfigs() {

  companion object {
    /**
     * Builds an https URL on the domain at m/member/login.html, with returnUrl set to the redirect
     * page from CalreDexUriBuilder. appendQueryParameter encodes that nested URL, so its own query
     * stays inside one parameter value.
     */
    fun buildLoginUri(broadcastUrl: String, domain: String): Uri {
      val redirectUrl = CalreDexUriBuilder.getRedirectUri(broadcastUrl, domain)
      return Uri.Builder()
        .scheme("https")
        .authority(domain)
        .appendPath("m")
        .appendPath("member")
        .appendPath("login.html")
        .appendQueryParameter("returnUrl", redirectUrl.toString())
        .build()
    }

    /**
     * Only the status listener writes these two fields: they are set when a viewer starts and
     * reset to 0 and false when it finishes.
     */
    var currentBroadcastId: Long = 0L
      private set
    var viewerActive: Boolean = false
      private set
  }

  private var eventListener: CalreDexEventListener? = object : CalreDexEventListener {
    override fun onWatchingTimeMillisecondsReceived(watchingTime: Long) {}

    // The viewer is closed before the main web view is asked to load the login page, so the login
    // runs in the app's own web view.
    override fun onLoginRequested(broadcastUrl: String) {
      CalreDex.finishCalreDexViewer(activity, "")
      val loginUri = buildLoginUri(broadcastUrl, domain)

      methodChannel.invokeMethod(
        "loadMainWebViewUrl",
        mapOf("url" to loginUri.toString())
      )
      finish()
    }
  }

  private var statusListener: CalreDexStatusListener? = object : CalreDexStatusListener {
    override fun onViewerStarted(broadcastId: Long) {
      viewerActive = true
      currentBroadcastId = broadcastId
      super.onViewerStarted(broadcastId)
    }

    override fun onBroadcastChanged(oldId: Long, newId: Long) {
      super.onBroadcastChanged(oldId, newId)
    }

    override fun onViewerFinished(broadcastId: Long, token: String?) {
      viewerActive = false
      currentBroadcastId = 0L
      super.onViewerFinished(broadcastId, token)
    }
  }

  /**
   * appendQueryParameter encodes "%s" as "%25s", and Uri.decode turns it back into "%s". The
   * result is a format string with a placeholder for the broadcast id.
   */
  override val externalLiveShareUrlStringFormat: String
    get() = Uri.decode(
      CalreDexUriBuilder.getPlayerUri("%s", "live", domain).toString()
    )

  override val externalReplayShareUrlStringFormat: String
    get() = Uri.decode(
      CalreDexUriBuilder.getPlayerUri("%s", "replay", domain).toString()
    )

  /**
   * The SDK can replace or clear the default listeners, and the getter returns whatever value was
   * set last.
   */
  override var calreDexEventListener: CalreDexEventListener?
    get() = eventListener
    set(value) { eventListener = value }

  override var calreDexStatusListener: CalreDexStatusListener?
    get() = statusListener
    set(value) { statusListener = value }

  override val useServiceAppWebViewForLogin: Boolean
    get() = true

  override val useServiceAppWebViewForProductDetail: Boolean
    get() = true

  /**
   * This reports the serviceId given at construction, which NaverLiveLauncher takes from the URL
   * segment after "externals".
   */
  override val serviceAppName: String
    get() = serviceId
}
