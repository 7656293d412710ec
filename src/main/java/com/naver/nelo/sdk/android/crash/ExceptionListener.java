/*
 * Single-method callback that is handed a Throwable. Implementations decide how to react.
 */
package com.naver.nelo.sdk.android.crash;

public interface ExceptionListener {
    void onCrash(Throwable throwable);
}
