/*
 * A named trigger with an optional payload. The nested factory is a single instance, exposed as
 * FACTORY, that holds two shared triggers named "countdown" and "videoclick"; COUNTDOWN and
 * VIDEO_CLICK repeat those names as interface constants.
 */
package com.naver.zentemex.videoadvertise;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdTrigger {

    @NotNull
    AdTriggerFactory FACTORY = AdTriggerFactory.INSTANCE;

    @NotNull
    String COUNTDOWN = AdTriggerFactory.COUNTDOWN_NAME;

    @NotNull
    String VIDEO_CLICK = AdTriggerFactory.VIDEO_CLICK_NAME;

    @NotNull
    String getName();

    @Nullable
    Object getPayload();

    final class AdTriggerFactory {

        static final AdTriggerFactory INSTANCE = new AdTriggerFactory();

        @NotNull
        public static final String COUNTDOWN_NAME = "countdown";

        @NotNull
        public static final String VIDEO_CLICK_NAME = "videoclick";

        /**
         * Built once when the factory class loads, so each getter returns the same object on every
         * call and triggers can be compared by identity.
         */
        @NotNull
        private static final AdTrigger COUNTDOWN_TRIGGER = new DefaultNamedProperty(COUNTDOWN_NAME);

        @NotNull
        private static final AdTrigger VIDEO_CLICK_TRIGGER = new DefaultNamedProperty(VIDEO_CLICK_NAME);

        private AdTriggerFactory() {
        }

        @NotNull
        public final AdTrigger getCountdownTrigger() {
            return COUNTDOWN_TRIGGER;
        }

        @NotNull
        public final AdTrigger getVideoClickTrigger() {
            return VIDEO_CLICK_TRIGGER;
        }

    }

}
