/*
 * Clock that starts at the wall time of its construction and moves forward by a stopwatch's
 * elapsed milliseconds plus any manual advance offsets. now and currentMillis return the same
 * value, and setPaused drives the stopwatch.
 */
package com.naver.zentemex.utils;

public final class PausableClock implements Clock {
    private long baseTime;
    private final Stopwatch clock;
    private boolean paused;

    /**
     * Records the flag, then drives the stopwatch. true calls pause, and false calls start.
     */
    public final void setPaused(boolean p) {
        this.paused = p;
        if (p) {
            this.clock.pause();
        } else {
            this.clock.start(false);
        }

    }

    @Override
    public long now() {
        return this.currentMillis();
    }

    @Override
    public long currentMillis() {
        return this.baseTime + this.clock.elapsedMillis();
    }

    public final boolean isPaused() {
        return this.paused;
    }

    public PausableClock() {
        this.baseTime = System.currentTimeMillis();
        this.clock = new Stopwatch(new WallClock());
        // The stopwatch is started here, so the reading moves from the moment the clock is built.
        this.clock.start(false);
    }

    /**
     * Shifts every later reading by p ms; a negative p moves it back.
     */
    public final void advance(int p) {
        this.baseTime += (long)p;
    }
}
