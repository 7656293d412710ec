/*
 * Report payload for a comment; the reason defaults to empty and the type to ETC.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

data class CalreDexViewerReportCreate(
  val commentNo: Long,
  val reportReason: String? = "",
  val reportType: String? = "ETC",
)
