/*
 * Adapts the loader's track callbacks to an RxJava SingleEmitter, so a track lookup can be
 * consumed as a Single.
 */
package com.naver.zentemex.player.exocompat

import com.naver.zentemex.player.quality.TrackBundle
import io.reactivex.SingleEmitter

internal class EmitterCallback(
    private val emitter: SingleEmitter<TrackBundle>
) : ProgressiveMediaPeriodLoader.TrackListener {

    override fun onTrackBundle(trackBundle: TrackBundle) {
        // Once the Single is disposed, any late result is dropped here, and RxJava never sees an
        // error it could not deliver.
        if (emitter.isDisposed) {
            return
        }
        emitter.onSuccess(trackBundle)
    }

    override fun onError(error: Throwable) {
        if (emitter.isDisposed) {
            return
        }
        emitter.onError(error)
    }
}
