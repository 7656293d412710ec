/*
 * Listener extension with empty default handlers, so implementers override only the events they
 * need.
 */
package app.viewer.ui

import app.calredex.jalvovan.JalvoVanResult
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.LiveViewerListener

interface ViewerCallback : LiveViewerListener {
    fun onClipResult(result: JalvoVanResult){}
    fun onSearchKeyword(keyword: String) {}
}
