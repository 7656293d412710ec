/*
 * Adapts the ad SDK's AdLogger to Logger2: warning, error and info calls are forwarded together
 * with their throwable, while verbose and debug calls do nothing.
 */
package com.naver.zentemex.videoadvertise

import adsdk.AdLogger
import com.naver.zentemex.logger.Logger2

class LoggerAdapter : AdLogger {
    override fun w(tag: String, msg: String, throwable: Throwable?) {
        Logger2.w(tag, msg, throwable)
    }

    override fun e(tag: String, msg: String, throwable: Throwable?) {
        Logger2.e(tag, msg, throwable)
    }

    // Verbose output is intentionally discarded.
    override fun v(tag: String, msg: String, throwable: Throwable?) {
    }

    // Debug output is intentionally discarded.
    override fun d(tag: String, msg: String, throwable: Throwable?) {
    }

    /**
     * Info calls go through infoWithThrowable so that the throwable is passed along with the
     * message.
     */
    override fun i(tag: String, msg: String, throwable: Throwable?) {
        Logger2.infoWithThrowable(tag, msg, throwable)
    }
}
