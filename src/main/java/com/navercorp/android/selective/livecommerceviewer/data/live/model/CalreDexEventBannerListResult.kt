/*
 * Holds the event banners and picks the first one that has an image and for whose id
 * SlSessionPreferences.isTimestampShown returns false.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model

import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences

data class CalreDexEventBannerListResult(
    val eventBanners: List<CalreDexEventBannerResult>?,
) {
    fun firstAvailableBanner() =
        if (eventBanners.isNullOrEmpty()) {
            null
        } else {
            // A banner with a null id is skipped rather than checked against preferences.
            eventBanners.firstOrNull { !it.isLiveInfoBlank() && !SlSessionPreferences.isTimestampShown(it.eventBannerId ?: return@firstOrNull false) }
        }
}
