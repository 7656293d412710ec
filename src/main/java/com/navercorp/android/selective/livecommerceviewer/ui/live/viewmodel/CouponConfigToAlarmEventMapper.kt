package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerAlarmAlertInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.AlarmType
import coupon.ViewerCouponConfigResult

import androidx.arch.core.util.Function

/**
 * 쿠폰 설정([ViewerCouponConfigResult])을 쿠폰 모달에서 발생한 알람 이벤트로 변환합니다.
 */
internal class CouponConfigToAlarmEventMapper : Function<ViewerCouponConfigResult, CalreDexViewerAlarmAlertInfo> {
    /**
     * [config]를 [CalreDexViewerAlarmAlertInfo]로 변환합니다.
     *
     * @param config 쿠폰 설정입니다.
     * @return 알람 이벤트 객체입니다.
     */
    override fun apply(config: ViewerCouponConfigResult): CalreDexViewerAlarmAlertInfo {
        // Every config maps to the same ALARM_ON_FROM_COUPON_MODAL type; the config itself is
        // carried unchanged as the payload.
        return CalreDexViewerAlarmAlertInfo(AlarmType.ALARM_ON_FROM_COUPON_MODAL, config)
    }
}
