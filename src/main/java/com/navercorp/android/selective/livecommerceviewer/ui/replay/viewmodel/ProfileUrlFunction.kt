/*
 * Maps live info to its profileUrl for callers expecting an androidx Function; a null input yields
 * null rather than throwing.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import androidx.arch.core.util.Function
import calredex.liveinfo.CalreDexViewerLiveInfoResult

class ProfileUrlFunction : Function<CalreDexViewerLiveInfoResult?, String?> {
    override fun apply(input: CalreDexViewerLiveInfoResult?): String? {
        return input?.profileUrl
    }
}
