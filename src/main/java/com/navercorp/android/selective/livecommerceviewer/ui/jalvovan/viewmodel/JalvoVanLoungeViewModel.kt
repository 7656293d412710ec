/*
 * Lounge page view model that passes its lounge work to CalreDexViewerLoungeViewModelHelper and
 * acts as that helper's data source. The lounge id and token come from the request info, the
 * detail comes from the data store's status, and fetches go through the shared API. Clip results,
 * lounge selection, screen changes and button clicks are forwarded to the helper, whose LiveData
 * is exposed unchanged.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexLoungeResult
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.ViewerBaseState
import com.navercorp.android.selective.livecommerceviewer.ui.common.lounge.LoungeDataSource
import com.navercorp.android.selective.livecommerceviewer.ui.common.lounge.LoungeInfoListener
import com.navercorp.android.selective.livecommerceviewer.ui.common.lounge.CalreDexViewerLoungeViewModelHelper
import jalvovan.CalreDexViewerJalvoVanResult
import app.calredex.jalvovan.JalvoVanStatus
import app.viewer.ui.JalvoVanDataStore

internal class JalvoVanLoungeViewModel(override val dataStore: JalvoVanDataStore) : BaseJalvoVanViewModel(), LoungeInfoListener,
    LoungeDataSource {
    /**
     * Built during property initialization, before bindViewer() runs in init, and the LiveData
     * fields below read from it, so it must stay declared first.
     */
    private val loungeHelper = CalreDexViewerLoungeViewModelHelper(this)

    override fun getViewerState(): ViewerBaseState = dataStore

    override val loungeJoined: LiveData<Boolean> = loungeHelper.visible
    override val loungeResponse: LiveData<CalreDexLoungeResult?> = loungeHelper.loungeResultLive
    val loungeNameLive: LiveData<String> = loungeHelper.loungeNameLive

    init {
        bindViewer()
    }

    override val loungeController: ViewModel = this
    /**
     * A fixed path template; the placeholder is sent as written and not filled in here.
     */
    override val loungeTitle: String = "v1/jalvovan/{jalvovanId}/lounge"

    /**
     * Read from the request info on each access, so the value follows the current request.
     */
    override val loungeId: Long
        get() = getRequestInfo().jalvoVanId

    override val loungeDetail: LiveData<JalvoVanStatus?> get() = dataStore.jalvoVanStatus()
    override val loungeToken: String get() = getRequestInfo().loungeToken

    /**
     * Returns whatever the API returns; a null result is passed straight to the helper.
     */
    override suspend fun requestLounge(loungeId: Long): CalreDexLoungeResult? {
        return jalvoVanApi.fetchLounge(loungeId)
    }

    override fun onClipResult(result: CalreDexViewerJalvoVanResult) {
        loungeHelper.applyLoungeState(result)
    }

    override fun setLoungeName(loungeName: String) {
        loungeHelper.selectLounge(loungeName)
    }

    override fun onScreenOnChanged(screenOn: Boolean) {
        super.onScreenOnChanged(screenOn)
        loungeHelper.handleLoungeVisibility(screenOn)
    }

    fun onJoinClick() {
        loungeHelper.onJoinClick()
    }

    fun cancelLounge() {
        loungeHelper.cancelLounge()
    }

    fun onHomeClick() {
        loungeHelper.onHomeClick()
    }
}
