/*
 * Three crash dialog modes, declared with an empty constructor so the constants hold no extra
 * state.
 */
package com.naver.nelo.sdk.android;

public enum CrashDialogMode{
    NONE,
    SILENT,
    DIALOG;

    CrashDialogMode(){
    }
}
