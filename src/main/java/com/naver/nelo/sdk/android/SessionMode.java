/*
 * Three session modes, declared with an empty constructor so the constants hold no extra data.
 */
package com.naver.nelo.sdk.android;

public enum SessionMode {
    NONE,
    SEND_WITH_SAVE,
    SEND_WITHOUT_SAVE;

    SessionMode() {
    }
}
