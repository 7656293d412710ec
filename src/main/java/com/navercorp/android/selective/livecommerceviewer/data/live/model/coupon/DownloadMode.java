/*
 * Says whether a coupon is downloaded or used immediately.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon;

public enum DownloadMode {
    /**
     * 다운로드
     */
    DOWNLOAD,
    /**
     * 즉시 사용
     */
    IMMEDIATE
}
