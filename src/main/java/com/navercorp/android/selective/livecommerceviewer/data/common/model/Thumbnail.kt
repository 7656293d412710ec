package com.navercorp.android.selective.livecommerceviewer.data.common.model

import com.google.gson.annotations.SerializedName

/**
 * Each field maps to an upper-case JSON key and starts as a default instance when the key is
 * absent.
 */
data class Thumbnail(
    @SerializedName("END") var end: EndTab = EndTab(),
    @SerializedName("MY") var my: MyTab = MyTab(),
    @SerializedName("HOME") var home: HomeTab = HomeTab(),
    @SerializedName("SEARCH") var search: SearchTab = SearchTab(),
    @SerializedName("RANKING") var ranking: RankingTab = RankingTab()
)
