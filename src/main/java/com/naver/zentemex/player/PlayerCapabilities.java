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

    void onEvent(@org.jetbrains.annotations.NotNull PlayerListener listener, int what, int msg);

    public static final class PlayerCapabilitiesDefaults {
        public static boolean isReady(@org.jetbrains.annotations.NotNull PlayerCapabilities $this) {
            return false;
        }

        public static boolean canSeek(@org.jetbrains.annotations.NotNull PlayerCapabilities $this) {
            return false;
        }

        public static boolean canPause(@org.jetbrains.annotations.NotNull PlayerCapabilities $this) {
            return false;
        }

        public static boolean canStop(@org.jetbrains.annotations.NotNull PlayerCapabilities $this) {
            return false;
        }

        public static boolean canBuffer(@org.jetbrains.annotations.NotNull PlayerCapabilities $this) {
            return false;
        }
    }
}
