/*
 * Builds the user agent strings for the viewer from the SDK's configured service id, app version
 * and web view agent, plus a fixed SDK name and version 4.0.11.
 */
package useragent

import android.os.Build
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import logging.Logger

object UserAgentFinder {

  private val TAG = UserAgentFinder::class.java.simpleName

  /**
   * Ends with ") " after the id and SDK tag, which closes the "NAVER(" opened by each caller. A
   * null app version is printed as null.
   */
  private fun buildSdkUserAgent(): String {
    val manager = CalreDexViewerSdkConfigsManager
    return buildString {
      append(manager.getExternalServiceId())
      append("; liveviewer-sdk-android; 4.0.11")
      append(") ")
      append("version(").append(manager.getConfigs()?.serviceAppVersionName).append(")").append(" ")
    }
  }

  fun getInappUserAgent(): String {
    val userAgent = "NAVER(inapp; ${buildSdkUserAgent()}"
    Logger.debug(TAG, "CalreDexViewerUserAgentFinder > inappUserAgent = $userAgent")
    return userAgent
  }

  /**
   * The five placeholders are filled in order: OS release, model, service name, app version and
   * SDK tag.
   */
  fun getAppUserAgent(): String {
    return String.format(
      "nApps (Android OS %s; %s; %s; %s) %s",
      Build.VERSION.RELEASE,
      Build.MODEL,
      CalreDexViewerSdkConfigsManager.getServiceAppLcsName(),
      CalreDexViewerSdkConfigsManager.getConfigs()?.serviceAppVersionName,
      "liveviewer-sdk-android/4.0.11"
    )
  }

  fun getAppWebViewUserAgent(): String {
    return "${CalreDexViewerSdkConfigsManager.getWebViewUserAgent()} NAVER(app; ${buildSdkUserAgent()}"
  }
}
