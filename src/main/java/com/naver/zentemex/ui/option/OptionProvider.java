/*
 * Declares the contract for building display names for four menu options: playback speed, scale
 * mode, subtitles and video quality. Each method takes an Android Context and must return a
 * non-null OptionDisplayName. It also exposes a shared DEFAULT holder and a string constant.
 */
package com.naver.zentemex.ui.option;

import android.content.Context;

import com.naver.zentemex.MediaText;
import com.naver.zentemex.player.quality.VideoTrack;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface OptionProvider {
    @NonNull
    public static final OptionProviderDefaults DEFAULT = OptionProviderDefaults.INSTANCE;
    @NonNull
    public static final String VERSION = "1배";

    @NonNull
    OptionDisplayName createPlaybackSpeedOption(@NonNull Context context, int playbackSpeed);

    @NonNull
    OptionDisplayName createScaleOption(@NonNull Context context, int scaleMode);

    /**
     * currentTextTrack may be null, but the result must still be non-null.
     */
    @NonNull
    OptionDisplayName getSubtitleName(@NonNull Context context, @Nullable MediaText currentTextTrack);

    @NonNull
    OptionDisplayName getQualityName(@NonNull Context context, @Nullable VideoTrack currentTrack);

    public static final class OptionProviderDefaults {
        @NonNull
        public static final String TAG = "1배";
        /**
         * The only instance, created when the class loads; the private constructor blocks any
         * others.
         */
        static final OptionProviderDefaults INSTANCE = new OptionProviderDefaults();

        private OptionProviderDefaults() {
        }
    }
}
