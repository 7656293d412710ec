/*
 * Enumerates alarm and subscription states; fromBoolean maps an on/off flag only to ALARM_ON or
 * ALARM_OFF, never to other values.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

enum class AlarmType {
    ALARM_ON,
    ALARM_ON_COMPLETE,
    ALARM_ON_FROM_COUPON_MODAL,
    ALARM_OFF,
    ALARM_OFF_COMPLETE,
    NOTIFICATIONS_SUBSCRIBE_ON,
    NOTIFICATIONS_SUBSCRIBE_ON_COMPLETE;

    companion object {
        fun fromBoolean(isOn: Boolean): AlarmType {
            return if (isOn) ALARM_ON else ALARM_OFF
        }
    }
}
