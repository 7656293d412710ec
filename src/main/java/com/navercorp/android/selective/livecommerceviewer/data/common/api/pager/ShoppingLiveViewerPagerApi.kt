package com.navercorp.android.selective.livecommerceviewer.data.common.api.pager

/** Retrofit service of the viewer's swipe pager API (built by CalreDexViewerApiHolder). */
interface ShoppingLiveViewerPagerApi
