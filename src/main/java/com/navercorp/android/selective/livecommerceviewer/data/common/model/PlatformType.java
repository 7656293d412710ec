/*
 * Two-constant enum of platform types, with ordinals 0 and 1.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model;

public enum PlatformType {
    NAVER,

    JAMLIVE,
}
