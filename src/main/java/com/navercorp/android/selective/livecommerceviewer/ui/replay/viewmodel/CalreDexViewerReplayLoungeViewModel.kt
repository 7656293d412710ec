/*
 * Connects the replay viewer to the shared lounge logic, serving both as the lounge data source
 * and as the state listener. A CalreDexViewerLoungeViewModelHelper built around this object owns
 * the lounge state. The view model exposes the helper's LiveData and passes user actions, screen
 * changes and live-info changes to it. It answers the helper's queries for id, token and lounge
 * data from the data store and the repository.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.calredex.jalvovan.JalvoVanStatus
import app.viewer.state.DataStoreOwner
import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexLoungeResult
import com.navercorp.android.selective.livecommerceviewer.ui.common.lounge.LoungeDataSource
import com.navercorp.android.selective.livecommerceviewer.ui.common.lounge.LoungeStateListener
import com.navercorp.android.selective.livecommerceviewer.ui.common.lounge.CalreDexViewerLoungeViewModelHelper
import calredex.liveinfo.CalreDexViewerLiveInfoResult

/**
 * The store is given at construction and read through dataStore, so all base-class state reads go
 * to it.
 */
class CalreDexViewerReplayLoungeViewModel(override val dataStore: DataStoreOwner) :
    CalreDexViewerReplayBaseViewModel(), LoungeStateListener, LoungeDataSource {

    /**
     * Built before init runs bindViewer(), so the helper exists when binding starts.
     */
    private val loungeViewModelHelper: CalreDexViewerLoungeViewModelHelper =
        CalreDexViewerLoungeViewModelHelper(this)

    /**
     * Each of these reads the helper's LiveData once, at construction, so observers get whatever
     * objects the helper returned at that time.
     */
    override val loungeJoined: LiveData<Boolean> = loungeViewModelHelper.visible
    override val loungeResponse: LiveData<CalreDexLoungeResult?> = loungeViewModelHelper.loungeResultLive
    val loungeName: LiveData<String> = loungeViewModelHelper.loungeNameLive

    /**
     * Runs after the helper and lounge fields above are set, but before loungeUrl below is
     * initialised.
     */
    init {
        bindViewer()
    }

    /**
     * It is initialised after init, so it is assigned only after bindViewer() has returned.
     */
    override val loungeController: ViewModel = this

    override fun setLoungeName(loungeName: String) = loungeViewModelHelper.selectLounge(loungeName)

    /**
     * Returns the path template, not a display name; "{broadcastId}" is left unfilled.
     */
    override val loungeTitle: String
        get() = loungeUrl

    // Lounge API path template.
    private val loungeUrl: String = "v1/broadcast/{broadcastId}/lounge"
    /**
     * Lounge id equals the broadcast id from the data store.
     */
    override val loungeId: Long
        get() = broadcastId()

    /**
     * It reads viewerRequestInfo on every access, so it follows the current request info instead
     * of a value captured earlier.
     */
    override val loungeToken: String
        get() = viewerRequestInfo.loungeToken

    /**
     * It uses the broadcastId the caller passes, not loungeId. Nothing is caught here, so
     * repository exceptions reach the suspending caller.
     */
    override suspend fun requestLounge(broadcastId: Long): CalreDexLoungeResult? {
        return repository.getLounge(broadcastId)
    }

    /**
     * Replaces the base behaviour entirely: live-info changes reach only the lounge helper, not
     * the ViewerStateObserver default.
     */
    override fun onLiveInfoChanged(value: CalreDexViewerLiveInfoResult) {
        loungeViewModelHelper.applyLoungeState(value)
    }

    /**
     * Base handling runs first, then the helper sees the new screen state.
     */
    override fun onScreenOnChanged(value: Boolean) {
        super.onScreenOnChanged(value)
        loungeViewModelHelper.handleLoungeVisibility(value)
    }

    /**
     * The alarm state reuses the base broadcast-status LiveData, so alarm observers see every
     * broadcast status change.
     */
    override val alarmData: LiveData<BroadcastStatus>
        get() = broadcastStatusLive

    /**
     * The qualified super call picks LoungeStateListener's default implementation; loungeDetail
     * below does the same.
     */
    override val alarmPending: LiveData<Boolean?>?
        get() = super<LoungeStateListener>.alarmPending

    override val loungeDetail: LiveData<JalvoVanStatus?>?
        get() = super<LoungeStateListener>.loungeDetail

    /**
     * These user actions go straight to the helper, which holds and updates the lounge state.
     */
    fun cancelLounge() = loungeViewModelHelper.cancelLounge()

    fun onHomeClick() = loungeViewModelHelper.onHomeClick()
    fun onJoinClick() = loungeViewModelHelper.onJoinClick()



}
