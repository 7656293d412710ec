/*
 * Converts a throwable into a preload result: cancellation or interruption yields the shared Idle
 * result, and any other throwable, null included, is wrapped in a new Failure.
 */
package com.naver.exoplayer.preloader;

public final class PreloadErrors {
    
    private static final PreloadTask.PreloadResult mapError(Throwable throwable) {
        return (throwable instanceof java.util.concurrent.CancellationException || throwable instanceof java.lang.InterruptedException) ? PreloadTask.PreloadResult.Idle.INSTANCE : new PreloadTask.PreloadResult.Failure(throwable);
    }
    
    public static final PreloadTask.PreloadResult toPreloadResult(Throwable throwable) {
        return mapError(throwable);
    }
}
