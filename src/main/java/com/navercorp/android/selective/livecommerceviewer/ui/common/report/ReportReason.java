/*
 * Gives each report reason the string resource ID of its message. The ID comes from
 * ResourceIds.IdsPrimary when the enum constant is built, and getMessageResId hands it back
 * unchanged.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.report;

import androidx.annotation.StringRes;

import app.resources.ResourceIds;

/**
 * 신고 사유
 * <p>
 * 각 신고 사유에 대한 문자열 리소스 ID를 가짐
 */
public enum ReportReason {
    ADULT_ONLY(ResourceIds.IdsPrimary.reportReasonAdultOnly),
    VIOLENCE(ResourceIds.IdsPrimary.reportReasonViolence),
    ABUSE(ResourceIds.IdsPrimary.reportReasonAbuse),
    PROHIBITED_PRODUCT(ResourceIds.IdsPrimary.reportReasonProhibitedProduct),
    ILLEGALITY(ResourceIds.IdsPrimary.reportReasonIllegality),
    SPAM(ResourceIds.IdsPrimary.reportReasonSpam),
    PERSONAL_INFO(ResourceIds.IdsPrimary.reportReasonPersonalInfo),
    ETC(ResourceIds.IdsPrimary.reportReasonEtc);

    private final int messageResId;

    ReportReason(@StringRes int messageResId) {
        this.messageResId = messageResId;
    }

    public final int getMessageResId() {
        return messageResId;
    }
}
