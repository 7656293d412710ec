/*
 * Carries a success flag and summary, defaulting to false and empty text.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

data class CalreDexOtherServiceAlarmResult(
    val isSuccess: Boolean? = false,
    val summary: String? = "",
)
