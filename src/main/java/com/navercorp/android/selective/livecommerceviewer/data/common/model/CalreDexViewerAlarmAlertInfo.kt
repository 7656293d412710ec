/*
 * Gathers what an alarm alert shows: the alarm type, broadcaster nickname, profile image URL,
 * broadcaster end URL, a smart store flag and optional snack bar info. Three secondary
 * constructors fill these from a coupon config, a live info result or a JalvoVanResult. Each one
 * asks for the large square thumbnail through appendThumbnailType only when an image URL is
 * present, so a null URL stays null. None of them sets snackBarInfo, which stays null.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import app.calredex.jalvovan.JalvoVanResult
import com.navercorp.android.selective.livecommerceviewer.tools.extension.appendThumbnailType
import com.navercorp.android.selective.livecommerceviewer.tools.glide.ImageSize
import coupon.ViewerCouponConfigResult
import calredex.liveinfo.CalreDexViewerLiveInfoResult

data class CalreDexViewerAlarmAlertInfo(
    val alarmType: AlarmType,
    val nickname: String? = "",
    val profileUrl: String? = "",
    val broadcasterEndUrl: String? = "",
    val isSmartStore: Boolean = false,
    val snackBarInfo: CalreDexViewerSnackBarInfo? = null
) {
    /**
     * Always sets isSmartStore to true for alerts built from a coupon config.
     */
    constructor(
        alarmType: AlarmType,
        couponConfig: ViewerCouponConfigResult
    ) : this(
        alarmType = alarmType,
        nickname = couponConfig.nickname,
        profileUrl = couponConfig.profileUrl?.appendThumbnailType(ImageSize.LARGE_SQUARE),
        broadcasterEndUrl = couponConfig.broadcasterEndUrl,
        isSmartStore = true,
    )

    /**
     * The smart store flag is taken from isNonSelectiveService on the live info.
     */
    constructor(
        alarmType: AlarmType,
        liveInfoResult: CalreDexViewerLiveInfoResult
    ) : this(
        alarmType = alarmType,
        nickname = liveInfoResult.nickname,
        profileUrl = liveInfoResult.profileUrl?.appendThumbnailType(ImageSize.LARGE_SQUARE),
        broadcasterEndUrl = liveInfoResult.broadcasterEndUrl,
        isSmartStore = liveInfoResult.isNonSelectiveService(),
    )

    /**
     * A null smartStore on the result becomes false.
     */
    constructor(
        alarmType: AlarmType,
        jalvoVanResult: JalvoVanResult
    ) : this(
        alarmType = alarmType,
        nickname = jalvoVanResult.channelName,
        profileUrl = jalvoVanResult.channelImageUrl?.appendThumbnailType(ImageSize.LARGE_SQUARE),
        broadcasterEndUrl = jalvoVanResult.channelLinkUrl,
        isSmartStore = jalvoVanResult.smartStore ?: false,
    )
}
