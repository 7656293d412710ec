/*
 * Bundles the flags and identifiers for one extra-data request, with defaults so callers set only
 * what they need. Every include flag defaults to false, while the three polling flags default to
 * true. The viewer service id default is read from the SDK configs manager on each construction
 * that does not pass one.
 */
package coupon

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager

data class CalreDexExtraRequestParams(
    val type: ExtraRequestType = ExtraRequestType.DEFAULT,
    val statUniqueId: String = "",
    val isCoupons: Boolean = false,
    val isEventSupplyInfo: Boolean = false,
    val isExtraAuthority: Boolean = false,
    val isExtraCount: Boolean = false,
    val isHasBridge: Boolean = false,
    val isRecentNotice: Boolean = false,
    val isRewardConfig: Boolean = false,
    val isShareRebatePolicyEnabled: Boolean = false,
    val isBenefits: Boolean = false,
    val isLiveSubscribeInfo: Boolean = false,
    val isReplyCommentCount: Boolean = false,
    val viewerServiceId: String = CalreDexViewerSdkConfigsManager.getViewerServiceId(),
    val isPolling: Boolean = true,
    val isExtraPollingInterval: Boolean = true,
    val isCommentPollingInterval: Boolean = true,
    val trCode: String = "lim"
) {
    /**
     * Exposes type under a second name; this getter always returns the value given at
     * construction.
     */
    val requestType: ExtraRequestType get() = type
}
