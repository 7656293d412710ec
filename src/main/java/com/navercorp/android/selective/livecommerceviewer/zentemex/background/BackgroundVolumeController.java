package com.navercorp.android.selective.livecommerceviewer.zentemex.background;

import com.naver.zentemex.ui.CallbackObservableValue;
import com.naver.zentemex.ui.PrismUiContext;

public final class BackgroundVolumeController extends PrismUiContext {

    /**
     * Starts at full volume, 1.0f; the remaining arguments take the factory's defaults.
     */
    @ya.d_2
    private final CallbackObservableValue<Float> volumeState = CallbackObservableValue.Companion.create$default(CallbackObservableValue.Companion, Float.valueOf(1.0f), false, 2, null);

    @ya.d_2
    public final CallbackObservableValue<Float> getVolumeState() {
        return this.volumeState;
    }
}
