/*
 * Wraps one nullable Boolean that Gson reads from the JSON key "value"; toString reports it as
 * isSubscribe.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import com.google.gson.annotations.SerializedName

/**
 * 구독 등록 여부
 */
data class SubscribeStatus(
    @SerializedName("value") val value: Boolean?,
) {
    override fun toString(): String {
        return "CalreDexViewerSubscribeResult(isSubscribe=$value)"
    }
}
