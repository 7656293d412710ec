package com.naver.zentemex.player.exocompat

import io.reactivex.functions.Function
import io.reactivex.Flowable
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

/**
 * The 5000 passed to delay is in milliseconds, i.e. five seconds.
 */
internal object RetryWithDelayFunction : Function<Flowable<Throwable>, Publisher<*>> {
    override fun apply(t: Flowable<Throwable>) = t.zipWith(1..6) { error, attempt -> if (attempt > 5) throw error else attempt }.delay(5000, TimeUnit.MILLISECONDS)
}
