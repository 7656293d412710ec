/*
 * Holds only the PlaybackState enum; the private constructor keeps the class from being
 * instantiated.
 */
package com.naver.zentemex.player;

/**
 * Holds which player a delegating playback is running on: the delegate itself or its helper.
 */
public final class DelegatingPlayer {
    public enum PlaybackState {
        DELEGATE,
        HELPER
    }

    private DelegatingPlayer() {
    }
}
