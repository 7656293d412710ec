/*
 * Declares the callbacks a renderer makes to report its decoder lifecycle and output. The
 * interface imposes no call order, so an implementer receives the calls in whatever order the
 * renderer makes them.
 */
package com.naver.zentemex.player.exocompat

import java.nio.ByteBuffer

/**
 * Told of a renderer's decoder lifecycle and output: start and stop, decoder set-up, flushes,
 * output buffers, dropped frames, pending data and size changes.
 */
interface RendererConfig {
    fun onStart()

    fun onStop()

    fun onDecoderInitialized(name: String, initializedTimestampMs: Long, initializationDurationMs: Long, codecReleased: Boolean)

    fun onFlush()

    /**
     * channelCount and sampleRate describe the audio layout of the bytes in buffer.
     */
    fun onOutputBuffer(buffer: ByteBuffer, channelCount: Int, sampleRate: Long)

    fun onRelease()

    fun onDroppedFrames(durationUs: Long, totalDroppedFrames: Long)

    fun onPendingDataChanged(hasPendingData: Boolean, currentPositionUs: Int?)

    fun onSizeChanged(size0: Int, size1: Int)
}
