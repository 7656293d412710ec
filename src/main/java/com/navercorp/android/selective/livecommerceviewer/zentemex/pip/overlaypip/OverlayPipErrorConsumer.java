/*
 * Captures seven values at construction and, when used as an RxJava error consumer, forwards them
 * together with the Throwable to OverlayPipViewModel.onDurationTimeError. It pairs with
 * OverlayPipStartRunnable, which forwards the same seven values to onDurationTimeResponse, so the
 * view model receives the same context on the error path and the completion path.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip;

import io.reactivex.functions.Consumer;

public final class OverlayPipErrorConsumer implements Consumer<Throwable> {

    public final long sessionId;
    public final long timestamp;
    public final int retryCount;
    public final String videoId;
    public final boolean muted;
    public final String streamUrl;
    public final OverlayPipViewModel controller;

    public OverlayPipErrorConsumer(long sessionId, long timestamp, int retryCount, String videoId, boolean muted, String streamUrl, OverlayPipViewModel controller) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.retryCount = retryCount;
        this.videoId = videoId;
        this.muted = muted;
        this.streamUrl = streamUrl;
        this.controller = controller;
    }

    @Override
    public final void accept(Throwable error) {
        OverlayPipViewModel.onDurationTimeError(sessionId, timestamp, retryCount, videoId, muted, streamUrl, controller, error);
    }
}
