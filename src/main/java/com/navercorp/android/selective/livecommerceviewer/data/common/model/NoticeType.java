/*
 * Gson maps the JSON strings toast and alert onto these two constants.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model;

import com.google.gson.annotations.SerializedName;

public enum NoticeType {
    @SerializedName("toast")
    TOAST,

    @SerializedName("alert")
    ALERT,
    ;
}
