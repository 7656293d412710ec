/*
 * Six constants naming player actions, UNKNOWN among them.
 */
package com.naver.zentemex.ui.utils;

public enum PlayerAction {

    UNKNOWN,

    SHOW,

    PLAY,

    PAUSE,

    FAST_FORWARD,

    REWIND

}
