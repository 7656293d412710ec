/*
 * Names each kind of extra request and maps it to the holder's matching prebuilt params.
 */
package coupon

enum class ExtraRequestType {
    DEFAULT,
    POLLING,
    RESUME,
    LONG_POLLING,
    NONE_STATUS_EXTRA_POLLING,
    COUPON,
    COUPON_AFTER_ALARM_ON,
    NETWORK_ON_AVAILABLE;

    /**
     * Gives null for every kind until the holder's init has run.
     */
    fun resolve(holder: ExtraRequestParamsHolder): CalreDexExtraRequestParams? {
        return when (this) {
            ExtraRequestType.DEFAULT -> holder.defaultParams
            POLLING -> holder.pollingParams
            RESUME -> holder.resumeParams
            LONG_POLLING -> holder.longPollingParams
            NONE_STATUS_EXTRA_POLLING -> holder.noneStatusPollingParams
            COUPON -> holder.couponParams
            COUPON_AFTER_ALARM_ON -> holder.couponAfterAlarmParams
            NETWORK_ON_AVAILABLE -> holder.networkParams
        }
    }
}
