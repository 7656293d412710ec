/*
 * Wraps an optional service config and product config, and answers feature questions by walking
 * nullable chains inside productConfig. Each Boolean accessor turns a missing link into false,
 * through `== true` or `?: false`, so callers never see null. The label, subtitle and logo link
 * return null instead. The mode-dependent accessors pick the clip or live branch of swipe the same
 * way. defaultConfig builds an instance from a fresh DefaultConfigBuilder.
 */
package app.calredex

data class CalreDexCustomConfigResult(
    val serviceConfig: CalreDexServiceConfigResult?,
    val productConfig: CalreDexProductConfigResult?
) {
    /**
     * Clip mode reads only the jalvovan swipe value and live mode only the broadcast one; neither
     * falls back to the other.
     */
    fun isEnabledForMode(isClip: Boolean): Boolean {
        return if (isClip)
            productConfig?.swipe?.jalvovan?.enabled == true
        else
            productConfig?.swipe?.broadcast?.enabled == true
    }

    /**
     * Uses the same clip/live branch choice as isEnabledForMode but returns that branch's
     * sortType, or null when productConfig, swipe or the branch is missing.
     */
    fun getLabel(isClip: Boolean): String? {
        return if (isClip)
            productConfig?.swipe?.jalvovan?.sortType
        else
            productConfig?.swipe?.broadcast?.sortType
    }

    /**
     * Returns the chosen branch's pagerType, with the same null behaviour as getLabel.
     */
    fun getSubtitle(isClip: Boolean): String? {
        return if (isClip)
            productConfig?.swipe?.jalvovan?.pagerType
        else
            productConfig?.swipe?.broadcast?.pagerType
    }

    fun hasCouponFlag() = productConfig?.pip?.isEnabled == true
    /** promotion banner (UseBanner, event, useSaving) */
    fun hasBannerFlag() = productConfig?.promotion?.useBanner == true
    /**
     * Reads promotion.useEvent, while hasBannerVisibleFlag below reads promotion.useSaving.
     */
    fun hasBannerLinkFlag() = productConfig?.promotion?.useEvent == true
    fun hasBannerVisibleFlag() = productConfig?.promotion?.useSaving == true
    fun hasStockFlag() = productConfig?.replayButton?.isEnabled == true
    fun hasSaleFlag() = productConfig?.share?.isEnabled == true
    /** 로고 워터마크 On/ Off  */
    fun hasLogFlag() = productConfig?.logo?.useWatermark == true
    val logLink: String? get() = productConfig?.logo?.link
    fun hasAuthFlag() = productConfig?.bridge?.useDetailButton == true

    fun hasAuthAlarm(): Boolean {
        return productConfig?.broadcast?.report?.useFeature == true
    }
    /**
     * Delegates to broadcast's isReportable(). A missing productConfig or broadcast gives false.
     */
    fun hasAlarmEnabled() = productConfig?.broadcast?.isReportable() == true
    fun hasDiscountFlag() = productConfig?.productItems?.useCart == true
    fun hasPriceAlert() = productConfig?.channelProfile?.useProfileLink == true
    fun hasPreviewFlag() = productConfig?.notification?.isEnabled == true
    fun hasTimerFlag(): Boolean {
        return productConfig?.chat?.report?.useFeature == true
    }
    /**
     * hasTimerEnabled uses chat.isLogin() and hasTimerRunning uses chat.isReportable(), while
     * hasTimerFlag reads chat.report.useFeature.
     */
    fun hasTimerEnabled() = productConfig?.chat?.isLogin() == true
    fun hasTimerRunning() = productConfig?.chat?.isReportable() == true
    fun hasCommentFlag() = productConfig?.comment?.useFeature == true
    fun hasMessageFlag() = productConfig?.contentLayer?.right?.isEnabled == true
    fun hasMessageEnabled() = productConfig?.contentLayer?.close?.isEnabled == true
    fun hasDefaultFlag() = productConfig?.coupon?.isEnabled == true
    fun hasPreviewEnabled() = productConfig?.reward?.isEnabled == true
    /**
     * A missing productItems or external falls back to false through the elvis operator.
     */
    val isDiscountEnabled get() = productConfig?.productItems?.external?.isLogin() ?: false
    /** 좋아요 버튼 로그인 필요 */
    val isLikeEnabled get() = productConfig?.like?.isLoginTypeLogin ?: false
    fun hasFlagZ() = productConfig?.otherLivesButton?.isEnabled == true



    companion object {
        fun defaultConfig(): CalreDexCustomConfigResult {
            val defaultConfigBuilder = DefaultConfigBuilder()
            // The builder's provider fills serviceConfig and its settings fill productConfig, in
            // that constructor order.
            return CalreDexCustomConfigResult(
                defaultConfigBuilder.provider,
                defaultConfigBuilder.settings
            )
        }
    }
}
