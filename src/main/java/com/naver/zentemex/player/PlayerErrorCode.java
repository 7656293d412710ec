/*
 * Deprecated error categories, each tied to one code character returned by getCode, for example
 * 'L' for LOAD.
 */
package com.naver.zentemex.player;

import kotlin.Deprecated;

@Deprecated(message = "PlayerError 에 정의된 상수 사용")
public enum PlayerErrorCode {
    LOAD('L'),

    PLAYER('P'),

    AD('A'),

    DEV('D'),

    LIVE('V'),

    UNKNOWN('U');

    private final char code;

    PlayerErrorCode(char code) {
        this.code = code;
    }

    public final char getCode() {
        return code;
    }
}
