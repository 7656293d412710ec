/*
 * Carries a loaded URI with its byte count, load time, media duration and total buffered duration.
 */
package com.naver.zentemex

import android.net.Uri

data class MediaLoadEventInfo(
  val uri: Uri,
  val bytesLoaded: Long,
  val loadDurationMs: Long,
  val mediaDuration: Long,
  val totalBufferedDurationMs: Long
)
