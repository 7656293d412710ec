/*
 * Tracks how long a viewer watches a live broadcast and reports it to the reward and statistics
 * APIs. Polling events from the base view model drive the work. Reward-check ticks add one second
 * to a persisted watching time and may show a reward notice. Duration-time ticks send the current
 * polling interval to the server. Live-info updates refresh the stat unique id and interval, clear
 * the external-token retry trigger and request a page view. For external viewers, a failed
 * duration report is retried after an external-token request, through a stored OneShotAction.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import androidx.lifecycle.viewModelScope
import app.error2.ApiError
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.UserResult
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexViewerExternalTokenManager
import com.navercorp.android.selective.livecommerceviewer.tools.OneShotAction
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi
import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingMode
import com.navercorp.android.selective.livecommerceviewer.tools.preference.LiveRewardPreferences
import calredex.liveinfo.CalreDexViewerLiveInfoResult
import com.naver.zentemex.logger.Logger2
import viewer.ViewerDataSource
import viewer.ViewerDataStore
import kotlinx.coroutines.launch

class CalreDexViewerLiveWatchingRewardViewModel(
    private val viewerDataStore: ViewerDataStore,
) : CalreDexViewerLiveBaseViewModel() {
    companion object {
        internal val TAG: String = CalreDexViewerLiveWatchingRewardViewModel::class.java.simpleName
    }

    /**
     * Set by requestPageView. While it is non-null, later requestPageView calls send nothing, and
     * nothing in this class sets it back to null.
     */
    internal var statUniqueIdTrigger: OneShotAction<String>? = null
    /**
     * Built on the first failed duration report and reused by later failures. A successful report
     * or a live-info change resets it to null, so the next failure builds a fresh one.
     */
    private var externalTokenTrigger: OneShotAction<Unit>? = null
    /**
     * Watching time in milliseconds for the current playerPosition. It is reloaded from
     * preferences in onCurrentItemChanged and grows by 1000 on each reward-check tick.
     */
    private var watchingTime = 0L
    /**
     * Empty means the id is not known yet; duration reports and page views are skipped while it is
     * empty.
     */
    private var statUniqueId = ""
    /**
     * Defaults to 30000 ms until live info supplies a value. Each LIVE_DURATION_TIME tick sends it
     * as the durationTime.
     */
    private var pollingInterval = 30000L

    override val liveState: ViewerDataSource
        get() = dataStore

    private val dataStore: ViewerDataStore
        get() = viewerDataStore

    init {
        bindViewer()
    }

    /**
     * Does nothing for non-external viewers. On the first failure it stores an action that
     * requests an external token for this error and then runs retry, and fires it at once. While
     * that action stays stored, later failures fire it again, so it still uses the error and retry
     * captured the first time.
     */
    internal fun retryWithExternalToken(error: ApiError, retry: () -> Unit) {
        if (!CalreDexViewerSdkConfigsManager.isExternalViewer()) return

        externalTokenTrigger?.let {
            it.accept(Unit)
        } ?: run {
            updateExternalTokenTrigger(OneShotAction {
                CalreDexViewerExternalTokenManager.requestExternalTokenIfExternalTokenError(error) {
                    retry()
                }
            })
            externalTokenTrigger?.accept(Unit)
        }
    }

    /**
     * Called once per LIVE_REWARD_CHECK tick. For example, 90 ticks after a reload from 0 give
     * 90000. The value is saved per playerPosition before the reward check, so the reward policy
     * and the SDK callback both see the updated total.
     */
    private fun addWatchingTime() {
        watchingTime += 1000L
        LiveRewardPreferences.INSTANCE.setWatchingTime(playerPosition, watchingTime)
        showWatchingRewardNoticeIfNeeded()
        CalreDexViewerSdkConfigsManager.onLiveSolutionViewerWatchingTimeMillisecondsReceived(watchingTime)
    }

    /**
     * Needs a non-empty live status name and statUniqueId; otherwise it logs and skips. The Long
     * duration is narrowed with toInt, so 30000 stays 30000.
     */
    private fun requestDurationTime(collectDurationTime: Boolean, durationTime: Long) {
        val liveStatus = this.liveStatus?.name
        val currentStatUniqueId = statUniqueId
        if (liveStatus.isNullOrEmpty() || currentStatUniqueId.isEmpty()) {
            Logger2.warn(
                TAG,
                "${TAG} > requestDt 요청안함" +
                        " > liveId:${playerPosition}" +
                        "  status:${this.liveStatus}" +
                        "  statUniqueId:${currentStatUniqueId}" +
                        " > ${requestInfo.getViewerInfoString()}"
            )
            return
        }

        // A logged-out viewer is skipped without a log line.
        if (CalreDexViewerSdkConfigsManager.isNaverLoggedIn().not()) return

        Logger2.info(
            TAG,
            "${TAG} > 시청보상 API 요청" +
                    " - liveId=${playerPosition}" +
                    ", durationTime=${durationTime.toInt()}" +
                    ", collectDurationTime=${collectDurationTime}" +
                    ", writeCommentOnce=${LiveRewardPreferences.INSTANCE.isWriteCommentOnce(playerPosition)}" +
                    ", outdatedRewardDuration=${LiveRewardPreferences.INSTANCE.getOutdatedRewardDuration(playerPosition)}" +
                    ", watchingTimeMillisecond=${watchingTime}" +
                    ", statUniqueId=${currentStatUniqueId}" +
                    ", livestatus=${liveStatus}" +
                    ", 로그인여부=${CalreDexViewerSdkConfigsManager.isNaverLoggedIn()}" +
                    ", userId=${CalreDexViewerSdkConfigsManager.getUserResultId()}" +
                    ", loginCookies=****" +
                    ", CalreDexViewerSdkConfigsManager.isExternalViewer()=${CalreDexViewerSdkConfigsManager.isExternalViewer()}" +
                    ", requestDt() 폴링 호출됨"
        )

        // requestApi takes the call, a success handler and a failure handler, in that order.
        requestApi({
            agreementService.sendDt(
                playerPosition,
                durationTime.toInt(),
                currentStatUniqueId,
                liveStatus.orEmpty(),
                CalreDexViewerSdkConfigsManager.getViewerServiceId(),
                collectDurationTime
            )
        }, {
            Logger2.info(
                TAG,
                "API 응답(성공) : API = v1/broadcast/{id}/events/duration-time 데이터확인 - ${TAG} > requestDt() :" +
                        " \n(1) 요청데이터 : liveId:${playerPosition}" +
                        " > watchingTimeMillisecond=${watchingTime}" +
                        ", > durationTime=${durationTime.toInt()}" +
                        ", > status=${this.liveStatus?.name}" +
                        ", > collectDurationTime=${collectDurationTime}" +
                        ", > statUniqueId=${currentStatUniqueId}" +
                        ", > loginCookie=****" +
                        "   \n"
            )
            // Clearing the trigger here means the next failure captures its own error instead of
            // an older one.
            updateExternalTokenTrigger(null)
        }, { error ->
            Logger2.error(
                TAG,
                "API 응답(실패) : API = v1/broadcast/{id}/events/duration-time 데이터확인 - ${TAG} > requestDt() :" +
                        " \n(1) 요청데이터 : liveId:${playerPosition}" +
                        " > watchingTimeMillisecond=${watchingTime}" +
                        ", > durationTime=${durationTime.toInt()}" +
                        ", > status=${liveStatus}" +
                        ", > collectDurationTime=${collectDurationTime}" +
                        ", > 로그인여부=${CalreDexViewerSdkConfigsManager.isNaverLoggedIn()}" +
                        " > userId=${CalreDexViewerSdkConfigsManager.getUserResultId()}" +
                        " > statUniqueId=${currentStatUniqueId}" +
                        ", > loginCookie=****" +
                        "   \n" +
                        "(2) 응답에러 : errorCode=${error.errorCodeValue}, message=${error.messageValue}", error.throwableValue
            )

            // The retry calls this method again with the same flag and duration. That call
            // re-reads the status and statUniqueId and re-checks login.
            retryWithExternalToken(error) {
                requestDurationTime(collectDurationTime, durationTime)
            }
        })
    }

    /**
     * Skips when the broadcast is not live. The page view goes through statUniqueIdTrigger, so
     * only the call that creates the trigger sends anything.
     */
    private fun requestPageView() {
        if (isNotLive()) return

        if (statUniqueIdTrigger == null) {
            updateStatUniqueIdTrigger(OneShotAction {
                val liveStatus = this.liveStatus?.name
                // A playerPosition of 0 is treated as having no live id, and the request is
                // dropped like an empty status or id.
                if (playerPosition == 0L || liveStatus.isNullOrEmpty() || it.isEmpty()) {
                    Logger2.warn(
                        TAG,
                        "${TAG} > requestPv 요청안함" +
                                " > liveId:${playerPosition}" +
                                "  status:${liveStatus}" +
                                "  statUniqueId:${it}" +
                                " > ${requestInfo.getViewerInfoString()}"
                    )
                    return@OneShotAction
                }

                requestApi(
                    {
                        agreementService.sendPageView(
                            playerPosition,
                            requestInfo.from.orEmpty(),
                            requestInfo.isReplay,
                            requestInfo.srk.orEmpty(),
                            it,
                            liveStatus.orEmpty(),
                            CalreDexViewerSdkConfigsManager.getViewerServiceId(),
                            requestInfo.eventBroadcast ?: false
                        )
                    },
                    PvSuccessLogger(
                        this,
                        it
                    ),
                    PvFailureLogger(
                        this,
                        it
                    ))
            })
            // Fires with the statUniqueId known at this moment. If it is still empty, the action
            // only logs, yet the trigger stays set, so no later page view is sent.
            statUniqueIdTrigger?.accept(statUniqueId)
        }
    }

    /**
     * Looks up the duration-time policy that matches the current watchingTime. It acts only when
     * the policy has a durationTime and isWriteCommentOnce is true for this live. It then shows
     * the notice, records that duration as outdated, and reports at once with collectDurationTime
     * true and the full watchingTime as the duration.
     */
    private fun showWatchingRewardNoticeIfNeeded() {
        val currentDurationTimePolicy =
            liveInfo2?.rewardConfig?.findDurationTimePolicy(playerPosition, watchingTime)
        val shouldShow = LiveRewardPreferences.INSTANCE.isWriteCommentOnce(playerPosition)
        val durationTimeValue = currentDurationTimePolicy?.durationTime
        if (currentDurationTimePolicy != null && durationTimeValue != null && shouldShow) {
            // The label is used only in the log line below.
            val whatIsPip = if (isAuthRequired()) "PIP" else "풀뷰어"

            Logger2.info(
                TAG,
                " ${TAG} > showWatchingRewardNoticeIfNeed()$whatIsPip" +
                        ": 시청보상 됨, statUniqueId=${statUniqueId}" +
                        ", watchingTime=${watchingTime}" +
                        "로그인여부=${CalreDexViewerSdkConfigsManager.isNaverLoggedIn()}" +
                        ", userId=${CalreDexViewerSdkConfigsManager.getUserResultId()}" +
                        ", loginCookies=****"
            )
            dataStore.showRewardNotice(currentDurationTimePolicy.formatDurationMinutes())
            LiveRewardPreferences.INSTANCE.setOutdatedRewardDuration(playerPosition, durationTimeValue)
            requestDurationTime(true, watchingTime)
        }
    }

    private fun updateExternalTokenTrigger(trigger: OneShotAction<Unit>?) {
        externalTokenTrigger = trigger
    }

    private fun updateStatUniqueIdTrigger(trigger: OneShotAction<String>?) {
        statUniqueIdTrigger = trigger
    }

    /**
     * When shouldUpdateInfo is false, the previous id and interval are kept. Missing values fall
     * back to an empty id and 30000 ms.
     */
    override fun onLiveInfoChanged(
        value: CalreDexViewerLiveInfoResult,
        shouldUpdateInfo: Boolean
    ) {
        if (shouldUpdateInfo) {
            statUniqueId = value.statUniqueId ?: ""
            pollingInterval =
                value.dtPollingIntervalInMillis ?: 30000L
        }
        // The trigger is reset before the page-view request, so token retries start fresh after
        // each live-info change.
        updateExternalTokenTrigger(null)
        requestPageView()
    }

    /**
     * Runs in viewModelScope, and polling modes other than these two are ignored.
     */
    override fun onPollingType(pollingType: PollingMode) {
        viewModelScope.launch {
            when (pollingType) {
                PollingMode.LIVE_REWARD_CHECK -> addWatchingTime()
                PollingMode.LIVE_DURATION_TIME -> requestDurationTime(false, pollingInterval)
                else -> {}
            }
        }
    }

    /**
     * The passed value is ignored. Only watchingTime is reloaded, for whatever playerPosition is
     * current now.
     */
    override fun onCurrentItemChanged(value: UserResult) {
        watchingTime = LiveRewardPreferences.INSTANCE.getWatchingTime(playerPosition)
    }
}
