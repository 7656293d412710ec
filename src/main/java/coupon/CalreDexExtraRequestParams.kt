package coupon

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager

/**
 * Each content flag is off by default, so a caller asks only for the parts it turns on. Polling
 * and both interval flags default to on.
 */
data class CalreDexExtraRequestParams(
    val type: ExtraRequestType = ExtraRequestType.DEFAULT,
    val statUniqueId: String = "",
    val coupons: Boolean = false,
    val eventSupplyInfo: Boolean = false,
    val extraAuthority: Boolean = false,
    val extraCount: Boolean = false,
    val hasBridge: Boolean = false,
    val recentNotice: Boolean = false,
    val rewardConfig: Boolean = false,
    val shareRebatePolicy: Boolean = false,
    val benefits: Boolean = false,
    val liveSubscribeInfo: Boolean = false,
    val replyCommentCount: Boolean = false,
    val viewerServiceId: String = CalreDexViewerSdkConfigsManager.viewerServiceId,
    val polling: Boolean = true,
    val extraPollingInterval: Boolean = true,
    val commentPollingInterval: Boolean = true,
    val tr: String = "lim"
)
