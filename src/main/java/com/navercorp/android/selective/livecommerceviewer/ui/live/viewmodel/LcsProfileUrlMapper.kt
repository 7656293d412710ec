/*
 * Maps a live-info result, which may be null, to its profile URL; when the result itself is null,
 * the URL is null too.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import androidx.arch.core.util.Function
import calredex.liveinfo.CalreDexViewerLiveInfoResult

class LcsProfileUrlMapper<I, O> : Function<CalreDexViewerLiveInfoResult?, String?> {
    override fun apply(liveInfo: CalreDexViewerLiveInfoResult?): String? {
        return liveInfo?.profileUrl
    }
}
