package com.navercorp.android.selective.livecommerceviewer.data.common.api.contents

/** Retrofit service of the viewer's recommended contents API (built by CalreDexViewerApiHolder). */
interface CalreDexViewerContentsApi
