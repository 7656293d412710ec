/*
 * An RxJava error consumer that accepts any Throwable and discards it.
 */
package com.naver.zentemex.security

import io.reactivex.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
    }
}
