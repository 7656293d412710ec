/*
 * Request body whose single flag defaults to true when no argument is passed.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

data class CalreDexViewerNaverNotificationSettingRequestBody(
    val useFlag: Boolean = true,
)
