/*
 * Contract for a controller that can be enabled or disabled and bound to an optional Looper. It
 * holds settable listeners for player events and error events, takes a set of audio options, and
 * exposes its AudioOutput array.
 */
package com.naver.zentemex.player.audio;

import android.os.Looper;

import com.naver.zentemex.player.PlayerEvent;
import com.naver.zentemex.player.PlayerApiEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AudioController {

    void setEnabled(boolean enabled);

    void setLooper(@Nullable Looper looper);

    @Nullable
    Looper getLooper();

    void setPlayerListener(@Nullable Function1<? super PlayerEvent, Unit> listener);

    @Nullable
    Function1<PlayerEvent, Unit> getPlayerListener();

    void setErrorListener(@Nullable Function1<? super PlayerApiEvent, Unit> listener);

    @Nullable
    Function1<PlayerApiEvent, Unit> getErrorListener();

    void setOptions(@Nullable Set<? extends AudioOption> audioOptionSet);

    @NotNull
    AudioOutput[] getOutputs();

}
