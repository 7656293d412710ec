/*
 * Enumerates four login kinds, including anonymous and non-login access.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model;

public enum LoginType {
    NAVER,
    EXTERNAL,
    NON_LOGIN,
    ANONYMOUS
}
