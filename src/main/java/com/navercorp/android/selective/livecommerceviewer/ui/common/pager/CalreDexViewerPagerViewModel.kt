/*
 * Runs vertical swipe paging between viewers. Each swipe goes to checkSwipe, which does one of
 * three things: it skips paging when swiping is blocked or disabled, it asks PagerRepository for a
 * page list (on first load, or at the first or last index when the last response has a paging key
 * that way), or it works from the cached pagerItems. A fetched list replaces pagerItems and sets
 * currentPageIndex to the count of earlier pages. makePagerItems then turns the items on either
 * side of that index into a PagerItemInfo pair. Observers get that pair through pagerPair after a
 * 300 ms delay, and a fetch first posts an empty pair.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.pager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.error2.ApiError

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.FlickingDirection
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerPageResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerPagerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerPagerResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.tools.ViewerFeature
import com.navercorp.android.selective.livecommerceviewer.tools.extension.requestApi

import repository.PagerRepository

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.naver.zentemex.logger.Logger2

/**
 * The constructor argument only seeds requestInfo, and every checkSwipe call replaces it with the
 * caller's current request info.
 */
class CalreDexViewerPagerViewModel(
    viewerRequestInfo: CalreDexViewerRequestInfo
) : ViewModel() {

    /**
     * The reason is used only in log output and to decide whether a failed request may be retried,
     * which applies to FIRST alone.
     */
    enum class PagerLoadReason {
        FIRST,      // 최초 로딩
        NEXT,       // 다음 페이지 로딩
        PREV        // 이전 페이지 로딩
    }

    /**
     * Created on first use, so a view model whose swipe stays bypassed never builds a repository.
     */
    private val repository: PagerRepository by lazy {
        PagerRepository()
    }

    /**
     * Stays null until the first successful response, so until then every non-bypassed checkSwipe
     * starts a FIRST request.
     */
    private var lastPagerResponse: CalreDexViewerPagerResult? = null
    private var requestInfo: CalreDexViewerRequestInfo = viewerRequestInfo

    private val viewerId
        get() = requestInfo.viewerId
    private val viewerType
        get() = requestInfo.viewerType

    /**
     * Index into pagerItems of the page on screen; findCurrentPageIndex moves it on each swipe and
     * responsePagerList resets it from each response.
     */
    private var currentPageIndex = 0
    private val pagerItems = mutableListOf<CalreDexViewerPageResult>()
    /**
     * False from the start of a request until it succeeds or fails, and true once checkSwipe takes
     * the bypass path.
     */
    var isPagerLoaded: Boolean = false
        private set
    /**
     * Latest list handed in by checkSwipe; it is passed to makePagerItemInfo for both neighbours
     * and dropped in onCleared.
     */
    private var currentPagerList: List<PagerItemInfo>? = null

    /**
     * First is the page before the current one and second the page after it; a null side means
     * there is no page in that direction.
     */
    private val _pagerPair: MutableLiveData<Pair<PagerItemInfo?, PagerItemInfo?>> = MutableLiveData()
    val pagerPair: LiveData<Pair<PagerItemInfo?, PagerItemInfo?>> = _pagerPair

    // 최초 로딩 실패 시 재시도는 한 번만 수행
    private var isFirstLoad: Boolean = true

    override fun onCleared() {
        currentPagerList = null
        super.onCleared()
    }

    /**
     * Example with 5 cached items at index 2: a DOWN swipe moves to 3, which is neither 0 nor 4,
     * so the pair is built locally. A second DOWN moves to 4, which is size - 1, so a NEXT request
     * is sent if the last response had a next paging key.
     */
    fun checkSwipe(currentPagerList: List<PagerItemInfo>, currentViewerRequestInfo: CalreDexViewerRequestInfo, flickingDirection: FlickingDirection) {
        setViewerRequestInfo(currentViewerRequestInfo)
        setCurrentPagerList(currentPagerList)

        Logger2.info(TAG, "$TAG > checkSwipe > viewerId:${viewerId} > viewerType:${viewerType} > direction:${flickingDirection}")

        /** 쇼핑라이브 뷰어정보 처리 **/
        //            - 최초 로딩 시 : 조건에 해당하면 무조건 스와이프 비활성으로 핸들링한다.
        //         - 최초 로딩 후 : 조건에 해당하면 단순히 최초 로딩 정보를 변경하지 않는다.
        val isBypassSwipe: Boolean = requestInfo.isSwipeBlocked()
                || requestInfo.isDisabledFeature(ViewerFeature.FEATURE_SWIPE)
                || !CalreDexViewerSdkUiConfigsManager.isSwipeEnable()
        // Marks the pager as loaded so callers waiting on isPagerLoaded can continue, while
        // pagerPair keeps whatever value it had.
        if (isBypassSwipe) {
            isPagerLoaded = true
            return
        }

        /** 리스트 처리 **/
        //         - 최초 로딩 시 : 결과에 의해서 목록을 가져온다.
        //         - 최초 로딩 후 : onSwipe 이벤트에 대해서 처리한다.(목록 가져오기 or 목록보여주기)
        val lastPagerResponse: CalreDexViewerPagerResult? = lastPagerResponse
        // The request info and list were stored above, so the first request already uses the
        // caller's latest state.
        if (lastPagerResponse == null) {
            requestPager(PagerLoadReason.FIRST, null)
            return
        }

        /** 페이징을 위한 준비 작업 처리 **/
        val currentPageIndex: Int = findCurrentPageIndex(flickingDirection)
        // Both keys come from the most recent response, which is replaced whenever a PREV or NEXT
        // page arrives.
        val prevKey: String? = lastPagerResponse.prevPager?.pagingKey
        val nextKey: String? = lastPagerResponse.nextPager?.pagingKey

        // 이전 목록이 존재하고 맨 처음페이지 스와이프인 경우(=페이지 인덱스가 0인 경우) 이전데이터 서버 호출
        val needGetPrevPagerList: Boolean = prevKey != null && (currentPageIndex == 0)
        // 다음 목록이 존재하고 맨 끝페이지 스와이프인 경우(=페이지 인덱스가 목록 개수보다 1작은 경우) 다음데이터 서버 호출
        val needGetNextPagerList: Boolean = nextKey != null && (currentPageIndex == pagerItems.size - 1)

        /** 리스트 요청 처리 시작 **/
        when {
            // 이전 페이지 데이터 요청
            needGetPrevPagerList -> {
                // PREV is checked first, so with a single cached item at index 0 and both keys
                // present, only the earlier pages are fetched.
                requestPager(PagerLoadReason.PREV, prevKey)
            }
            // 다음 페이지 데이터 요청
            needGetNextPagerList -> {
                requestPager(PagerLoadReason.NEXT, nextKey)
            }
            // 서버 데이터 요청 없이 로컬 데이터 활용
            else -> {
                makePagerItems(currentPageIndex)
            }
        }
    }

    // 이전상태와 현재상태 비교하여 현재페이지 인덱스 체크
    private fun findCurrentPageIndex(flickingDirection: FlickingDirection): Int {
        return when (flickingDirection) {
            // The prefix operators change the field and return the new value, so the local in
            // checkSwipe and the stored index stay equal.
            FlickingDirection.UP -> { --currentPageIndex }
            FlickingDirection.DOWN -> { ++currentPageIndex }
            else -> {
                // A direction other than UP or DOWN leaves the index where it was and only logs a
                // warning.
                Logger2.warn(TAG, "$TAG > findCurrentPageIndex error > viewerId:${viewerId} > direction:${flickingDirection}")
                currentPageIndex
            }
        }
    }

    private fun setViewerRequestInfo(currentViewerRequestInfo: CalreDexViewerRequestInfo) {
        requestInfo = currentViewerRequestInfo
    }

    private fun setCurrentPagerList(currentPagerList: List<PagerItemInfo>) {
        this.currentPagerList = currentPagerList
    }

    private fun makePagerItems(currentPageIndex: Int) {
        val currentPagerList = currentPagerList
        val requestInfo = requestInfo

        // 현재 위치 기준으로 이전/다음 스와이프 가능한 상태인지 판별
        val prevPagerItem: CalreDexViewerPageResult? = pagerItems.getOrNull(currentPageIndex - 1)
        val nextPagerItem: CalreDexViewerPageResult? = pagerItems.getOrNull(currentPageIndex + 1)
        val currentTimeMillis = System.currentTimeMillis()

        // 이전/다음 상태(스와이프 제스처 여부, ICON 출력 여부 를 위한 로컬 데이터 객체 만들기) (단, 해당 위치에 아이템이 있어야 만들어짐)
        val prevPairItem = if(prevPagerItem != null) prevPagerItem.makePagerItemInfo(currentPagerList, nextPagerItem?.pageId, currentTimeMillis + 100, requestInfo, prevPagerItem.vid) else null
        val nextPairItem = if(nextPagerItem != null) nextPagerItem.makePagerItemInfo(currentPagerList, prevPagerItem?.pageId, currentTimeMillis + 200, requestInfo, nextPagerItem.vid) else null

        Logger2.info(TAG, "$TAG > makePagerItems() > viewerId:$viewerId > currentPageIndex:$currentPageIndex > currentPagerList:$currentPagerList" +
                "prev:${prevPairItem?.requestId} > next:${nextPairItem?.requestId}")
        val updatedPagerPair = Pair(prevPairItem, nextPairItem)
        updatePagerPair(updatedPagerPair)
    }

    private fun updatePagerPair(nextValue: Pair<PagerItemInfo?, PagerItemInfo?>) {
        // Each call starts its own coroutine in viewModelScope, so a pending update is not
        // cancelled by a newer one, and all pending updates end when the view model is cleared.
        viewModelScope.launch {
            delay(UPDATE_DELAY_MILLIS)
            _pagerPair.value = nextValue
        }
    }

    /***** RequestApi Region  ******************************************************************************************************/
    private fun requestPager(
        reason: PagerLoadReason,
        pagingKey: String?
    ) {
        val requestInfo = requestInfo
        val reqPagerRequestInfo = CalreDexViewerPagerRequestInfo.makePagerRequestInfo(requestInfo)
        // Any field left null by makePagerRequestInfo falls back to the request info or the SDK UI
        // config defaults. The paging key given here always replaces the copied one.
        val requestResult = reqPagerRequestInfo.copy(
            id = reqPagerRequestInfo.viewerId ?: requestInfo.viewerId,
            referrerType = reqPagerRequestInfo.referrerType ?: CalreDexViewerPagerRequestInfo.getReferrerType(),
            videoType = reqPagerRequestInfo.videoType ?: CalreDexViewerPagerRequestInfo.getVideoType(requestInfo.isJalvoVan),
            sortType = reqPagerRequestInfo.sortType ?: CalreDexViewerSdkUiConfigsManager.getSwipeSortType(),
            pagerType = reqPagerRequestInfo.pagerType ?: CalreDexViewerSdkUiConfigsManager.getSwipePagerType(),
            pagingKey = pagingKey
        )

        // 결과처리
        val resultBlock: (CalreDexViewerPagerResult) -> Unit = { response ->
            isPagerLoaded = true

            responsePagerList(reason, response, requestResult)
        }

        // Every failure marks the pager as loaded and logs the request. Only a failed FIRST
        // request for which isServerCodeFive() holds is retried, and only while isFirstLoad is
        // still true.
        val errorBlock: (ApiError) -> Unit = { errorResponse ->
            isPagerLoaded = true

            val errorCode: Int? = errorResponse.errorCodeValue
            val errorMessage: String? = errorResponse.messageValue
            val errorThrowable: Throwable? = errorResponse.throwableValue

            // 로그 출력
            Logger2.error(TAG, "API 응답(실패) : v1/video-pager/{id} - $TAG > requestPager() : " +
                    "\n(1) 요청데이터 : viewerId:${viewerId} > reason:${reason} > pagerRequestInfo=${requestResult} " +
                    "\n(2) 응답에러 : errorCode=${errorCode}, message=${errorMessage}", errorThrowable)

            // 서버응답 실패 시 처리
            val needFirstLoadRetry: Boolean = (reason == PagerLoadReason.FIRST)
                    && errorResponse.isServerCodeFive() && isFirstLoad
            if (needFirstLoadRetry) {
                // isFirstLoad is cleared right after this call, so a later failed FIRST request is
                // not retried again.
                requestPager(PagerLoadReason.FIRST, null)
                isFirstLoad = false
            }
        }

        // The non-null assertions below rely on the fallbacks in the copy above, which fill
        // referrerType, videoType, sortType and pagerType. Before calling the repository, the
        // block posts an empty pair, so both neighbours are cleared while the list loads.
        val buildAlreadyCompletedRequest: suspend () -> CalreDexViewerPagerResult = {
            updatePagerPair(Pair(null, null))

            repository.requestPager(
                requestResult.viewerId!!,
                requestResult.channelId,
                requestResult.referrerType!!,
                requestResult.videoType!!,
                requestResult.externalServiceId,
                requestResult.sortType!!,
                requestResult.pagerType!!,
                pagingKey = pagingKey,
            )
        }

        // 실제 api 요청 로직
        isPagerLoaded = false
        // requestApi runs the suspend block and sends its result to resultBlock or its ApiError to
        // errorBlock.
        requestApi(
            buildAlreadyCompletedRequest,
            onNext = resultBlock,
            onError = errorBlock
        )
    }
    /***** RequestApi Region  ******************************************************************************************************/

    private fun responsePagerList(reason: PagerLoadReason, response: CalreDexViewerPagerResult, pagerRequestInfo: CalreDexViewerPagerRequestInfo) {
        // The whole cached list is replaced, not merged. currentPageIndex is set to the count of
        // earlier pages, so with 3 previous pages the current page sits at index 3.
        lastPagerResponse = response
        pagerItems.clear()
        pagerItems.addAll(response.getPagerList(requestInfo))
        currentPageIndex = response.getPrevPagerSize()

        // This runs after the list is filled and before makePagerItems, so the neighbour pair is
        // built from the rewritten items.
        makeExternalUrlPagerListIfSolution()

        var viewerIdListString = ""
        pagerItems.forEachIndexed { index, calreDexViewerPageResult ->
            if(index == currentPageIndex) viewerIdListString += "현재"
            viewerIdListString += "(${index})${calreDexViewerPageResult.getLiveType()},${calreDexViewerPageResult.recommend},${calreDexViewerPageResult.pageId} "
        }

        Logger2.info(TAG, "API 응답(성공) : v1/video-pager/{id} - $TAG > requestPager() : " +
                "\n(1) 요청데이터 : viewerId:${viewerId} > reason:${reason} > pagerRequestInfo:${pagerRequestInfo} " +
                "\n(2) 응답데이터 : viewerIdListString:${viewerIdListString} > response:${response}")

        makePagerItems(currentPageIndex)
    }

    /**
     * In external viewer mode, every cached item is swapped for a copy carrying the SDK's external
     * service id. Otherwise the list is left unchanged.
     */
    private fun makeExternalUrlPagerListIfSolution() {
        // 외부채널연계형 > ExternalServiceId 적용
        if (!CalreDexViewerSdkConfigsManager.isExternalViewer()) return

        val externalServiceId = CalreDexViewerSdkConfigsManager.getExternalServiceId()
        val changedPagerItems = pagerItems.mapIndexed { index, calreDexViewerPageResult ->
            calreDexViewerPageResult.withExternalServiceId(externalServiceId)
        }
        pagerItems.clear()
        pagerItems.addAll(changedPagerItems)

        var externalLinkUrlListString = ""
        pagerItems.forEachIndexed { index, calreDexViewerPageResult ->
            externalLinkUrlListString += "(${index})${calreDexViewerPageResult.linkUrl} "
        }

        Logger2.info(TAG, "$TAG > makeExternalUrlPagerListIfSolution, viewerId:$viewerId, externalServiceId:$externalServiceId, externalLinkUrlListString:$externalLinkUrlListString")
    }

    companion object {

        private val TAG: String = CalreDexViewerPagerViewModel::class.java.simpleName
        /**
         * Delay in milliseconds before each new pair is posted to pagerPair.
         */
        private const val UPDATE_DELAY_MILLIS = 300L
    }
}
