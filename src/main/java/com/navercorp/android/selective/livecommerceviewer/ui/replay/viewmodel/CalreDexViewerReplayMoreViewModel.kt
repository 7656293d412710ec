/*
 * Backs the replay screen's more menu. It holds LiveData for the option sheet, caption state,
 * quality, selected text track and share URL, and routes report actions through a
 * LiveReportController that receives this view model as its ReportView. Menu picks arrive in
 * onMoreItemClick, which hides the sheet and dispatches on the item's data type. Report requests
 * go to the controller and come back through the ReportView overrides, which call the repository.
 * Caption state follows screen and broadcast status, and the retry action is kept until
 * hideProgress clears it.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.error2.ApiError
import com.naver.zentemex.MediaText
import com.naver.zentemex.player.quality.VideoTrack
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.live.model.LiveReport
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexViewerExternalTokenManager
import com.navercorp.android.selective.livecommerceviewer.zentemex.PlaybackSpeed
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.OneShotAction
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendQueryParameter
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi
import com.navercorp.android.selective.livecommerceviewer.ui.common.LiveReportController
import com.navercorp.android.selective.livecommerceviewer.ui.common.CalreDexViewerOptionItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.report.CalreDexViewerReportDialog
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveMoreViewModel
import app.viewer.state.DataStoreOwner
import app.live.button.LiveButton
import calredex.liveinfo.CalreDexViewerLiveInfoResult

internal class CalreDexViewerReplayMoreViewModel(
    override val dataStore: DataStoreOwner
) : CalreDexViewerReplayBaseViewModel(), CalreDexViewerReportDialog.ReportDialogListener, LiveReportController.ReportView {

    companion object {
        private val TAG = CalreDexViewerReplayMoreViewModel::class.java.simpleName
    }

    /**
     * Retry wrapper kept across retryOnError calls; while it is set, later errors reuse it, and
     * hideProgress resets it to null.
     */
    private var retryAction : OneShotAction<Unit>? = null

    override fun getLiveInfo(): CalreDexViewerRequestInfo {
        return getRequestInfo()
    }

    /**
     * Built on first use. Reading its loading below builds it during construction, with this view
     * model passed as its ReportView.
     */
    private val replayMoreInstance by lazy { LiveReportController(TAG, this) }

    val reportExistLiveData: LiveData<Boolean> = replayMoreInstance.loading

    private val playerQualityData = MutableLiveData<PlaybackSpeed>()
    val playerQualityLiveData: LiveData<PlaybackSpeed> = playerQualityData
    private val captionNameData = MutableLiveData<String>()
    val captionNameLiveData: LiveData<String> = captionNameData
    private val shareUrlData = MutableLiveData<String?>()
    val shareUrlLiveData: LiveData<String?> = shareUrlData
    private val captionOnData = MutableLiveData<Boolean>()
    /**
     * distinctUntilChanged hides repeats from observers. For example, two false writes in a row
     * produce one emission.
     */
    val captionOnLiveData: LiveData<Boolean> = captionOnData.distinctUntilChanged()
    private val optionVisibleData = MutableLiveData<Boolean>()
    val optionVisibleLiveData: LiveData<Boolean> = optionVisibleData
    private val selectedVideoData = MutableLiveData<MediaText?>()
    val selectedVideoLiveData: LiveData<MediaText?> = selectedVideoData

    private fun setCaptionOn(value: Boolean) {
        captionOnData.value = value
    }

    private fun setPlayerQuality(value: PlaybackSpeed) {
        playerQualityData.value = value
    }

    private fun setCaptionName(value: String) {
        captionNameData.value = value
    }

    private fun setSelectedVideo(value: MediaText?) {
        selectedVideoData.value = value
    }

    private fun setShareUrl(value: String?) {
        shareUrlData.value = value
    }

    fun setOptionVisible(value: Boolean) {
        optionVisibleData.value = value
    }

    init {
        bindViewer()
    }

    override fun onScreenOnChanged(value: Boolean) {
        super.onScreenOnChanged(value)

        // Only the off transition changes captions; turning the screen back on leaves the caption
        // state as it was.
        if (!value) {
            setCaptionOn(false)
        }
    }

    override fun onLiveInfoChanged(value: CalreDexViewerLiveInfoResult) {
        // A null status gives false, just as a blind one does, so captions turn on only for a
        // known, non-blind broadcast.
        setCaptionOn(broadcastStatus?.isBlind() == false)
    }

    fun canReportBroadcast(): Boolean {
        if (!CalreDexViewerSdkUiConfigsManager.isBroadcastReportEnable()) {
            return false
        }

        // Needs both the config switch and a known non-blind status; a null status returns false.
        return broadcastStatus?.isBlind() == false
    }

    // Clears a pending share URL and reports whether one was pending.
    fun hasShareUrl(): Boolean {
        // An empty string from buildShareUrl still counts as pending, since only null is tested.
        shareUrlData.value?.let {
            setShareUrl(null)
            return true
        }
        return false
    }

    fun showOptions() {
        EventLogger.log(LiveButton.LIVE_LIVE_REPLAY_OPTION)
        setOptionVisible(true)
    }

    fun hideOptions() {
        setOptionVisible(false)
        // Once the sheet is hidden, the report click is handed to the controller.
        replayMoreInstance.onReportClicked()
    }

    fun shareReplay() {
        EventLogger.log(LiveButton.LIVE_LIVE_REPLAY_SHARE)
        setOptionVisible(false)
        setShareUrl(buildShareUrl())
    }

    fun onMoreItemClick(item: CalreDexViewerOptionItem) {
        setOptionVisible(false)

        // Item data of any other type is ignored, with the sheet already hidden.
        when (val rawData = item.data) {
            is MediaText -> {
                val selected = when {
                    // Picking the entry whose id equals primaryText clears the selection, so
                    // setCaptionOption logs caption off. Any other text is stored and logs caption
                    // on.
                    rawData.id == CalreDexViewerLiveMoreViewModel.primaryText -> null
                    else -> rawData
                }
                setSelectedVideo(selected)
                setCaptionOption(selected != null)
            }
            is VideoTrack -> {
                // The item's own option selection is updated before the track's display name is
                // published as the caption name.
                item.selectMatchingOptions()
                setCaptionName(rawData.displayName)
            }
            is PlaybackSpeed -> {
                setPlayerQuality(rawData)
            }
        }
    }

    override fun onReportSubmitted(report: LiveReport) {
        replayMoreInstance.submitReport(report)
    }

    override fun retryOnError(error: ApiError, onRetrySuccessAction: () -> Unit) {
        // Non-external viewers never retry and never call onRetrySuccessAction.
        if (!CalreDexViewerSdkConfigsManager.isExternalViewer()) return
        // Reusing the stored action means the callback captured with the first error is the one
        // that runs until hideProgress clears it. A later onRetrySuccessAction is dropped.
        retryAction?.let {
            it.accept(Unit)
            return
        }
        // The token manager gets the error and runs the callback it is given. The action is stored
        // before it is accepted.
        OneShotAction<Unit> {
            CalreDexViewerExternalTokenManager.requestExternalTokenIfExternalTokenError(error) {
                onRetrySuccessAction()
            }
        }.also { retryAction = it }.accept(Unit)
    }

    override fun hideProgress() {
        retryAction = null
    }

    override fun openUrl(url: String) {
        replayMoreInstance.onUrlClicked(url)
    }

    override fun submitReportToView(report: LiveReport) {
        // Sends the report for liveId. The success path hands the same report to the controller,
        // and the failure path hands it over with the error.
        requestApi({
            repository.sendReport(liveId, report)
        }, {
            replayMoreInstance.onReportSucceeded(report)
        }, {
            replayMoreInstance.onReportFailed(report, it)
        })
    }

    /** The report entry closes the options and first checks for an earlier report. */
    override fun dismiss() {
        requestExistReport()
    }

    fun requestExistReport() {
        // The repository's answer goes to the controller, and failures go to onExistReportFailed.
        requestApi({ repository.isReported(liveId) }, {
            replayMoreInstance.onExistReportResult(it)
        }, {
            replayMoreInstance.onExistReportFailed(it)
        })
    }

    private fun setCaptionOption(selected: Boolean) {
        if (selected) {
            EventLogger.log(LiveButton.LIVE_LIVE_REPLAY_CAPTION_ON)
        } else {
            EventLogger.log(LiveButton.LIVE_LIVE_REPLAY_CAPTION_OFF)
        }
    }

    private fun buildShareUrl(): String {
        // A configured service URL wins. Otherwise the replay end URL gets fm and sn query
        // parameters. With neither, the result is an empty string; for example, a null config URL
        // and null liveInfo give "".
        return CalreDexViewerSdkConfigsManager.getServiceReplayShareUrl(liveId) ?: liveInfo
            ?.broadcastReplayEndUrl
            ?.appendQueryParameter("fm", "calredex")
            ?.appendQueryParameter("sn", "share")
            .orEmpty()
    }
}
