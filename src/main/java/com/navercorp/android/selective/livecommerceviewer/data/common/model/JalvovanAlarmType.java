package com.navercorp.android.selective.livecommerceviewer.data.common.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reads the JSON value "jalvovanReplyAlarm" as this constant.
 */
public enum JalvovanAlarmType {
    @SerializedName("jalvovanReplyAlarm")
    JALVOVAN_REPLY_ALARM,
    ;

    public final boolean isJalvovanReplyAlarm() {
        return (this == JALVOVAN_REPLY_ALARM);
    }
}
