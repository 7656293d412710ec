package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionDataResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionsResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexSessionIoPromotionWinnerDataResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.zentemex.PlayerSnapshotStore
import com.navercorp.android.selective.livecommerceviewer.zentemex.isEndedState
import com.navercorp.android.selective.livecommerceviewer.tools.extension.orFalse
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi
import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingListener
import com.navercorp.android.selective.livecommerceviewer.tools.socket.LiveSocketCallback
import com.navercorp.android.selective.livecommerceviewer.ui.common.agreement.AgreementManager
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.CalreDexViewerBaseViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo

import coupon.CalreDexExtraResult

import viewer.LiveEventState
import viewer.ViewerDataSource

import calredex.liveinfo.CalreDexViewerLiveInfoResult

import repository.CalreDexViewerRemoteRepository

abstract class CalreDexViewerLiveBaseViewModel :
    CalreDexViewerBaseViewModel(),
    LiveEventState,
    LiveSocketCallback,
    PollingListener {

    /**
     * 약관 동의 처리를 위한 AgreementManager 생성
     */
    private fun initAgreementHelper(): AgreementManager {
        // The anonymous AgreementViewModel delegates every callback back to this view model, so
        // AgreementManager never holds state of its own for login, web views or API calls.
        return AgreementManager(object : AgreementManager.AgreementViewModel {

            override val requestInfo: CalreDexViewerRequestInfo
                get() = this@CalreDexViewerLiveBaseViewModel.requestInfo

            // isExpanded answers with isMuted(); callers of the interface get the mute state here.
            override val isExpanded: Boolean
                get() = isMuted()

            // requestLogin only calls needsLogin() (which asks for a missing login) and discards
            // the result.
            override fun requestLogin() {
                needsLogin()
            }

            override fun showWebView(modalWebViewRequestInfo: ModalWebViewRequestInfo) {
                this@CalreDexViewerLiveBaseViewModel.showModalWebView(modalWebViewRequestInfo)
            }

            override fun cancelAgreement(purchaseResultError: CalreDexViewerSnackBarInfo) {
                // A cancelled agreement is surfaced as a player event carrying the snack bar info.
                onPlayerEvent(purchaseResultError)
            }

            override fun requestAgreementUpdate(
                tag: String,
                agreementList: Array<String>,
                callback: (() -> Unit)?
            ) {
                // Results are routed to agreementHelper, the lazy instance built by this function;
                // the same tag, list and callback are passed back so the helper can match the
                // reply to its request.
                this@CalreDexViewerLiveBaseViewModel.requestApi(
                    action = { agreementService.updateNoneNaverAuthAgreement(agreementList) },
                    onNext = {
                        this@CalreDexViewerLiveBaseViewModel.agreementHelper.onNoneNaverAuthUpdateSuccess(
                            tag,
                            agreementList,
                            callback
                        )
                    },
                    onError = {
                        this@CalreDexViewerLiveBaseViewModel.agreementHelper.onNoneNaverAuthUpdateFailed(
                            tag,
                            agreementList,
                            callback,
                            it
                        )
                    }
                )
            }

            // Success and failure both report through the tag, letting the helper tell apart
            // concurrent acceptance checks.
            override fun requestAgreementCheck(tag: String) {
                this@CalreDexViewerLiveBaseViewModel.requestApi(
                    action = { agreementService.getAgreementAccepted() },
                    onNext = { this@CalreDexViewerLiveBaseViewModel.agreementHelper.onAgreementAccepted(tag, it) },
                    onError = { this@CalreDexViewerLiveBaseViewModel.agreementHelper.onIsAcceptedFailed(tag, it) }
                )
            }
        })
    }

    /**
     * Every LiveData and status below is read through this source on each access, so subclasses
     * must supply it before any getter runs.
     */
    protected abstract val liveState: ViewerDataSource

    override val viewerModel: ViewerDataSource
        get() = liveState

    /**
     * 뷰어 요청 정보
     */
    @get:JvmName("requestInfoValue")
    val requestInfo: CalreDexViewerRequestInfo
        get() = getRequestInfo()

    /**
     * 라이브 id (라이브가 아닌 요청이면 0)
     */
    val liveId: Long
        get() = requestInfo.broadcastId

    /**
     * 로딩 라이브 데이터
     */
    private val loadingMutable = MutableLiveData<Boolean>()
    /**
     * 로딩 라이브 데이터
     */
    val loadingLiveData: LiveData<Boolean> = loadingMutable

    /**
     * 방송 종료 상태인지 여부
     */
    fun isLiveFinished(): Boolean = liveStatus?.isBlind == true

    /**
     * 약관 동의가 필요한 상태인지 여부
     *
     * - ONAIR 상태이고 뷰어가 비활성 상태가 아닐 때
     * - 해당 라이브의 스냅샷이 있고 상태가 BLIND 가 아닐 때
     */
    fun isAgreementRequired(): Boolean {
        // Reads liveState.streamInfo, not liveStatus (alarmData), so this check can differ from
        // isLiveFinished for the same moment.
        val liveStatus = liveState.streamInfo

        // ONAIR alone is not enough; an inactive viewer skips the agreement through this path.
        val isAgreementOnAir = liveStatus == BroadcastStatus.ONAIR && !isViewerInactive()
        // A saved player snapshot for this position also requires agreement, even when not ONAIR,
        // as long as a status exists and is not blind; a null status never qualifies through this
        // path.
        val isAgreementSnapshot = PlayerSnapshotStore.hasSavedPosition(playerPosition.toString())
            && (liveStatus != null && !liveStatus.isBlind)

        return isAgreementOnAir || isAgreementSnapshot
    }

    /**
     * alarmDetail 의 현재 값
     */
    val liveInfo2
        get() = alarmDetail.value

    /**
     * 라이브 id: every caller sends or logs it as the live id
     */
    val playerPosition: Long
        get() = liveId

    /**
     * liveState.liveInfoResult 데이터
     */
    val playerStatusLiveData: LiveData<CalreDexViewerLiveInfoResult>
        get() = liveState.liveInfoResult

    /**
     * playerStatusLiveData 의 현재 값
     */
    val playerStatus2
        get() = playerStatusLiveData.value

    /**
     * Current value of alarmData; null until the source has emitted, which makes isLiveFinished
     * false.
     */
    val liveStatus
        get() = alarmData.value

    /**
     * 위 liveStatus 와 다르게 liveState.streamInfo 로부터 데이터를 가져옴
     */
    val currentStatus
        get() = liveState.streamInfo

    /**
     * liveState.userInfo 데이터
     */
    val roomLiveData: LiveData<CalreDexPromotionsResult>
        get() = liveState.userInfo

    /**
     * 약관 API 요청을 위한 저장소
     */
    internal val agreementService by lazy { CalreDexViewerRemoteRepository() }

    /**
     * 약관 처리를 위한 Helper
     */
    val agreementHelper by lazy { initAgreementHelper() }

    /**
     * Backs liveInfo2; the getter re-reads liveState each time instead of caching.
     */
    val alarmDetail: LiveData<CalreDexExtraResult?>
        get() = liveState.chatState

    val connectionLiveData
        get() = liveState.isConnected

    val playingLiveData
        get() = liveState.isPlaying

    /**
     * 요청 데이터
     */
    val requestLiveData
        get() = liveState.productList

    /**
     * 정보 변경 데이터
     */
    val updateLiveData
        get() = liveState.productDetailLiveData

    /**
     * 알람(방송상태값) 데이터
     */
    val alarmData
        get() = liveState.streamStatus

    /**
     * Both isAgreementChecked and isAgreementAccepted read this value, so they always agree.
     */
    val alarmPending
        get() = liveState.alarmPending

    val alarmReady
        get() = liveState.alarmReady

    /**
     * 뷰어 활성 상태: CalreDexViewModel.setAudioEnabled stores it here and tells the tabs through
     * onViewerActiveChanged.
     */
    val isViewerActive: LiveData<Boolean>
        get() = liveState.isViewerActive

    fun isViewerInactive(): Boolean = isViewerActive.value != true

    /**
     * UI(오버레이) 노출 상태
     */
    val isUiVisible: LiveData<Boolean>
        get() = liveState.isVisible

    /**
     * 요청 데이터가 있는지 여부
     */
    fun hasPendingRequest() = requestLiveData.value != null

    /**
     * 정보 변경 데이터가 있는지 여부
     */
    fun hasPendingUpdate() = updateLiveData.value != null

    /**
     * Only an explicit true counts as connected; null is treated as disconnected.
     */
    fun isConnected(): Boolean {
        return liveState.isConnected.value == true
    }

    /**
     * 플레이어 상태가 끝난 상태인지 여부
     */
    val isPlayerActive: Boolean get() = playerStatus.value?.isEndedState == true

    /**
     * 현재 상태가 약관 확인되었는지 여부
     */
    val isAgreementChecked
        get() = alarmPending.value == true

    /**
     * 현재 상태가 약관 동의되었는지 여부
     */
    val isAgreementAccepted
        get() = alarmPending.value == true

    /**
     * Forwards the flag to loadingMutable; observers of loadingLiveData see each call.
     */
    fun setLoading(isLoading: Boolean) {
        loadingMutable.value = isLoading
    }

    // The live session's like count, promotion and promotion winner go to the view models' socket handlers.
    override fun onLikeCountChanged(likeCount: Long) = onUpdateSocketLikeCount(likeCount)

    override fun onProductChanged(productInfo: CalreDexPromotionDataResult?) = onUpdateSocketPromotion(productInfo)

    override fun onPromotionResult(promotionResult: CalreDexSessionIoPromotionWinnerDataResult) = onUpdateSocketPromotionWinner(promotionResult)

}
