package com.navercorp.android.selective.livecommerceviewer.data.jalvovan

/** Retrofit service of the viewer's short clip API (built by CalreDexViewerApiHolder). */
interface CalreDexViewerJalvoVanApi
