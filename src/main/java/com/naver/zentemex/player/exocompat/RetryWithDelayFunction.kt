package com.naver.zentemex.player.exocompat

import c8.o_2
import io.reactivex.l_2
import org.reactivestreams.u_2
import java.util.concurrent.TimeUnit

/**
 * The 5000 passed to B1 is in milliseconds, i.e. five seconds.
 */
internal object RetryWithDelayFunction : o_2<l_2<Throwable>, u_2<*>> {
    override fun apply(t: l_2<Throwable>) = t.D6(5).B1(5000, TimeUnit.MILLISECONDS)
}
