/*
 * Describes a message from web content; isFromEnabled asks the sender type whether it is a reply
 * alarm, with orFalse covering a null sender.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import com.navercorp.android.selective.livecommerceviewer.tools.extension.orFalse

data class WebMessageInfo(
  val type: NoticeType?,
  val from: JalvovanAlarmType?,
  val value: String?,
  val error: WebError?
) {

  fun isFromEnabled() = from?.isJalvovanReplyAlarm().orFalse()
}
