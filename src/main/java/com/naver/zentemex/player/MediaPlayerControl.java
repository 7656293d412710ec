package com.naver.zentemex.player;

import androidx.annotation.FloatRange;

public interface MediaPlayerControl {
    /**
     * Interval in milliseconds, equal to MediaPlayerConstants.INTERVAL and to the default
     * getDuration.
     */
    long DEFAULT_INTERVAL = 500L;
    @org.jetbrains.annotations.NotNull
    MediaPlayerControl.MediaPlayerConstants DEFAULT_OPTIONS = MediaPlayerControl.MediaPlayerConstants.INSTANCE;

    void start(@org.jetbrains.annotations.NotNull PlayerApi fromPlayer, @org.jetbrains.annotations.NotNull PlayerApi toPlayer, @org.jetbrains.annotations.Nullable kotlin.jvm.functions.Function2<? super PlayerApi, ? super PlayerApi, kotlin.Unit> initializer);

    void stop();

    public static final class MediaPlayerControlDefaults {
        /**
         * A non-null marker signals a super call, which cannot take default arguments, so it
         * throws.
         */
        public static void start(MediaPlayerControl control, PlayerApi fromPlayer, PlayerApi toPlayer, kotlin.jvm.functions.Function2 initializer, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: start");
            } else {
                // Bit 2 marks the initializer as omitted, so it becomes null.
                if ((mask & 4) != 0) {
                    initializer = null;
                }

                control.start(fromPlayer, toPlayer, initializer);
            }
        }
    }

    /**
     * Volume must be in the range 0.0 to 1.0.
     */
    public interface PlayerProgressListener {
        void setVolume(@org.jetbrains.annotations.NotNull PlayerApi player, @FloatRange(
                from = 0.0,
                to = 1.0
        ) float volume);

        long getDuration();

        public static final class PlayerProgressDefaults {
            public static long getDuration(@org.jetbrains.annotations.NotNull MediaPlayerControl.PlayerProgressListener $this) {
                // Default duration of 500 ms, matching DEFAULT_INTERVAL.
                return 500L;
            }
        }
    }

    public static final class MediaPlayerConstants {
        public static final long INTERVAL = 500L;
        static final MediaPlayerControl.MediaPlayerConstants INSTANCE = new MediaPlayerControl.MediaPlayerConstants();
        @org.jetbrains.annotations.NotNull
        private static final NoEffect NO_EFFECT = new NoEffect(0L);

        private MediaPlayerConstants() {
        }

        @org.jetbrains.annotations.NotNull
        public final NoEffect getNoEffect() {
            return NO_EFFECT;
        }
    }
}
