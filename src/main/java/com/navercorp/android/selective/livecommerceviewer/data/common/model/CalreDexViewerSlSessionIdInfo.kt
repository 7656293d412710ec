/*
 * Keeps a session id value with its creation time and tells whether that time is recent.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import java.util.Date

data class CalreDexViewerSlSessionIdInfo(
  val value: String,
  val createdAtMillis: Long,
) {

  fun isRecent(): Boolean {
    val createdTime = Date(createdAtMillis).time

    val nowTime = Date().time

    // Example: three hours old is 10,800,000 ms, not below 7,200,000, so false.
    return nowTime - createdTime < TWO_HOURS_MILLIS
  }

  companion object {
    private const val TWO_HOURS_MILLIS = 2 * 60 * 60 * 1000L
  }
}
