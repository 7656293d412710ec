/*
 * An RxJava Action that keeps seven values from construction and, when run, passes them unchanged
 * to OverlayPipViewModel.onDurationTimeResponse. The fields are public and final, so the values
 * are fixed once built. It mirrors OverlayPipErrorConsumer, which sends the same values plus the
 * error to onDurationTimeError, giving both outcomes matching context.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.overlaypip;

import io.reactivex.functions.Action;

public final class OverlayPipStartRunnable implements Action {

    public final long sessionId;
    public final long timestamp;
    public final int retryCount;
    public final String videoId;
    public final boolean muted;
    public final String streamUrl;
    public final OverlayPipViewModel controller;

    public OverlayPipStartRunnable(long sessionId, long timestamp, int retryCount, String videoId, boolean muted, String streamUrl, OverlayPipViewModel controller) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.retryCount = retryCount;
        this.videoId = videoId;
        this.muted = muted;
        this.streamUrl = streamUrl;
        this.controller = controller;
    }

    @Override
    public final void run() {
        OverlayPipViewModel.onDurationTimeResponse(this.sessionId, this.timestamp, this.retryCount, this.videoId, this.muted, this.streamUrl, this.controller);
    }
}
