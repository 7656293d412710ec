/*
 * Enumerates four constants, with REPLAY first and NONE last by ordinal.
 */
package com.naver.zentemex.ui.listener;

public enum PlaybackEndEvent {
    REPLAY,
    NEXT_VIDEO,
    ERROR,
    NONE
}
