/*
 * Exposes one observable volume value for a UI context; callers read or change it and register
 * observers through the CallbackObservableValue that getVolumeState returns.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.background;

import org.jetbrains.annotations.NotNull;
import com.naver.zentemex.ui.CallbackObservableValue;
import com.naver.zentemex.ui.PrismUiContext;

public final class BackgroundVolumeController extends PrismUiContext {

    /**
     * Starts at full volume, 1.0f, notifying observers on change (the factory's default).
     */
    @NotNull
    private final CallbackObservableValue<Float> volumeState = CallbackObservableValue.Companion.create(Float.valueOf(1.0f), true);

    @NotNull
    public final CallbackObservableValue<Float> getVolumeState() {
        return this.volumeState;
    }
}
