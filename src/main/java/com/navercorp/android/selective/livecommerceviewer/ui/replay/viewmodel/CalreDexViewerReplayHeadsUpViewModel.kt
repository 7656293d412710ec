/*
 * A replay-viewer view model that queues heads-up layers and shows them one at a time through
 * LiveData, and that runs a throttled subtitle heads-up polling while subtitles are on. Requests
 * pass through requestHeadUpLayer, which drops them when auth is required or the UI config hides
 * that layer, and then go into a FIFO queue. dequeueHeadUpLayerIfNeeded posts the queue head only
 * while no layer is marked as showing, and holds itself back until fullscreen is left if the swipe
 * guide has not been shown. Player and lifecycle callbacks start and stop the polling, and turning
 * the screen off resets the per-session flags.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.naver.zentemex.MediaText
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip.OverlayPipBackInfoHolder
import com.navercorp.android.selective.livecommerceviewer.tools.ThrottledAction
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import com.navercorp.android.selective.livecommerceviewer.tools.utils.UrlUtils
import com.navercorp.android.selective.livecommerceviewer.ui.common.HeadsUpLayer
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalViewType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewHeaderType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import app.viewer.state.DataStoreOwner
import shopping.live.replay.CalreDexReplayExtraResult
import urls.ViewerUrls
import logging.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.LinkedList
import java.util.Queue

internal class CalreDexViewerReplayHeadsUpViewModel(
    override val dataStore: DataStoreOwner,
) : CalreDexViewerReplayBaseViewModel(), PlayerEventListener, DefaultLifecycleObserver {

    companion object {
        internal val TAG = CalreDexViewerReplayHeadsUpViewModel::class.java.simpleName

        /**
         * 10 minutes
         */
        private const val POLLING_INTERVAL_MS: Long = 10 * 60 * 1000L
    }

    /**
     * True after media text arrives, or restored from overlay PiP info when sound goes off; it
     * gates resumeSubtitleHeadsUpPolling and is cleared when the screen turns off.
     */
    var isSubtitleHeadsUpOn: Boolean = false
        private set

    /**스와이프 가이드 이후 처리할 액션*/
    private var actionAfterSwipeGuide: (() -> Unit)? = null

    /**
     * Limits the DolbyVision request to one per screen-on period; onScreenOnChanged(false) clears
     * it so the next pause can request it again.
     */
    private var isDolbyHeadsUpShown = false

    private val _showHeadUpLayer = MutableLiveData<HeadsUpLayer>()
    val showHeadUpLayer: LiveData<HeadsUpLayer> = _showHeadUpLayer

    /** Whether the layer area takes its height: true while a layer is showing. */
    private val _layerHeightEnabled = MutableLiveData<Boolean>()
    val layerHeightEnabled: LiveData<Boolean> = _layerHeightEnabled

    /**
     * Set only by onStop, so onStart resumes polling only after a real stop and not on the first
     * start.
     */
    private var isStopped: Boolean = false
    /**
     * Gate for dequeueing: while true, new requests stay in the queue instead of being posted.
     */
    private var isCurrentHeadUpLayerShowing: Boolean = false
    private var lastHeadsUpLayer: HeadsUpLayer? = null
    /**
     * FIFO order: offer appends at the tail, peek and poll read from the head.
     */
    private val headUpLayerQueue: Queue<HeadsUpLayer> = LinkedList()

    /**
     * Created on first use by start or stop, with a 10 * 60 * 1000 = 600000 ms interval.
     */
    private val subtitleHeadsUpPolling: ThrottledAction by lazy {
        ThrottledAction(POLLING_INTERVAL_MS, action = LaunchSubtitleHeadsUpAction(this))
    }

    /**
     * The daily-data request runs at construction and goes through requestHeadUpLayer, so the auth
     * and config checks apply to it as well.
     */
    init {
        bindViewer()
        showDailyDataHeadsUpIfNeeded()
    }

    internal fun dequeueHeadUpLayerIfNeeded() {
        // The lambda reads the flag and the queue when it runs, not when it is built, so a
        // deferred copy sees the queue as it is when fullscreen is left.
        val action = {
            val isShowNextHeadUpLayerAvailable = !isCurrentHeadUpLayerShowing && headUpLayerQueue.size > 0

            if (isShowNextHeadUpLayerAvailable) {
                // peek only reads the head for logging and lastHeadsUpLayer; the poll below
                // removes that same element.
                val headUpLayer = headUpLayerQueue.peek()

                // The flag is set before posting, so another dequeue call in the meantime finds a
                // layer showing and posts nothing.
                setCurrentHeadUpLayerShowing(true)

                Logger.log(TAG, "${TAG} > dequeueHeadUpLayerIfNeeded > liveId=${liveId}, HeadUpLayer=${headUpLayer::class.java.simpleName}, isShowNextHeadUpLayerAvailable=$isShowNextHeadUpLayerAvailable")

                lastHeadsUpLayer = headUpLayer

                // postValue hands the value to the main thread later; if two values are posted
                // before delivery, observers get only the last one.
                headUpLayerQueue.poll()?.let { postHeadUpLayer(it) }
            }
        }

        val isSwipeGuideShown = SlSessionPreferences.isSwipeGuideShown()
        // While the swipe guide has not been shown the action is stored rather than run; only the
        // latest deferred action is kept, and it runs once the viewer leaves fullscreen.
        if (isSwipeGuideShown) {
            action()
        } else {
            actionAfterSwipeGuide = action
        }
    }

    private fun enqueueHeadUpLayer(headUpLayer: HeadsUpLayer) {
        Logger.log(TAG, "${TAG} > enqueueHeadUpLayer > liveId=${liveId}, HeadUpLayer=${headUpLayer::class.java.simpleName}, lastHeadUpLayer=${lastHeadsUpLayer?.let { it::class.java.simpleName }} ")

        // If a layer is already showing, the new one waits here; otherwise the dequeue call posts
        // it right away.
        headUpLayerQueue.offer(headUpLayer)
        dequeueHeadUpLayerIfNeeded()
    }

    private fun showDailyDataHeadsUpIfNeeded() {
        val isFeatureFlagSet = SlSessionPreferences.isFeatureFlagSet()
        // The daily-data layer is requested only when the feature flag is not set.
        val shouldShowDailyData = isFeatureFlagSet.not()
        if (shouldShowDailyData) {
            requestHeadUpLayer(HeadsUpLayer.DailyData(callback = DismissHeadsUpAction))
        }
    }

    fun setCurrentHeadUpLayerShowing(isCurrentHeadUpLayerShowing: Boolean) {
        this.isCurrentHeadUpLayerShowing = isCurrentHeadUpLayerShowing
        // Assigning LiveData.value must happen on the main thread, so this method must be called
        // there.
        _layerHeightEnabled.value = isCurrentHeadUpLayerShowing
        viewModelScope.launch(block = UpdateHeadUpLayerCoroutine(isCurrentHeadUpLayerShowing, this))
    }

    internal fun requestHeadUpLayer(headsUpLayer: HeadsUpLayer) {
        // An auth requirement drops the request before the config check, and nothing is queued for
        // later.
        if (isAuthRequired()) {
            return
        }

        if (CalreDexViewerSdkUiConfigsManager.isHideHeadsUpLayer(headsUpLayer)) {
            return
        }

        enqueueHeadUpLayer(headsUpLayer)
    }

    private fun resumeSubtitleHeadsUpPolling() {
        // Example: subtitles on and playback not finished resumes; with either condition false,
        // any polling keeps its current state.
        val canResumePolling = isSubtitleHeadsUpOn && !isFinished()
        if (canResumePolling) {
            stopSubtitleHeadsUpPolling()
            subtitleHeadsUpPolling.start()
        }
    }

    private fun handleHeadsUpValue(value: CalreDexReplayExtraResult) {
        // Extras without a maintenance notice produce no layer.
        if (!value.hasMaintenanceNotice()) {
            return
        }

        val headsUpLayer: HeadsUpLayer = HeadsUpLayer.MaintenanceNotice(null, value.getMaintenanceNoticeMessage())
        requestHeadUpLayer(headsUpLayer)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (isStopped) {
            resumeSubtitleHeadsUpPolling()
        }

        isStopped = false
    }

    /**
     * Every product change with a maintenance notice enqueues a new layer, because nothing here
     * checks for duplicates.
     */
    override fun onProductChanged(value: CalreDexReplayExtraResult) {
        handleHeadsUpValue(value)
    }

    fun onClickHeadUpLayerLink(url: String?, type: ModalWebViewHeaderType = ModalWebViewHeaderType.create()) {
        // A null or empty link is logged and ignored.
        if (url.isNullOrEmpty()) {
            Logger.log(TAG, "$TAG > liveId=${liveId} > onClickHeadUpLayerLink() url isNullOrEmpty")
            return
        }

        val resolvedUrl = ViewerUrls.resolveViewerUrl(url)
        val validUrl = UrlUtils.findFirstUrl(resolvedUrl)

        Logger.log(TAG, "$TAG > onClickHeadUpLayerLink() : liveId=${liveId}, url=${resolvedUrl}, validUrl=${validUrl}")

        // When no URL can be found in the resolved text, the click does nothing after logging.
        if (validUrl == null) {
            return
        }

        viewModelScope.launch {
            // The modal opens 200 ms after the click; the job is cancelled with viewModelScope if
            // the view model is cleared first.
            delay(200)

            showModalWebView(
                ModalWebViewRequestInfo(
                    viewType = when (isMuted()) {
                        true -> ModalViewType.ExpandedViewType
                        else -> ModalViewType.HalfViewType
                    },
                    headerType = type,
                    url = validUrl,
                )
            )
        }
    }

    override fun onPausedChanged(value: Boolean) {
        // Only a pause (value true) triggers the request, and only while the flag is false.
        if (value && isDolbyHeadsUpShown.not()) {
            requestHeadUpLayer(HeadsUpLayer.DolbyVision())
            isDolbyHeadsUpShown = true
        }
    }

    override fun onFullscreenChanged(value: Boolean) {
        // 전체 화면
        if (value.not()) {
            // Runs the one stored deferred dequeue when fullscreen ends and clears it, so it
            // cannot run twice.
            actionAfterSwipeGuide?.invoke()
            actionAfterSwipeGuide = null
        }
    }

    override fun onScreenOnChanged(value: Boolean) {
        super.onScreenOnChanged(value)

        if (value.not()) {
            stopSubtitleHeadsUpPolling()
            isSubtitleHeadsUpOn = false
            // The showing flag is reset directly here; layerHeightEnabled is not updated and the
            // queue keeps its entries.
            isCurrentHeadUpLayerShowing = false
            isStopped = false
            isDolbyHeadsUpShown = false
        }
    }

    override fun onSoundChanged(value: Boolean) {

        if (value.not()) {
            // Without PiP back info, the subtitle heads-up stays off and the resume call does
            // nothing.
            isSubtitleHeadsUpOn = OverlayPipBackInfoHolder.getInfo()?.isSubtitleHeadsUpOn ?: false
            resumeSubtitleHeadsUpPolling()
        }
    }

    override fun onMediaTextChanged(mediaText: MediaText?) {
        if (mediaText == null) {
            isSubtitleHeadsUpOn = false
            stopSubtitleHeadsUpPolling()
        } else {
            isSubtitleHeadsUpOn = true
            resumeSubtitleHeadsUpPolling()
        }
    }

    override fun onSeekFinished(position: Long, isSeekByUser: Boolean) {
        // Polling resumes after a seek only while the data store reports FINISHED.
        if (dataStore.playbackState == Player.PlayerState.FINISHED) {
            resumeSubtitleHeadsUpPolling()
        }
    }

    override fun onStateChanged(state: Player.PlayerState) {
        when (state) {
            // Reaching FINISHED stops polling; every other state leaves it as is.
            Player.PlayerState.FINISHED -> stopSubtitleHeadsUpPolling()
            else -> {
                // NOP
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Marks the stop so the next onStart knows to resume polling.
        isStopped = true
        stopSubtitleHeadsUpPolling()
    }

    private fun stopSubtitleHeadsUpPolling() {
        subtitleHeadsUpPolling.stop()
    }

    private fun postHeadUpLayer(headsUpLayer: HeadsUpLayer) {
        // Always posts through postValue rather than assigning value, so this method may be called
        // off the main thread.
        _showHeadUpLayer.postValue(headsUpLayer)
    }

}
