/*
 * Describes how a player handles focus: five yes-or-no capability queries, plus a callback that
 * gets the listener, the state and the previous state.
 */
package com.naver.zentemex.player;

public interface PlayerCapabilities {
    boolean abandonsAtTransientLoss();

    boolean allowsPlaybackWithoutFocus();

    boolean acceptsDelayedFocus();

    boolean reactsToVolumeChanges();

    boolean pausesWhenDucked();

    void onFocusChanged(@org.jetbrains.annotations.NotNull PlayerListener listener, int state, int previousState);

    /**
     * Holds static default bodies that implementations can delegate to, passing themselves as
     * $this. Every one returns false, so a player that uses them opts out of all five behaviours.
     */
    public static final class PlayerCapabilitiesDefaults {
        public static boolean abandonsAtTransientLoss(@org.jetbrains.annotations.NotNull PlayerCapabilities $this) {
            return false;
        }

        public static boolean allowsPlaybackWithoutFocus(@org.jetbrains.annotations.NotNull PlayerCapabilities $this) {
            return false;
        }

        public static boolean acceptsDelayedFocus(@org.jetbrains.annotations.NotNull PlayerCapabilities $this) {
            return false;
        }

        public static boolean reactsToVolumeChanges(@org.jetbrains.annotations.NotNull PlayerCapabilities $this) {
            return false;
        }

        public static boolean pausesWhenDucked(@org.jetbrains.annotations.NotNull PlayerCapabilities $this) {
            return false;
        }
    }
}
