/*
 * Wraps another FrameSink so every call runs under one lock and any exception from the wrapped
 * sink is swallowed, after which all later writeFrame, configure and release calls are dropped.
 */
package com.naver.zentemex.player.exocompat

import com.naver.zentemex.player.FrameSink
import java.nio.ByteBuffer

class GuardedSink(
    val sink: FrameSink,
) : FrameSink {

    private val lock = Any()
    /**
     * Set only when a delegated call throws, and never reset afterwards.
     */
    private var released = false

    override fun writeFrame(buffer: ByteBuffer) {
        safeCall { sink.writeFrame(buffer) }
    }

    override fun configure(width: Int, height: Int, zoom: Int) {
        safeCall { sink.configure(width, height, zoom) }
    }

    override fun release() {
        safeCall { sink.release() }
    }

    // 한 번 예외가 발생하면 이후의 모든 호출은 무시된다.
    private inline fun safeCall(block: () -> Unit) {
        synchronized(lock) {
            if (released) return
            runCatching { block() }
                .onFailure { released = true }
        }
    }
}
