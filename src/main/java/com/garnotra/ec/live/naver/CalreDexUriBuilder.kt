/*
 * Builds https URLs on a given domain under m/apps/navershoppinglive for the list, preview,
 * redirect and player pages. Each method appends its page name and query parameters to the shared
 * base builder.
 */
package com.garnotra.ec.live.naver

import android.net.Uri
import android.text.TextUtils

object CalreDexUriBuilder {

  fun getListUri(domain: String): Uri {
    return getCalreDexUriBuilder(domain)
      .appendPath("naver_lives_list_detail.html")
      .build()
  }

  fun getPreviewUri(broadcastId: Long, domain: String): Uri? {
    return getCalreDexUriBuilder(domain)
      .appendPath("naver_lives_preview.html")
      .appendQueryParameter("broadcastId", broadcastId.toString())
      .build()
  }

  fun getRedirectUri(broadcastUrl: String, domain: String): Uri {
    val builder = getCalreDexUriBuilder(domain)
      .appendPath("naver_mobile_redirect.html")

    val id = extractBroadcastId(broadcastUrl)

    // If no id is found, the redirect page gets no broadcast_id parameter.
    if (id.isNotBlank()) {
      builder.appendQueryParameter("broadcast_id", id)
    }
    return builder.build()
  }

  fun getPlayerUri(broadcastId: String, playMode: String, domain: String): Uri {
    return getCalreDexUriBuilder(domain)
      .appendPath("naver_lives_Player.html")
      .appendQueryParameter("broadcastId", broadcastId)
      .appendQueryParameter("playMode", playMode)
      .build()
  }


  private fun getCalreDexUriBuilder(domain: String): Uri.Builder {
    return Uri.Builder()
      .scheme("https")
      .authority(domain)
      .appendPath("m")
      .appendPath("apps")
      .appendPath("navershoppinglive")
  }

  /**
   * Uses the last path segment, but if it is not all digits, uses the last all-digit segment
   * instead. For example, /lives/123/detail gives 123. If no segment is all digits, the last
   * segment is kept.
   */
  private fun extractBroadcastId(url: String): String {
    val path = Uri.parse(url).path ?: return ""
    val segments = path.split("/")
    var result = segments.last()

    if (!TextUtils.isDigitsOnly(result)) {
      for (segment in segments) {
        if (TextUtils.isDigitsOnly(segment)) {
          result = segment
        }
      }
    }
    return result
  }
}
