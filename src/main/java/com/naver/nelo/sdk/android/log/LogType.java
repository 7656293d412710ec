/*
 * Two log kinds, each tied to a fixed integer code that code() returns.
 */
package com.naver.nelo.sdk.android.log;

public enum LogType {
    NORMAL(1),
    CRASH(2);

    private final int code;

    LogType(int value) {
        this.code = value;
    }

    public final int code(){
        return code;
    }
}
