/*
 * Binds a fixed tag to Logger2 calls. Error, info and warn forward the message and throwable under
 * that tag, while debug and verbose discard everything.
 */
package com.naver.zentemex.logger

class TaggedLogger(private val tag: String) {
    @JvmOverloads
    fun debug(msg: String, t: Throwable? = null) {
        // no output at this level
    }

    @JvmOverloads
    fun error(msg: String, t: Throwable? = null) {
        Logger2.errorWithThrowable(tag, msg, t)
    }

    @JvmOverloads
    fun info(msg: String, t: Throwable? = null) {
        Logger2.infoWithThrowable(tag, msg, t)
    }

    @JvmOverloads
    fun verbose(msg: String, t: Throwable? = null) {
        // no output at this level
    }

    @JvmOverloads
    fun warn(msg: String, t: Throwable? = null) {
        Logger2.warnWithThrowable(tag, msg, t)
    }
}
