/*
 * Groups three ThumbnailSize settings that Gson maps from the keys CARD, ITEM and AUTHOR_DOCUMENT,
 * and gives each one a preset default pair of strings when it is not passed.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import com.google.gson.annotations.SerializedName

data class ThumbnailSizes(
    @SerializedName("CARD")
    var card: ThumbnailSize = ThumbnailSize(
        "w750_q80",
        "w750_q80"
    ),
    @SerializedName("ITEM")
    var item: ThumbnailSize = ThumbnailSize(
        "f380_380_q70",
        "f300_300_q70"
    ),
    @SerializedName("AUTHOR_DOCUMENT")
    var authorDocument: ThumbnailSize = ThumbnailSize(
        "ff360_360_q70",
        "ff240_240_q70"
    )
) {
    /**
     * Log text uses the label End.
     */
    override fun toString(): String {
        return "End(card=$card, item=$item, authorDocument=$authorDocument)"
    }
}
