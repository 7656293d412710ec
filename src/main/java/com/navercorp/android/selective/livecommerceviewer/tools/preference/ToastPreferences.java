/*
 * Holds TOAST_SHOWING_KEY, the preference key for whether the event toast is showing; the private
 * constructor leaves INSTANCE as the only object.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.preference;

import androidx.annotation.NonNull;

/**
 * - 토스트 노출 여부 프리퍼런스 키
 */
public final class ToastPreferences {
    private ToastPreferences() {}

    @NonNull
    public static final ToastPreferences INSTANCE = new ToastPreferences();

    @NonNull
    public static final String TOAST_SHOWING_KEY = "ace_event_toast_showing";
}
