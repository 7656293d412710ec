/*
 * Broadcasts any posted object to every current subscriber through one shared processor,
 * delivering it on the Android main thread.
 */
package app.event2

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

object EventBus {
    /**
     * Serialized so that post may be called from several threads at once.
     */
    private val bus = PublishProcessor.create<Any>().toSerialized()

    @JvmStatic
    fun observeEvents(): Flowable<Any> =
        bus
            .onBackpressureBuffer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    @JvmStatic
    fun post(event: Any) {
        bus.onNext(event)
    }
}
