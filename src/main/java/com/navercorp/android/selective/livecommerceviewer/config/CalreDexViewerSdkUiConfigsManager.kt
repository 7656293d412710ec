/*
 * Answers the viewer's UI questions from two sources. The host's uiConfigs decide whether the
 * viewer runs as a solution. The product section of the custom config gates features such as
 * swipe, PiP, share, coupons and login needs. init stores the host configs and resets the custom
 * config to its default, and setCustomConfigResult later replaces it. A feature check is true only
 * when its flag is present and true, so a missing product section turns the feature off. Host
 * callbacks go to the solution's listener and are dropped when there is none.
 */
package com.navercorp.android.selective.livecommerceviewer.config

import android.graphics.Rect
import app.calredex.CalreDexCustomConfigResult
import app.resources.ResourceIds
import resources.R
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexSolutionUiConfigs
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dp
import com.navercorp.android.selective.livecommerceviewer.ui.common.HeadsUpLayer

/**
 * The viewer's UI switches: the host's [CalreDexViewerSdkUiConfigs] and the service's custom
 * configuration from the init-config API ([setCustomConfigResult]); host UI callbacks go to the
 * solution's [com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDexUiEventListener].
 */
object CalreDexViewerSdkUiConfigsManager {

    private const val SNACK_BAR_MARGIN_BOTTOM_DP = 16
    private const val DIALOG_HEADER_LETTER_SPACING = -0.02f

    private var uiConfigs: CalreDexViewerSdkUiConfigs? = null
    /**
     * Never null: both init and setCustomConfigResult fall back to the default config.
     */
    private var customConfig: CalreDexCustomConfigResult = CalreDexCustomConfigResult.defaultConfig()

    /**
     * Read on every call, so each check reflects the latest custom config.
     */
    private val product get() = customConfig.productConfig

    fun init(uiConfigs: CalreDexViewerSdkUiConfigs?) {
        this.uiConfigs = uiConfigs
        customConfig = CalreDexCustomConfigResult.defaultConfig()
    }

    fun getUiConfigs(): CalreDexViewerSdkUiConfigs? = uiConfigs

    fun setCustomConfigResult(result: CalreDexCustomConfigResult?) {
        // A null result restores the default rather than keeping the previous config.
        customConfig = result ?: CalreDexCustomConfigResult.defaultConfig()
    }

    /**
     * True only when the host passed the solution subclass; a null uiConfigs counts as not a
     * solution.
     */
    private val isSolution: Boolean get() = uiConfigs is CalreDexSolutionUiConfigs

    private val uiEventListener get() = (uiConfigs as? CalreDexSolutionUiConfigs)?.calreDexUiEventListener

    /** Min and max height (px) of the modal web view's navigation indicator. */
    val webModalNavigationIndicator: Pair<Int, Int> get() = Pair(24.dp, 48.dp)

    /**
     * The profile shows whenever its section exists; the link also needs useProfileLink to be
     * true.
     */
    fun isChannelProfileShow(): Boolean = product?.channelProfile != null

    fun isChannelProfileLinkShow(): Boolean = product?.channelProfile?.useProfileLink == true

    /**
     * A short-clip request reads the jalvovan swipe section and any other request reads the
     * broadcast section; a missing section means swipe is off.
     */
    fun isSwipeEnable(): Boolean =
        (if (CalreDexViewerSdkConfigsManager.getViewerRequestInfo()?.isJalvoVan == true) product?.swipe?.jalvovan else product?.swipe?.broadcast)?.enabled == true

    /**
     * Sort and pager types always come from the broadcast section, even for short clips.
     */
    fun getSwipeSortType(): String? = product?.swipe?.broadcast?.sortType

    fun getSwipePagerType(): String? = product?.swipe?.broadcast?.pagerType

    fun getSnackBarMarginBottomDp(): Int = SNACK_BAR_MARGIN_BOTTOM_DP

    /**
     * The JvmName keeps the property getter from clashing with the function of the same JVM name;
     * the same pattern repeats below.
     */
    @get:JvmName("snackBarMarginBottomDpValue")
    val snackBarMarginBottomDp: Int get() = getSnackBarMarginBottomDp()

    fun isPipEnable(): Boolean = product?.pip?.isEnabled == true

    @get:JvmName("isPipEnableValue")
    val isPipEnable: Boolean get() = isPipEnable()

    fun isShareEnable(): Boolean = product?.share?.isEnabled == true

    fun isPromotionEventEnable(): Boolean = product?.promotion?.useEvent == true

    fun isPromotionSavingEnable(): Boolean = product?.promotion?.useSaving == true

    fun isCartShow(): Boolean = product?.productItems?.useCart == true

    fun isCouponShow(): Boolean = product?.coupon?.isEnabled == true

    @get:JvmName("isCouponShowValue")
    val isCouponShow: Boolean get() = isCouponShow()

    val isLikeNeedToLogin: Boolean get() = product?.like?.isLoginTypeLogin == true

    /**
     * Chat write and report rules come from the chat section's own isLogin and isReportable; with
     * no chat section both are false.
     */
    fun isChatWriteNeedToLogin(): Boolean = product?.chat?.isLogin() == true

    @get:JvmName("isChatWriteNeedToLoginValue")
    val isChatWriteNeedToLogin: Boolean get() = isChatWriteNeedToLogin()

    fun isChatReportEnable(): Boolean = product?.chat?.isReportable() == true

    fun isBroadcastReportEnable(): Boolean = product?.broadcast?.isReportable() == true

    fun isBroadcastReportNeedToLogin(): Boolean = product?.broadcast?.report?.isLoginTypeLogin == true

    fun isExternalProductDetailNeedToLogin(): Boolean = product?.productItems?.external?.isLogin() == true

    fun isContentLayerRightEnable(): Boolean = product?.contentLayer?.right?.isEnabled == true

    fun isDurationRewardEnable(): Boolean = product?.reward?.isEnabled == true

    /**
     * Both conditions are needed, so the watermark flag is ignored outside the solution viewer.
     */
    fun isSolutionWatermarkShow(): Boolean = isSolution && product?.logo?.useWatermark == true

    /** The service logo is the host's own only outside the solution (external) viewer. */
    fun getHasNaverLogo(): Boolean = !isSolution

    /** Tutorials are shown in the service's own viewer, not in an embedding solution. */
    val enableTutorial: Boolean get() = !isSolution

    fun getDialogHeaderLetterSpacing(): Float = DIALOG_HEADER_LETTER_SPACING

    @get:JvmName("dialogHeaderLetterSpacingValue")
    val getDialogHeaderLetterSpacing: Float get() = getDialogHeaderLetterSpacing()

    const val dialogCornerRadiusDp: Int = 12

    /** The background of the viewer's common dialogs, rounded like their card. */
    fun getDialogBackgroundResId(): Int = R.drawable.bg_viewer_dialog

    /** Chat heads-up layers follow the comment switch, reward layers the reward switch. */
    internal fun isHideHeadsUpLayer(headsUpLayer: HeadsUpLayer): Boolean = when (headsUpLayer) {
        is HeadsUpLayer.Chat -> product?.comment?.useFeature == false
        is HeadsUpLayer.RewardsStart, is HeadsUpLayer.RewardNotice -> !isDurationRewardEnable()
        else -> false
    }

    /** The screen area the in-app PIP keeps clear of; none unless the host sets it. */
    var inAppPipPadding: Rect? = null

    @JvmName("inAppPipPadding")
    fun getInAppPipPadding(): Rect? = inAppPipPadding

    /**
     * A null message becomes an empty string, so the snack bar always gets text.
     */
    fun getAlarmOnSnackBarInfo(message: String?): CalreDexViewerSnackBarInfo =
        CalreDexViewerSnackBarInfo(message = message.orEmpty(), resId = ResourceIds.DrawableIds.snackbar_icon_alarm_on)

    fun getAlarmOffSnackBarInfo(message: String?): CalreDexViewerSnackBarInfo =
        CalreDexViewerSnackBarInfo(message = message.orEmpty(), resId = ResourceIds.DrawableIds.snackbar_icon_alarm_off)

    val reportDialogLayoutResId: Int get() = ResourceIds.LayoutIds.dialog_report
    val reportDialogOptionResId: Int get() = ResourceIds.DrawableIds.bg_report_option
    val reportReasonBackgroundOnResId: Int get() = ResourceIds.DrawableIds.bg_report_reason_on
    val dialogMultiOptionResId: Int get() = ResourceIds.DrawableIds.bg_dialog_multi_option

    fun getOptionSelectResId(): Int = ResourceIds.drawable.ic_check

    /**
     * Each forwarding call does nothing unless the host passed solution configs with a listener.
     */
    fun onServiceAppWebViewOpenRequested(url: String) {
        uiEventListener?.onServiceAppWebViewOpenRequested(url)
    }

    fun onServiceLogClicked() {
        // A missing logo link is sent as an empty string rather than null.
        uiEventListener?.onServiceLogClicked(product?.logo?.link.orEmpty())
    }

    fun onBridgeGoToButtonInWebClicked(broadcastId: Long, link: String) {
        uiEventListener?.onBridgeGoToButtonInWebClicked(broadcastId, link)
    }
}
