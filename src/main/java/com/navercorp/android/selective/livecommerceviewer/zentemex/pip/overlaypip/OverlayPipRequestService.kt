/*
 * Stateless data layer for the overlay window that forwards each call to overlayPipApi on
 * CalreDexViewerApiHolder.Instance. Each lookup gets applyIoMainSingle, and requestDtInfo gets
 * applyIoMainCompletable. Because it holds nothing, any instance serves, and RequestServiceFactory
 * builds a new one each time. Callers receive the wrapped Single or Completable and must subscribe
 * to it before any request is made.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip

import viewer.api.CalreDexViewerApiHolder
import coupon.CalreDexExtraRequestParams

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyIoMainCompletable
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyIoMainSingle

/**
 * overlay pip 전용 data layer
 */
internal class OverlayPipRequestService {

    /**
     * HLS URL 및 방송 상태 정보 확인 요청
     */
    fun requestLivePlayback(liveId: Long) =
        CalreDexViewerApiHolder.Instance.overlayPipApi
            .requestLivePlayback(liveId)
            .applyIoMainSingle()

    fun requestGroupLiveInfo(lId: Long, liveGroupId: Long) =
        CalreDexViewerApiHolder.Instance.overlayPipApi
            .requestGroupLiveInfo(lId, liveGroupId)
            .applyIoMainSingle()

    /**
     * headsUp defaults to false. The viewer service id is not a parameter; it is read from
     * CalreDexViewerSdkConfigsManager each time this runs.
     */
    fun requestDtInfo(lId: Long, adid: Int, statUniqueId: String, status: String, headsUp: Boolean = false) =
        CalreDexViewerApiHolder.Instance.overlayPipApi
            .requestDt(lId, adid, statUniqueId, status, headsUp, CalreDexViewerSdkConfigsManager.getViewerServiceId())
            .applyIoMainCompletable()

    fun requestVideoHlsUrl(vid: String) =
        CalreDexViewerApiHolder.Instance.overlayPipApi.requestVideoHlsUrl(vid)
            .applyIoMainSingle()

    /**
     * tr may be null and is passed to the API as it is.
     */
    fun requestLiveInfo(lId: Long, tr: String?) =
        CalreDexViewerApiHolder.Instance.overlayPipApi.requestLiveInfo(lId, tr)
            .applyIoMainSingle()

    /**
     * The fields of CalreDexExtraRequestParams are spread into positional arguments in the order
     * the API method expects. If a field is added to or reordered in the params class, this call
     * needs the same change.
     */
    fun requestLiveExtras(lId: Long, requestParams: CalreDexExtraRequestParams) =
        CalreDexViewerApiHolder.Instance.overlayPipApi
            .requestLiveExtras(
                lId,
                requestParams.statUniqueId,
                requestParams.isCoupons,
                requestParams.isEventSupplyInfo,
                requestParams.isExtraAuthority,
                requestParams.isExtraCount,
                requestParams.isHasBridge,
                requestParams.isRecentNotice,
                requestParams.isRewardConfig,
                requestParams.isShareRebatePolicyEnabled,
                requestParams.isBenefits,
                requestParams.isLiveSubscribeInfo,
                requestParams.isReplyCommentCount,
                requestParams.viewerServiceId,
                requestParams.isPolling,
                requestParams.isExtraPollingInterval,
                requestParams.isCommentPollingInterval,
                requestParams.trCode
            )
            .applyIoMainSingle()
}
