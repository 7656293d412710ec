/*
 * Pairs a broadcast token with a unique device id as one value.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

data class CalreDexCookie(
    val broadcastToken: String,
    val uniqueDeviceId: String
)
