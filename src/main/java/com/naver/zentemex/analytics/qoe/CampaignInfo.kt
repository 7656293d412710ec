/*
 * Holds a single referer, which Gson writes under the key "r", and prints it through printObject
 * labelled CampaignInfo.
 */
package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal data class CampaignInfo(
        @SerializedName("r")
        @Expose
        var referer: String) {

    fun print(simple: Boolean = false) {
        fun printReferer() {
            print("referer: $referer")
        }
        printObject("CampaignInfo", simple, ::printReferer)
    }
}
