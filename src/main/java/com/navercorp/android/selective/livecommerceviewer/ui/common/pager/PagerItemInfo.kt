/*
 * Holds the per-page state for the pager: a stable item id, the page's request info and a weak
 * link to the page's fragment.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.pager

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import java.lang.ref.WeakReference

class PagerItemInfo(
    val itemId: Long,
    val requestInfo: CalreDexViewerRequestInfo
) {
    val requestId: Long = requestInfo.requestId
    var fragmentRef: WeakReference<AlarmHostFragment>? = null
    var fragmentAttached = false
    /**
     * Starts as NaN until first set. Each assignment is stored and also forwarded to the fragment
     * if that fragment is still reachable.
     */
    var offset: Float = Float.NaN
        set(value) {
            field = value
            fragmentRef?.get()?.updatePageOffset(value)
        }

    override fun toString(): String = "PagerItemInfo[$itemId, $requestId, $offset, $fragmentAttached]"
}
