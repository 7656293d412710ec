/*
 * Keeps one prebuilt CalreDexExtraRequestParams for each kind of extra request, read back through
 * ExtraRequestType.resolve. Every set is null until init builds them all from one statUniqueId and
 * trCode. setPolling flips the private polling flag and rebuilds only the polling set, turning its
 * interval and count flags on or off.
 */
package coupon

import logger.Logger

class ExtraRequestParamsHolder {

    var defaultParams: CalreDexExtraRequestParams? = null
        private set
    var networkParams: CalreDexExtraRequestParams? = null
        private set
    private var polling = false //extra polling 동작에 따른 params 변경
    var pollingParams: CalreDexExtraRequestParams? = null
        private set
    var resumeParams: CalreDexExtraRequestParams? = null
        private set
    var longPollingParams: CalreDexExtraRequestParams? = null
        private set
    var noneStatusPollingParams: CalreDexExtraRequestParams? = null
        private set
    var couponParams: CalreDexExtraRequestParams? = null
        private set
    var couponAfterAlarmParams: CalreDexExtraRequestParams? = null
        private set

    fun init(statUniqueId: String, trCode: String = "lim") {
        Logger.log(TAG, "CalreDexExtraRequestParamsHolder > init() : statUniqueId=${statUniqueId}, trCode=${trCode}")
        // The network set is a copy of the default set that differs only in its type.
        val default = CalreDexExtraRequestParams(ExtraRequestType.DEFAULT, statUniqueId, true, true, true, true, true, true, true, true, true, true, true, trCode = trCode)
        networkParams = default.copy(type = ExtraRequestType.NETWORK_ON_AVAILABLE)
        defaultParams = default
        // Reads the current polling flag, so a setPolling call made before init carries into this
        // set.
        pollingParams = CalreDexExtraRequestParams(ExtraRequestType.POLLING, statUniqueId, isExtraPollingInterval = polling, isExtraCount = polling, isPolling = true, trCode = trCode)
        resumeParams = CalreDexExtraRequestParams(ExtraRequestType.RESUME, statUniqueId, true, isExtraPollingInterval = true, isExtraCount = true, isRewardConfig = true, isLiveSubscribeInfo = true, trCode = trCode)
        // This set and the three below omit statUniqueId, so they get the constructor's default
        // for it.
        longPollingParams = CalreDexExtraRequestParams(ExtraRequestType.LONG_POLLING, isHasBridge = true, isEventSupplyInfo = true, isBenefits = true, trCode = trCode)
        noneStatusPollingParams = CalreDexExtraRequestParams(ExtraRequestType.NONE_STATUS_EXTRA_POLLING, isExtraPollingInterval = true, trCode = trCode)
        couponParams = CalreDexExtraRequestParams(ExtraRequestType.COUPON, isCoupons = true, trCode = trCode)
        couponAfterAlarmParams = CalreDexExtraRequestParams(ExtraRequestType.COUPON_AFTER_ALARM_ON, isCoupons = true, trCode = trCode)
    }

    fun setPolling(polling: Boolean) {
        // An unchanged value returns early. So setPolling(false) before init changes nothing, and
        // pollingParams stays null.
        if (this.polling == polling) return
        this.polling = polling
        // Reuses the existing set's id, or uses an empty id when no polling set exists yet.
        val statUniqueId = pollingParams?.statUniqueId ?: ""
        // An existing set keeps its trCode; before init() the set gets the constructor's default
        // trCode value.
        pollingParams = pollingParams?.copy(isExtraPollingInterval = polling, isExtraCount = polling)
            ?: CalreDexExtraRequestParams(ExtraRequestType.POLLING, statUniqueId, isExtraPollingInterval = polling, isExtraCount = polling, isPolling = true)
    }

    /**
     * Only init assigns defaultParams, so this becomes true once init has run.
     */
    val hasDefaultParams: Boolean
        get() = defaultParams != null

    companion object {
        private val TAG = ExtraRequestParamsHolder::class.java.simpleName
    }
}
