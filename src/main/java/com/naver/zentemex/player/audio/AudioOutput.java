/*
 * ExoPlayer AudioProcessor extended with an enabled switch, listeners for player and error events,
 * a left and right volume pair, and an option set. AudioOutputFactory builds an output from an
 * optional option set. AudioOutputDefaults holds empty default bodies for setEnabled and
 * setVolumePair.
 */
package com.naver.zentemex.player.audio;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.naver.zentemex.player.PlayerEvent;
import com.naver.zentemex.player.PlayerApiEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AudioOutput extends AudioProcessor {

    void setEnabled(boolean enabled);

    /**
     * 오디오 출력에서 발생한 이벤트를 수신할 핸들러를 설정한다.
     *
     * @param listener 이벤트를 수신할 리스너
     */
    void setPlayerListener(@Nullable Function1<? super PlayerEvent, Unit> listener);

    @Nullable
    Function1<PlayerEvent, Unit> getPlayerListener();

    void setErrorListener(@Nullable Function1<? super PlayerApiEvent, Unit> listener);

    @Nullable
    Function1<PlayerApiEvent, Unit> getErrorListener();

    void setVolumePair(float left, float right);

    void setOptions(@Nullable Set<? extends AudioOption> audioOptions);

    interface AudioOutputFactory {

        @NotNull
        AudioOutput create(@Nullable Set<? extends AudioOption> audioOptionSet);
    }

    final class AudioOutputDefaults {

        public static void setEnabledDefault(@NotNull AudioOutput audioOutput, boolean enabled) {
        }

        public static void setVolumePairDefault(@NotNull AudioOutput audioOutput, float left, float right) {
        }
    }
}
