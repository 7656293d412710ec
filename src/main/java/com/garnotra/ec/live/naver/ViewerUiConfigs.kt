/*
 * Gives the viewer SDK a UI event listener that sends web links to the Flutter main web view over
 * the method channel.
 */
package com.garnotra.ec.live.naver

import android.app.Activity
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDex
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexSolutionUiConfigs
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexUiEventListener
import io.flutter.plugin.common.MethodChannel

class ViewerUiConfigs(
  val activity: Activity,
  val methodChannel: MethodChannel,
  val domain: String

) : CalreDexSolutionUiConfigs() {

  private var uiEventListener: CalreDexUiEventListener? = object : CalreDexUiEventListener {
    // Closes the viewer first, then loads this site's preview page for the broadcast. The link
    // passed by the SDK is not used.
    override fun onBridgeGoToButtonInWebClicked(broadcastId: Long, link: String) {
      CalreDex.finishCalreDexViewer(activity ,  "")
      val previewUri = CalreDexUriBuilder.getPreviewUri(broadcastId, domain)

      methodChannel.invokeMethod(
        "loadMainWebViewUrl",
        mapOf("url" to previewUri.toString())
      )

    }

    // Unlike the bridge button, this leaves the viewer open and forwards the URL unchanged.
    override fun onServiceAppWebViewOpenRequested(url: String) {
      methodChannel.invokeMethod(
        "loadMainWebViewUrl",
        mapOf("url" to url)
      )
    }

  }

  override var calreDexUiEventListener: CalreDexUiEventListener?
    get() = uiEventListener
    set(value) { uiEventListener = value }
}
