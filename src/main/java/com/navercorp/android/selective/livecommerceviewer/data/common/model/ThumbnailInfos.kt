/*
 * Groups two Thumbnail values, referred to here through the alias MainTabs.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import com.navercorp.android.selective.livecommerceviewer.data.common.model.Thumbnail as MainTabs

/**
 * Each default builds a new instance on every construction.
 */
data class ThumbnailInfos(
    var thumbnails: MainTabs = MainTabs(),
    var globalThumbnails: MainTabs = MainTabs()
)
