/*
 * Sends log entries to Android's system log, passing the priority straight through when there is
 * no throwable, and otherwise picking the Log call that matches the level.
 */
package com.naver.zentemex.logger

import android.util.Log

/** 안드로이드 기본 로그 프린터 */
class AndroidPrinter : Logger2.Printer {
    // debug, verbose 로그는 출력하지 않는다.
    override fun debug(tag: String, message: String) {
    }

    override fun verbose(tag: String, message: String) {
    }

    override fun println(priority: Int, tag: String, message: String, e: Throwable?) {
        // With a throwable, a priority outside the six levels prints nothing, since no branch
        // matches it.
        when {
            e == null -> Log.println(priority, tag, message)
            priority == Logger2.VERBOSE -> Log.v(tag, message, e)
            priority == Logger2.DEBUG -> Log.d(tag, message, e)
            priority == Logger2.INFO -> Log.i(tag, message, e)
            priority == Logger2.WARN -> Log.w(tag, message, e)
            priority == Logger2.ERROR -> Log.e(tag, message, e)
            priority == Logger2.ASSERT -> Log.wtf(tag, message, e)
        }
    }
}
