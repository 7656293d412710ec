/*
 * Holds one ThumbnailSize that Gson maps from the key PROFILE_IMAGE_BIG, with a preset default
 * when none is passed.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import com.google.gson.annotations.SerializedName

data class ProfileImage(
    @SerializedName("PROFILE_IMAGE_BIG")
    var profileImageBig: ThumbnailSize = ThumbnailSize(
        "f180_180_q80",
        "f140_140_q80"
    )
) {
    override fun toString(): String {
        return "Profile(profileImageBig=$profileImageBig)"
    }
}
