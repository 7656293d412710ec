package com.naver.zentemex.player;

/**
 * Each default below returns false, so an implementation that keeps the defaults reports no
 * capability.
 */
public interface PlayerCapabilities {
    boolean isReady();

    boolean canSeek();

    boolean canPause();

    boolean canStop();

    boolean canBuffer();

    void onEvent(@ya.d_2 PlayerListener listener, int what, int msg);

    public static final class PlayerCapabilitiesDefaults {
        public static boolean isReady(@ya.d_2 PlayerCapabilities $this) {
            return false;
        }

        public static boolean canSeek(@ya.d_2 PlayerCapabilities $this) {
            return false;
        }

        public static boolean canPause(@ya.d_2 PlayerCapabilities $this) {
            return false;
        }

        public static boolean canStop(@ya.d_2 PlayerCapabilities $this) {
            return false;
        }

        public static boolean canBuffer(@ya.d_2 PlayerCapabilities $this) {
            return false;
        }
    }
}
