/*
 * Gathers what lounge code reads and calls: id, title and token, a view model as controller, a
 * suspending fetch, alarm and lounge streams, and handlers for viewer requests, modal web views
 * and messages. Streams whose type ends in ? may be absent altogether.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.lounge

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.calredex.jalvovan.JalvoVanStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexLoungeResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo

/**
 * Lounge 관련 데이터/컨트롤러 접근 인터페이스
 */
interface LoungeStateSource {
    /**
     * Lounge data and controller access. requestLounge is a suspend function.
     */
    val loungeId: Long
    val loungeTitle: String
    val loungeController: ViewModel
    val loungeToken: String
    /**
     * Must be called from a coroutine; a null result is allowed.
     */
    suspend fun requestLounge(loungeId: Long): CalreDexLoungeResult?
    val alarmData: LiveData<out BroadcastStatus?>?
    val loungeVisible: LiveData<Boolean?>?
    val alarmLoading: LiveData<Boolean?>
    /**
     * Every implementer must provide the loading, shown and error streams; only the values they
     * carry may be null.
     */
    val alarmShown: LiveData<Boolean?>
    val alarmError: LiveData<Boolean?>
    val alarmPending: LiveData<Boolean?>?
    val loungeDetail: LiveData<JalvoVanStatus?>?
    fun handleViewerMessage(value: CalreDexViewerWebViewRequestInfo)
    fun showModalWebView(value: ModalWebViewRequestInfo)
    fun showMessage(value: String)
}
