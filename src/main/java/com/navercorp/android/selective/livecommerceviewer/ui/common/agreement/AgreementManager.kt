/*
 * Checks login and policy agreement before a viewer action runs, and hands network requests and UI
 * to an AgreementViewModel host. checkAgreement either requests login, runs the action, opens an
 * agreement web view, or posts a LiveSolution dialog whose lambda sends an agreement update.
 * onAgreementAccepted, onNoneNaverAuthUpdateSuccess and the failure handlers take results back in.
 * Successes update the cached record in SlSessionPreferences. Failures log and, for external
 * viewers, go through retryAfterError, which shares the retryRequest field with the success and
 * confirm paths. Dialogs and messages reach the UI through the dialog and message LiveData, and
 * handleWebResult processes what the agreement web view returns.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.agreement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.AgreementRecord
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerAgreementResult as AgreementResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.ChatActionType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebDataResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.areAllPoliciesRejected
import com.navercorp.android.selective.livecommerceviewer.data.common.model.getOperatePolicyUrl
import com.navercorp.android.selective.livecommerceviewer.data.common.model.isExpired
import com.navercorp.android.selective.livecommerceviewer.data.common.model.isOperatePolicyAccepted
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexViewerExternalTokenManager
import com.navercorp.android.selective.livecommerceviewer.tools.OneShotAction
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNullOrFalse
import com.navercorp.android.selective.livecommerceviewer.tools.extension.toJsonElement
import com.navercorp.android.selective.livecommerceviewer.tools.preference.PreferenceKeys
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalViewType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewHeaderType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider.ModalWebViewProvider

import app.error2.ApiError
import logger.DebugLog
import urls.ViewerUrls
import model.LiveSolution

/**
 * 약관 동의 팝업 관리자
 *
 * 주요 역할:
 * - 약관 조회 요청: /v2/user/agreement/is-accepted
 * - 약관 동의 요청: /v2/user/agreement
 */
class AgreementManager(val viewModel: AgreementViewModel) {

    companion object {
        const val REQUEST_DELAY_MILLIS = 500L
    }

    /** 웹 결과가 동의 상태일 때 실행할 콜백 */
    var onAgreedCallback: (() -> Unit)? = null

    /**
     * Only clearPendingAgreement resets this, after a successful web result; it first passes the
     * value to viewModel.cancelAgreement.
     */
    var pendingAgreement: CalreDexViewerSnackBarInfo? = null
    /**
     * Set by retryAfterError so that a repeated error reuses the stored action. It is cleared by
     * onNoneNaverAuthUpdateSuccess, by onAgreementConfirmed and by clearRetryRequest, so the next
     * error builds a new action.
     */
    private var retryRequest: OneShotAction<Unit>? = null

    /**
     * The backing fields are written with setValue, so postDialog and showMessage must run on the
     * main thread.
     */
    private val _dialog = MutableLiveData<LiveSolution>()
    private val _message = MutableLiveData<String>()
    val dialog: LiveData<LiveSolution> get() = _dialog
    val message: LiveData<String> get() = _message

    /**
     * 약관 조회 요청
     *
     * API: /v2/user/agreement/is-accepted
     */
    fun requestAgreementIsAccepted(tag: String) {
        val isNaverLoggedIn = CalreDexViewerSdkConfigsManager.isNaverLoggedIn()
        val isAccessTokenExpired = CalreDexViewerExternalTokenManager.isAccessTokenExpired
        // The check is skipped only when both are missing: no isNaverLoggedIn and an expired
        // external token. Either one is enough to go on.
        if (!isNaverLoggedIn && isAccessTokenExpired) {
            DebugLog.Instance.logInfo(
                tag,
                "$tag > requestAgreementIsAccepted, \nisNaverLoggedIn=${isNaverLoggedIn} \nisAccessTokenExpired=$isAccessTokenExpired",
            )
            return
        }

        val agreementRecord = SlSessionPreferences.getViewerData()
        val isAgreementRecordExpired = agreementRecord.isExpired()
        // A stored record that isExpired() reports as still valid ends the call here, so the
        // server is queried only once the cached result has expired.
        if (!isAgreementRecordExpired) return

        viewModel.requestAgreementCheck(tag)
    }

    /**
     * 약관 업데이트 요청 - 네이버 인증이 아닌 경우
     *
     * API: /v2/user/agreement
     */
    private fun requestNoneNaverAuthTypeAgreementUpdate(
        tag: String,
        agreementTypes: Array<String>,
        onAgreed: (() -> Unit)?,
    ) {
        // Converted to a List only so the log prints the type names; an Array's toString prints
        // its reference.
        val agreementTypesName = agreementTypes.toList()
        val externalServiceId = CalreDexViewerSdkConfigsManager.getExternalServiceId()
        DebugLog.Instance.logInfo(
            tag,
            "API 요청 - requestNoneNaverAuthTypeAgreementUpdate - $tag > types=$agreementTypesName , externalServiceId=$externalServiceId",
        )
        viewModel.requestAgreementUpdate(tag, agreementTypes, onAgreed)
    }

    /**
     * 약관 동의 웹뷰 팝업 호출 - 네이버회원
     */
    private fun showAgreementWebView(
        agreementUrl: String,
        onAgreed: (() -> Unit)? = null,
    ) {
        // The modal follows the host's expanded state, and it has no header.
        val modalType = if (viewModel.isExpanded) ModalViewType.ExpandedViewType else ModalViewType.FixedHalfViewType
        val headerType: ModalWebViewHeaderType = ModalWebViewHeaderType.EmptyHeaderType()
        viewModel.showWebView(ModalWebViewRequestInfo(modalType, headerType, agreementUrl, onAgreed))
    }

    /**
     * 방송별 약관동의 및 동의 업데이트 - 외부회원/AdNetwork
     */
    private fun requestAgreementDialog(
        tag: String,
        policyUrl: String,
        onAgreed: (() -> Unit)? = null,
    ) {
        // The update request lives inside the dialog's lambda, so it is sent only when the
        // dialog's consumer invokes it. The policy type is ADNETWORK_OPERATE_POLICY when
        // isExternalServiceTypeAdNetwork() is true and LIVESOLUTION_OPERATE_POLICY otherwise.
        val agreementDialog = LiveSolution(policyUrl) {
            val agreementTypes = if (CalreDexViewerSdkConfigsManager.isExternalServiceTypeAdNetwork()) {
                arrayOf("ADNETWORK_OPERATE_POLICY")
            } else {
                arrayOf("LIVESOLUTION_OPERATE_POLICY")
            }
            requestNoneNaverAuthTypeAgreementUpdate(tag, agreementTypes, onAgreed)
        }
        postDialog(agreementDialog)
    }

    private fun clearPendingAgreement() {
        pendingAgreement?.let(viewModel::cancelAgreement)
        pendingAgreement = null
    }

    /**
     * onAgreed defaults to linkedAction, so once agreement succeeds the same action runs. tag
     * comes after a defaulted parameter, so callers that omit onAgreed must pass tag by name.
     */
    fun checkAgreement(
        startType: ChatActionType,
        linkedAction: () -> Unit,
        onAgreed: (() -> Unit)? = linkedAction,
        tag: String,
    ) {
        // liveId is used only to build the agreement URL for the web view and the log.
        val viewerAccountName = viewModel.requestInfo.liveId
        // 현재 방송에 대한 로그인 필요여부 판단
        val needToLogin =
            if (startType == ChatActionType.CHAT) {
                CalreDexViewerSdkUiConfigsManager.isChatWriteNeedToLogin
            } else {
                true
            }
        DebugLog.Instance.logInfo(
            tag,
            "$tag > checkAgreement() : " +
                "\nneedToLogin=$needToLogin" +
                ", \nCalreDexViewerPreferenceKey.getViewerAgreementKey()=${PreferenceKeys.viewerAgreementKey}" +
                ", \nCalreDexViewerPreferenceManager.getPolicyUserAgreement()=${SlSessionPreferences.getViewerData()?.toJsonElement()}" +
                ", \nCalreDexViewerPreferenceManager.getPolicyUserAgreement()?.isShowDialog()=${SlSessionPreferences.getViewerData()?.areAllPoliciesRejected()}" +
                ", \nCalreDexViewerPreferenceManager.getPolicyUserAgreement()?.CalreDexViewerUrl.getAgreementUrl(liveId)()=${ViewerUrls.getAgreementUrl(viewerAccountName?.toString())}" +
                ", \nCalreDexViewerPreferenceManager.getPolicyUserAgreement()?.getExternalPolicyLinkUrl()=${SlSessionPreferences.getViewerData()?.getOperatePolicyUrl()}" +
                ", \nCalreDexViewerPreferenceManager.getPolicyUserAgreement()?.isExternalUserAgreementAccepted()=${SlSessionPreferences.getViewerData()?.isOperatePolicyAccepted()}",
        )

        // If the account type is neither Naver-auth nor external, this gate does nothing and the
        // flow goes straight to the agreement check. Example: a signed-out user with startType
        // SHARE gets linkedAction run directly, while any other type calls requestLogin. Both
        // cases return before any agreement check.
        if (needToLogin) {
            if (CalreDexViewerSdkConfigsManager.isNaverAuthAccountType()) {
                // 네이버 회원
                if (CalreDexViewerSdkConfigsManager.isNaverLoggedIn().not()) {
                    when (startType) {
                        ChatActionType.SHARE -> linkedAction.invoke()
                        else -> {
                            viewModel.requestLogin()
                        }
                    }
                    return
                }
            } else if (CalreDexViewerSdkConfigsManager.isExternalAuthAccountType()) {
                // 외부 회원
                if (CalreDexViewerSdkConfigsManager.isExternalLoggedIn().not()) {
                    when (startType) {
                        ChatActionType.SHARE -> linkedAction.invoke()
                        else -> {
                            viewModel.requestLogin()
                        }
                    }
                    return
                }
            }
        }

        // For Naver-auth accounts, the action runs only when a record exists and
        // areAllPoliciesRejected() is false. Trace: getViewerData() returns null, so ?.not() gives
        // null and == true is false, which opens the agreement web view.
        if (CalreDexViewerSdkConfigsManager.isNaverAuthAccountType()) {
            // 네이버 회원
            if (SlSessionPreferences.getViewerData()?.areAllPoliciesRejected()?.not() == true) {
                linkedAction.invoke()
            } else {
                showAgreementWebView(ViewerUrls.getAgreementUrl(viewerAccountName?.toString()), onAgreed)
            }
        } else {
            // 외부회원, AdNetwork
            if (SlSessionPreferences.getViewerData()?.isOperatePolicyAccepted() == true) {
                linkedAction.invoke()
            } else {
                requestAgreementDialog(
                    tag,
                    SlSessionPreferences.getViewerData()?.getOperatePolicyUrl() ?: "",
                    onAgreed,
                )
            }
        }
    }

    /**
     * Has an effect only for external viewers. onRetrySuccessAction is passed to
     * requestExternalTokenIfExternalTokenError as the callback to run after the token request.
     */
    fun retryAfterError(
        error: ApiError,
        onRetrySuccessAction: () -> Unit,
    ) {
        if (!CalreDexViewerSdkConfigsManager.isExternalViewer()) return

        // When an action is already stored, it is accepted again instead of a new request being
        // built. When none is stored, a new OneShotAction wrapping the token request is created,
        // saved in retryRequest, then accepted.
        retryRequest?.accept(Unit)
            ?: OneShotAction<Unit> { // send external token and reserve retrial
                CalreDexViewerExternalTokenManager.requestExternalTokenIfExternalTokenError(error) {
                    onRetrySuccessAction.invoke()
                }
            }.also {
                retryRequest = it
            }.accept(Unit)
    }

    /**
     * 약관 요청 조회 실패 처리
     *
     * @param tag 로깅을 위한 태그
     * @param error API 에러 정보
     */
    fun onIsAcceptedFailed(
        tag: String,
        error: ApiError,
    ) {
        DebugLog.Instance.logError(
            tag,
            "API 응답(실패) : v2/user/agreement/is-accepted" +
                " - $tag > requestAgreementIsAccepted()" +
                " > (1) 요청데이터 : 없음 \n(2) 응답에러 : errorCode=${error.errorCodeValue}, message=${error.messageValue}",
            error.throwableValue,
        )
        // The retry goes back through requestAgreementIsAccepted, so the login and expiry checks
        // run again first.
        retryAfterError(error) { requestAgreementIsAccepted(tag) }
    }

    /**
     * 비네이버 회원 약관 업데이트 실패 처리
     *
     * @param tag 로깅을 위한 태그
     * @param types 약관 타입 배열
     * @param onComplete 성공 시 실행할 콜백
     * @param error API 에러 정보
     */
    fun onNoneNaverAuthUpdateFailed(
        tag: String,
        types: Array<String>,
        onComplete: (() -> Unit)?,
        error: ApiError,
    ) {
        DebugLog.Instance.logError(
            tag,
            "API 응답(실패) : v2/user/agreement -${tag} > requestNoneNaverAuthTypeAgreementUpdate()" +
                " > \n(1) 요청데이터 : types = $types > ${viewModel.requestInfo.requestKey}" +
                " \n(2) 응답에러 : errorCode=${error.errorCodeValue}, message=${error.messageValue}",
            error.throwableValue,
        )
        // The host is told the agreement failed, through an error snackbar info, before any retry
        // is scheduled.
        viewModel.cancelAgreement(CalreDexViewerSnackBarInfo.createErrorInfo())
        retryAfterError(error) { viewModel.requestAgreementUpdate(tag, types, onComplete) }
    }

    /**
     * 약관 요청 조회 성공 처리
     *
     * @param tag 로깅을 위한 태그
     * @param response 약관 동의 결과 리스트
     */
    internal fun onAgreementAccepted(
        tag: String,
        response: List<AgreementResult>,
    ) {
        DebugLog.Instance.logInfo(
            tag,
            "API 응답(성공) : v2/user/agreement/is-accepted" +
                "  - $tag > requestAgreementIsAccepted()" +
                " > (1) 요청데이터 : 없음 \n(2) 응답데이터 : response=$response",
        )

        // Saves the response stamped with the current time. This is the record that
        // requestAgreementIsAccepted later tests with isExpired() and that checkAgreement reads.
        SlSessionPreferences.saveViewerData(
            AgreementRecord(response, System.currentTimeMillis()),
        )
    }

    /**
     * 비네이버 회원 약관 업데이트 성공 처리
     *
     * @param tag 로깅을 위한 태그
     * @param types 약관 타입 배열
     * @param onComplete 성공 시 실행할 콜백
     */
    fun onNoneNaverAuthUpdateSuccess(
        tag: String,
        types: Array<String>,
        onComplete: (() -> Unit)?,
    ) {
        DebugLog.Instance.logInfo(
            tag,
            "API 응답(성공) : v2/user/agreement" +
                " - $tag > requestNoneNaverAuthTypeAgreementUpdate()" +
                " > \n(1) 요청데이터 : types = $types > ${viewModel.requestInfo.requestKey}",
        )
        // The accepted types are marked locally, then the caller's callback runs. Last, the retry
        // action is dropped so a later error starts fresh.
        SlSessionPreferences.markItemsByType(types)
        onComplete?.invoke()
        clearRetryRequest()
    }

    /**
     * 약관 동의 확인 진행
     *
     * @param tag 로깅을 위한 태그
     */
    fun onAgreementConfirmed(tag: String) {
        // The stale retry action is cleared before querying again, so a failure of this new query
        // builds its own retry.
        clearRetryRequest()
        requestAgreementIsAccepted(tag)
    }

    /**
     * 재시도 요청 정리
     */
    fun clearRetryRequest() {
        retryRequest = null
    }

    /**
     * 웹 결과 처리 - 네이버회원
     *
     * @param webDataResult 약관 동의 결과가 담긴 웹 데이터 결과
     * @param webViewProvider 웹뷰 제공자
     * @param onComplete 성공 시 실행할 콜백
     */
    internal fun handleWebResult(
        webDataResult: CalreDexViewerWebDataResult,
        webViewProvider: ModalWebViewProvider,
        onComplete: (() -> Unit)?,
    ) {
        // With no agreement payload, nothing happens and the web view is not closed.
        // onAgreedCallback runs whenever isAgreed() is true, before the error check, so it can run
        // even when an error follows. An error shows its message and closes the view. A null or
        // false isAgreement only closes the view. Only the remaining case marks all items, runs
        // onComplete, closes the view and clears the pending agreement.
        val agreement = webDataResult.agreement ?: return

        if (agreement.isAgreed()) {
            onAgreedCallback?.invoke()
        }
        if (agreement.error != null) {
            showMessage(agreement.errorMessage)
            webViewProvider.close()
            return
        }
        if (agreement.isAgreement.isNullOrFalse()) {
            webViewProvider.close()
            return
        }

        SlSessionPreferences.markAllItemsSelected()
        onComplete?.invoke()
        webViewProvider.close()
        clearPendingAgreement()
    }

    /**
     * 다이얼로그 표시
     *
     * @param dialogInfo 다이얼로그 데이터
     */
    private fun postDialog(dialogInfo: LiveSolution) {
        // setValue replaces the previous dialog, so observers see only the latest one.
        _dialog.value = dialogInfo
    }

    /**
     * 메시지 표시
     *
     * @param text 표시할 메시지 텍스트
     */
    fun showMessage(text: String?) {
        // A null text leaves the current message unchanged.
        text?.let { _message.value = it }
    }

    /**
     * 이 AgreementManager를 지원하는 ViewModel이 구현해야 하는 인터페이스
     */
    interface AgreementViewModel {
        /**
         * 로그인 요청
         */
        fun requestLogin()

        /**
         * 약관 조회 요청
         *
         * @param tag 로깅을 위한 태그
         */
        fun requestAgreementCheck(tag: String)

        /**
         * 약관 업데이트 요청
         *
         * @param tag 로깅을 위한 태그
         * @param types 약관 타입 배열
         * @param onUpdated 성공 시 실행할 콜백
         */
        fun requestAgreementUpdate(
            tag: String,
            types: Array<String>,
            onUpdated: (() -> Unit)?,
        )

        /**
         * 확장 뷰 여부
         */
        val isExpanded: Boolean

        /**
         * 방송 요청 정보
         */
        val requestInfo: CalreDexViewerRequestInfo

        /**
         * 약관 거부 처리
         *
         * @param pending 거부할 약관 정보
         */
        fun cancelAgreement(pending: CalreDexViewerSnackBarInfo)

        /**
         * 웹 뷰 표시
         *
         * @param requestInfo 모달 웹 뷰 요청 정보
         */
        fun showWebView(requestInfo: ModalWebViewRequestInfo)
    }
}
