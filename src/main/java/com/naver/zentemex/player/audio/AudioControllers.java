/*
 * Builds an AudioProcessorManager from output factories and an option set, or returns null when
 * there are no factories.
 */
package com.naver.zentemex.player.audio;

import org.jetbrains.annotations.Nullable;

import java.util.Set;

public final class AudioControllers {

    @Nullable
    public static final AudioController createController(@Nullable AudioOutput.AudioOutputFactory[] audioOutputFactories, @Nullable Set<? extends AudioOption> audioOptionSet) {
        // Null and an empty array both count as no factories, so new AudioOutputFactory[0] returns
        // null just as null does.
        final boolean hasFactories = audioOutputFactories != null && audioOutputFactories.length != 0;
        return hasFactories ? new AudioProcessorManager(audioOutputFactories, audioOptionSet) : null;
    }

    // Bit 1 of the mask selects the default (null) option set.
    public static AudioController createController$default(AudioOutput.AudioOutputFactory[] audioOutputFactories, Set audioOptionSet, int mask, Object marker) {
        // Bit 0 is not checked, so the factories array always passes through unchanged.
        return createController(audioOutputFactories, (mask & 2) != 0 ? null : audioOptionSet);
    }
}
