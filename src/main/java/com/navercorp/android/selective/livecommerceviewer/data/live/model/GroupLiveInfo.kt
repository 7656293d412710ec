/*
 * Shorter aliases for the group-live display, response and socket count types, so callers can use
 * the short names.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model

/** What the group-live panel shows: the group's title and link with its like and view counts. */
typealias GroupLiveInfo = CalreDexViewerGroupLiveDisplayInfo

typealias GroupLiveInfoResponse = CalreDexViewerGroupLiveInfoResult

typealias SocketGroupLiveCountResult = CalreDexViewerSocketGroupLiveCountResult
