/*
 * Groups thumbnail settings for five screens, each read with Gson from the JSON key in its
 * SerializedName and aliased on import as a tab type. Every field is mutable and starts as a new
 * default instance.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import com.navercorp.android.selective.livecommerceviewer.data.common.model.Ranking as RankingTab
import com.navercorp.android.selective.livecommerceviewer.data.common.model.Search as SearchTab
import com.navercorp.android.selective.livecommerceviewer.data.common.model.HomeImages as HomeTab
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ProfileImage as MyTab
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ThumbnailSizes as EndTab
import com.google.gson.annotations.SerializedName

data class Thumbnail(
    @SerializedName("END") var end: EndTab = EndTab(),
    @SerializedName("MY") var my: MyTab = MyTab(),
    @SerializedName("HOME") var home: HomeTab = HomeTab(),
    @SerializedName("SEARCH") var search: SearchTab = SearchTab(),
    @SerializedName("RANKING") var ranking: RankingTab = RankingTab()
)
