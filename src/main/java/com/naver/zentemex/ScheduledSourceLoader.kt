/*
 * Runs a ScheduledSource's sourceFactory on its looper, or on the IO scheduler when no looper is
 * set, then loads the result with baseLoader. Other sources go straight to baseLoader.
 */
package com.naver.zentemex

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ScheduledSourceLoader(private val baseLoader: MediaLoader) : MediaLoader {
    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        if (source !is ScheduledSource) {
            return baseLoader.load(source, param)
        }

        val scheduler = if (source.looper != null) {
            AndroidSchedulers.from(source.looper)
        } else {
            Schedulers.io()
        }

        // Because subscribeOn comes after map, the factory runs on the chosen scheduler, and
        // baseLoader is subscribed there too.
        return Single.just(source)
            .map { source.sourceFactory.invoke(it) }
            .subscribeOn(scheduler)
            .flatMap { baseLoader.load(it, param) }
    }
}
