/*
 * Thumbnail size settings for search results, bound to the JSON keys CARD_BIG and
 * PROFILE_IMAGE_BIG.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import com.google.gson.annotations.SerializedName

/**
 * Both fields are var with two-string defaults, so an instance can be changed in place.
 */
data class Search(
    @SerializedName("CARD_BIG")
    var cardBig: ThumbnailSize = ThumbnailSize(
        "ff800_800_q70",
        "ff550_550_q70"
    ),
    @SerializedName("PROFILE_IMAGE_BIG")
    var profileImage: ThumbnailSize = ThumbnailSize(
        "f280_280_q80",
        "f180_180_q80"
    )
)
