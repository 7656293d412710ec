/*
 * Runs the work that must finish before the viewer opens. On each online start it asks for the
 * init configuration (only on the process's first start) and then for users, and at the same time
 * it loads and tracks slCtx. Configuration success stores an adjusted configuration and leads to
 * the users request. Users success stores the user result and reports success. For external
 * viewers, a failed request is retried once through pendingAction before the code moves on. The
 * slCtx chain picks a saved value from local preferences or web cookies, may call
 * external-link-track, saves the result, and falls back to empty data on any error. Every
 * subscription is added to the caller's CompositeDisposable.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.startingpoint

import app.error2.ApiError
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerExternalLinkTrackResult as ExternalLinkTrack
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexViewerExternalTokenManager
import com.navercorp.android.selective.livecommerceviewer.tools.OneShotAction
import com.navercorp.android.selective.livecommerceviewer.tools.extension.addTo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyIoMainSingle
import com.navercorp.android.selective.livecommerceviewer.tools.networkcallback.NetworkCallbackHelper
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences
import com.navercorp.android.selective.livecommerceviewer.tools.retrofit.ApiErrorMapper
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import logger.Logger
import app.network.BeforeStartingRepository
import app.calredex.CalreDexCustomConfigResult
import app.calredex.CalreDexInitConfigurationResult
import java.util.concurrent.TimeUnit

/*
*   Shopping Live Viewer 진입전 처리.
* - 1. init config
* - 2. user result
* */
abstract class CalreDexViewerBeforeStarting(
    val viewerRequestInfo: CalreDexViewerRequestInfo,
    val disposable: CompositeDisposable,
    viewerBeforeStartingRepository: BeforeStartingRepository,
    val beforeStartingCallback: BeforeStartingCallback,
    tag: String = CalreDexViewerBeforeStarting::class.java.simpleName,
) : CalreDexViewerStartingPoint {

    val beforeStartingRepository: BeforeStartingRepository = viewerBeforeStartingRepository

    private val logTag: String = tag

    /**
     * config 호출은 최초 실행시에 한번만..
     */
    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance in the process. After
         * any instance has started online once, later instances skip the configuration request.
         * The flag is cleared as soon as the requests are issued, not when they succeed.
         */
        var firstRun: Boolean = true
    }

    /**
     * A non-null value means the single retry has already been used for the current request chain.
     * runOnceOrElse retries only while this is null. It is cleared on start, after a configuration
     * or users success (for external viewers only), and on release.
     */
    private var pendingAction: OneShotAction<Unit>? = null

    // -----------------------------------------------------------------------------------------------
    // StartingPoint public method
    // -----------------------------------------------------------------------------------------------

    override fun start() {
        // Clears the retry marker so each start gets a fresh retry budget for external viewers.
        resetPendingAction()

        // 네트워크 response에 따라 진입 여부 처리
        if (NetworkCallbackHelper.isDisconnected()) {
            // While offline no request is made and start finishes at once.
            beforeStartingCallback.onStartingFinished()
            return
        }

        // Only the first online start in the process fetches configuration. That request then
        // triggers the users request itself, and slCtx tracking runs alongside it.
        if (firstRun) {
            requestConfiguration2()
            loadSlCtxAndTrack()
            // Cleared regardless of the outcome. A failed configuration is therefore not fetched
            // again on a later start, only through the retry in its own error handler.
            firstRun = false
        } else {
            // Later starts skip the configuration request and go straight to users, with slCtx
            // tracking running alongside.
            requestUsers2()
            loadSlCtxAndTrack()
        }
    }

    /**
     * Drops only the retry marker. Running subscriptions stay in the shared disposable, which the
     * caller owns.
     */
    override fun release() {
        pendingAction = null
    }

    /** v5/configurations/init-config */
    private fun requestConfiguration2() {
        // API 호출 요청
        val subscription = beforeStartingRepository.requestConfiguration()
            .applyIoMainSingle()
            .subscribe({ response: CalreDexInitConfigurationResult ->
                // 성공
                Logger.debug(
                    logTag,
                    "API 응답(성공) : v5/configurations/init-config" +
                        " - $logTag > requestConfiguration() : " +
                        "\n(1) 요청데이터 : 없음 " +
                        "\n(2) 응답데이터 : response=$response"
                )

                // API 호출 후처리
                if (CalreDexViewerSdkConfigsManager.isExternalViewer() && !response.isNaverAuthAccountType()) {
                    // An external viewer without the Naver auth account type waits for the external token check
                    // before asking for users; every other case asks at once.
                    CalreDexViewerExternalTokenManager.checkExternalCreateTokenStatusIfSolution {
                        requestUsers2()
                    }
                } else {
                    requestUsers2()
                }
                // Non-external viewers get a default custom config when serviceConfig or
                // productConfig is missing. The adjusted response, not the raw one, is what gets
                // stored and passed to the callback.
                val updatedResponse: CalreDexInitConfigurationResult =
                    updatePortalDefaultCustomConfigIfNeeded2(response)
                CalreDexViewerSdkConfigsManager.setCalreDexInitConfigurationResult(viewerRequestInfo.viewerId, updatedResponse)
                CalreDexViewerSdkUiConfigsManager.setCustomConfigResult(updatedResponse.customConfig)
                beforeStartingCallback.onStatusResponse(updatedResponse)
                // For external viewers this clears the retry marker, so a later users failure can
                // still use its own one retry.
                resetPendingAction()
            }) { e ->
                // 에러
                val apiError: ApiError = ApiErrorMapper.map(e)
                Logger.error(
                    logTag,
                    "API 응답(실패) : v5/configurations/init-config" +
                        " - $logTag > requestConfiguration() : " +
                        "\n1) 요청데이터 : 없음 " +
                        "\n(2) 응답에러 : errorCode=${apiError.errorCodeValue}, message=${apiError.messageValue}",
                    e
                )
                // The error is reported on every failure, so an external viewer whose
                // configuration fails twice reports it twice.
                beforeStartingCallback.onBeforeStartingError(e)
                // Traced for an external viewer: the first failure finds pendingAction null,
                // stores a one-shot and repeats the configuration request. If the repeat fails,
                // pendingAction is non-null, so the marker is reset and users is requested with a
                // fresh retry. A non-external viewer goes straight to the users request on its
                // first failure.
                runOnceOrElse(
                    runOnce = {
                        requestConfiguration2()
                    },
                    orElse = {
                        resetPendingAction()
                        requestUsers2()
                    }
                )
            }
        // 구독 해지 설정
        subscription.addTo(disposable)
    }

    /** v1/users */
    private fun requestUsers2() {
        // API 호출 요청
        val subscription = beforeStartingRepository.requestUsers()
            .applyIoMainSingle()
            .subscribe({ response ->
                // 성공
                Logger.debug(
                    logTag,
                    "API 응답(성공) : v1/users" +
                        " - $logTag > requestUsers() : " +
                        "\n(1) 요청데이터 : 없음 " +
                        "\n(2) 응답데이터 : response=$response"
                )

                // API 호출 후처리
                resetPendingAction()
                // The user result is stored per viewerId before the callbacks run, so handlers can
                // read it from the configs manager.
                CalreDexViewerSdkConfigsManager.setUserResult(viewerRequestInfo.viewerId, response)
                beforeStartingCallback.onBeforeStartingResponse(response)
                beforeStartingCallback.onStartingSucceeded()
            }) { e ->
                // 에러
                val apiError: ApiError = ApiErrorMapper.map(e)
                Logger.error(
                    logTag,
                    "API 응답(실패) : v1/users" +
                        " - $logTag > requestUsers() : " +
                        "\n(1) 요청데이터 : 없음 " +
                        "\n(2) 응답에러 : errorCode=${apiError.errorCodeValue}, message=${apiError.messageValue}",
                    e
                )
                // For an external viewer with no retry used yet, this repeats the users request
                // once. Otherwise start is still reported as succeeded, so entry goes ahead
                // without a user result.
                runOnceOrElse(
                    runOnce = {
                        requestUsers2()
                    },
                    orElse = {
                        // 시작 정상 진행
                        beforeStartingCallback.onStartingSucceeded()
                    }
                )
            }
        // 구독 해지 설정
        subscription.addTo(disposable)
    }

    private fun resetPendingAction() {
        // For non-external viewers the marker is left as it is. runOnceOrElse never sets it for
        // them, so it only matters for external viewers.
        if (!CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            return
        }
        pendingAction = null
    }

    private fun runOnceOrElse(runOnce: (() -> Unit), orElse: (() -> Unit)) {
        if (CalreDexViewerSdkConfigsManager.isExternalViewer() && pendingAction == null) {
            // The stored action makes pendingAction non-null, which sends the next failure to
            // orElse until something resets it.
            OneShotAction<Unit>(UnitCallbackAdapter(runOnce)).also { pendingAction = it }.accept(Unit)
        } else {
            orElse.invoke()
        }
    }

    // -----------------------------------------------------------------------------------------------
    // v1/configurations/external-link-track
    // -----------------------------------------------------------------------------------------------

    /** SlCtx 정보 로드 및 트래킹 */
    private fun loadSlCtxAndTrack() {
        // Fire-and-forget: the result is only logged and is not reported to
        // beforeStartingCallback. Because loadSlCtx2 turns errors into init data, the error branch
        // here is reached only if that fallback itself fails.
        val url = viewerRequestInfo.url
        val fm = viewerRequestInfo.fm
        val sn = viewerRequestInfo.sn
        val ea = viewerRequestInfo.ea
        loadSlCtx2(fm, sn, ea).subscribe({
            Logger.debug(logTag, "$logTag > loadSlCtx 성공 > it:$it > fm:$fm, sn:$sn, ea:$ea > url:$url")
        }, {
            Logger.error(logTag, "$logTag > loadSlCtx 실패 > message:${it.message} > fm:$fm, sn:$sn, ea:$ea > url:$url", it)
        }).addTo(disposable)
    }

    protected fun loadSlCtx2(
        fm: String? = null,
        sn: String? = null,
        ea: String? = null,
    ): Single<ExternalLinkTrack> {
        // With no fm, sn or ea, the next step is chosen from where the saved slCtx came from. If
        // any one is given, external-link-track is always called, passing the saved slCtx, which
        // may be null.
        return if (fm == null && sn == null && ea == null) {
            createSavedSlCtxSource().flatMap { result ->
                selectTaskDependingOnSlCtxFrom2(result)
            }
        } else {
            createSavedSlCtxSource().flatMap { result ->
                requestExternalLinkTrack2(fm, sn, ea, result.second)
            }
        }
            .flatMap { response ->
                saveSlCtxPreference2(response)
            }
            .applyIoMainSingle()
            .onErrorResumeNext { error: Throwable ->
                // requestExternalLinkTrack() onError
                Logger.error(logTag, "$logTag > requestExternalLinkTrack onError, but continue.. > message : ${error.message}", error)
                // Any failure upstream, including the 1.5-second timeout, is replaced by the empty
                // init data, so tracking never fails start.
                createInitData()
            }
    }

    /** save SlCtx */
    private fun saveSlCtxPreference2(externalLinkTrack: ExternalLinkTrack): Single<ExternalLinkTrack> {
        // Stores the track only when its slCtx is non-blank. It emits the same object unchanged
        // either way.
        return Single.create { emitter: SingleEmitter<ExternalLinkTrack> ->
            if (!externalLinkTrack.slCtx.isNullOrBlank()) {
                Logger.debug(logTag, "$logTag > saveSlCtxPreference() ==> $externalLinkTrack")
                SlSessionPreferences.saveExternalLinkTrack(externalLinkTrack)
            }
            emitter.onSuccess(externalLinkTrack)
        }
    }

    /**
     * The pair's first element tells where the slCtx came from (PREFERENCE or WEB), and the second
     * is the slCtx itself, possibly null.
     */
    private fun createSavedSlCtxSource(): Single<Pair<ExtraCount, String?>> {
        return Single.create { emitter: SingleEmitter<Pair<ExtraCount, String?>> ->
            // 로컬에 저장된 slCtx가 없을 때만 웹 쿠키의 slCtx를 사용한다
            val portalWebSlCtx = CalreDexViewerSdkConfigsManager.getWebBrowserCookie("m.naver.com", "sl_ctx")
            val calredexWebSlCtx = CalreDexViewerSdkConfigsManager.getWebBrowserCookie("https://calredex.naver.com", "sl_ctx")
            val localSlCtx = SlSessionPreferences.userInfo?.slCtx ?: ""
            // Example: a local value "abc" while user info is pending gives PREFERENCE paired with
            // null. The local value still counts as present, so cookies are not read.
            val preferenceSlCtx = if (localSlCtx.isEmpty() || SlSessionPreferences.isUserInfoPending()) null else localSlCtx
            // Web cookies are read only when no local slCtx exists; the portal cookie wins over
            // the calredex cookie when both are present.
            if (localSlCtx.isEmpty()) {
                // Null or empty portal cookie: the calredex cookie is used, and it may itself be
                // null. That case is handled as blank downstream.
                if (portalWebSlCtx.isNullOrEmpty()) {
                    Logger.debug(
                        logTag,
                        "$logTag > getSavedSlCtx > loaded calredexWebSlCtx is " +
                            "$calredexWebSlCtx, 데이터확인"
                    )
                    emitter.onSuccess(ExtraCount.WEB to calredexWebSlCtx)
                } else {
                    Logger.debug(
                        logTag,
                        "$logTag > getSavedSlCtx > loaded portalWebSlCtx is " +
                            "$portalWebSlCtx, 데이터확인"
                    )
                    emitter.onSuccess(ExtraCount.WEB to portalWebSlCtx)
                }
            } else {
                Logger.debug(
                    logTag,
                    "$logTag > getSavedSlCtx > loaded localSlCtx is " +
                        "$localSlCtx, " +
                        "preferenceSlCtx : $preferenceSlCtx, 데이터확인"
                )
                // Emitted even when preferenceSlCtx is null, so PREFERENCE never falls back to web
                // cookies.
                emitter.onSuccess(ExtraCount.PREFERENCE to preferenceSlCtx)
            }
        }
    }

    /** v1/configurations/external-link-track */
    private fun requestExternalLinkTrack2(
        fm: String? = null,
        sn: String? = null,
        ea: String? = null,
        savedSlCtx: String? = null,
    ): Single<ExternalLinkTrack> {
        Logger.debug(
            logTag,
            "API 요청 : v1/configurations/external-link-track -" +
                " $logTag > requestExternalLinkTrack()"
        )

        // doOnSuccess and doOnError below only log. An error or timeout still flows on to
        // loadSlCtx2's onErrorResumeNext.
        return beforeStartingRepository.requestExternalLinkTrack(
            fm = fm,
            sn = sn,
            ea = ea,
            savedSlCtx = savedSlCtx
        )
            // 응답은 최대 1.5초까지만 기다린다
            .timeout(1500, TimeUnit.MILLISECONDS)
            .doOnSuccess { response: ExternalLinkTrack? ->
                // 성공
                Logger.debug(
                    logTag,
                    "API 응답(성공) : v1/configurations/external-link-track" +
                        " - $logTag > requestExternalLinkTrack() : " +
                        "\n(1) 요청데이터 : fm=$fm, sn=$sn, ea=$ea, savedSlCtx=$savedSlCtx " +
                        "\n(2) 응답데이터 : response=$response"
                )
            }
            .doOnError { e ->
                // 에러
                val apiError: ApiError = ApiErrorMapper.map(e)
                Logger.error(
                    logTag,
                    "API 응답(실패) : v1/configurations/external-link-track" +
                        " - $logTag > requestExternalLinkTrack() : " +
                        "\n(1) 요청데이터 : fm=$fm, sn=$sn, ea=$ea, savedSlCtx=$savedSlCtx " +
                        "\n(2) 응답에러 : errorCode=${apiError.errorCodeValue}, message=${apiError.messageValue}",
                    e
                )
            }
    }

    /** SlCtx 저장된 정보에 따라 처리 분기 */
    private fun selectTaskDependingOnSlCtxFrom2(result: Pair<ExtraCount, String?>): Single<ExternalLinkTrack> {
        val savedSlCtx = result.second
        val from = result.first
        Logger.debug(logTag, "$logTag > selectTaskDependingOnSlCtxFrom() > from : $from, savedSlCtx=${savedSlCtx}")
        // PREFERENCE: if a refresh is pending and the user info is also pending (expired), empty
        // init data is returned. In every other preference case the stored userInfo is emitted as
        // is. WEB: a blank cookie gives an empty track without any network call, and any other
        // value is sent to external-link-track with no fm, sn or ea.
        return when (from) {
            ExtraCount.PREFERENCE -> {
                val shoppingPref = SlSessionPreferences
                when {
                    shoppingPref.isUserInfoRefreshPending() -> {
                        when {
                            shoppingPref.isUserInfoPending() -> {
                                Logger.debug(logTag, "$logTag > selectTaskDependingOnSlCtxFrom() > slCtx is Expired > init SlCtx")
                                createInitData()
                            }

                            else -> {
                                Single.just(shoppingPref.userInfo)
                            }
                        }
                    }

                    else -> {
                        Logger.debug(logTag, "$logTag > selectTaskDependingOnSlCtxFrom() > slCtx is null")
                        Single.just(shoppingPref.userInfo)
                    }
                }
            }

            else -> when {
                savedSlCtx.isNullOrBlank() -> {
                    Logger.debug(logTag, "$logTag > selectTaskDependingOnSlCtxFrom() > savedSlCtx.isNullOrBlank()=true")
                    val externalLinkTrack = ExternalLinkTrack(null, null)
                    Single.just(externalLinkTrack)
                }

                else -> {
                    // Only the cookie slCtx is sent. An error here reaches the fallback in
                    // loadSlCtx2.
                    requestExternalLinkTrack2(savedSlCtx = savedSlCtx)
                }
            }
        }
    }

    /** init SlCtx */
    private fun createInitData(): Single<ExternalLinkTrack> {
        // Always emits a new track built from two nulls. No network call is made.
        return Single.create { emitter: SingleEmitter<ExternalLinkTrack> ->
            val externalLinkTrack = ExternalLinkTrack(null, null)
            saveSlCtxPreference2(externalLinkTrack)
            emitter.onSuccess(externalLinkTrack)
        }
    }

    /** 외부 뷰어가 아니고 custom config가 비어 있으면 기본 custom config로 채운다 */
    private fun updatePortalDefaultCustomConfigIfNeeded2(response: CalreDexInitConfigurationResult): CalreDexInitConfigurationResult {
        // External viewers keep the server's custom config untouched.
        if (CalreDexViewerSdkConfigsManager.isExternalViewer()) {
            return response
        }
        // Any exception while checking or copying returns the original response, so this step
        // cannot fail the configuration success path.
        return runCatching {
            when {
                // Both parts must be present to keep the server's config. Example: serviceConfig
                // present but productConfig null, so the whole customConfig is replaced by the
                // default and the server's serviceConfig is dropped.
                response.customConfig?.serviceConfig != null && response.customConfig?.productConfig != null -> {
                    response
                }

                else -> {
                    val updatedResponse = response.copy(customConfig = CalreDexCustomConfigResult.defaultConfig())
                    Logger.debug(
                        logTag,
                        "$logTag > updatePortalDefaultCustomConfigIfNeeded() 성공 >  response=$response" +
                            "\nupdatedResponse=$updatedResponse"
                    )
                    updatedResponse
                }
            }
        }.getOrElse {
            Logger.error(logTag, "$logTag > updatePortalDefaultCustomConfigIfNeeded() 실패 > message:${it.message}", it)
            response
        }
    }
}
