package com.navercorp.android.selective.livecommerceviewer.data.common.api.sandbox

/** Retrofit service of the viewer's sandbox API (built by CalreDexViewerApiHolder). */
interface CalreDexViewerSandBoxApi
