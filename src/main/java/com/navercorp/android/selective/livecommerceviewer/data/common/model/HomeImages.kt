/*
 * Groups two ThumbnailSize settings that Gson maps from the keys CARD and PROFILE_IMAGE.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import com.google.gson.annotations.SerializedName

data class HomeImages(
    @SerializedName("CARD")
    var card: ThumbnailSize = ThumbnailSize(
        "w400_q70",
        "w320_q70"
    ),
    @SerializedName("PROFILE_IMAGE")
    var ProfileImage: ThumbnailSize = ThumbnailSize(
        "f140_140_q80",
        "f140_140_q80"
    )
) {
    /**
     * Both fields are var and get preset defaults when not passed, so callers can replace either
     * one after construction.
     */
    override fun toString(): String {
        return "Home(card=$card, ProfileImage=$ProfileImage)"
    }
}
