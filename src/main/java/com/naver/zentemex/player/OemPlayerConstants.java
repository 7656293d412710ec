/*
 * Holds a single private log tag constant and nothing else.
 */
package com.naver.zentemex.player;

public final class OemPlayerConstants {
    private static final String TAG = "OemPlayer";
}
