/*
 * Holds one integer result code, 1009, as a public constant.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model;

public final class ResultCodes {
    public static final int RESULT_CODE = 1009;
}
