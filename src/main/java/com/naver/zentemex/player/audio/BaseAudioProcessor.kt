/*
 * A pass-through AudioOutput. queueInput copies incoming PCM bytes into a reusable direct buffer
 * that becomes the pending output. getOutput hands that buffer back once and then resets it to
 * empty. After ensureOutputBuffer, inputBuffer and outputBuffer point to the same buffer.
 */
package com.naver.zentemex.player.audio

import com.google.android.exoplayer2.audio.AudioProcessor
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Audio Pipeline 에서 공유하는 공통 Processor 로직.
 */
abstract class BaseAudioProcessor : AudioOutput {
    /**
     * Volatile so that a value written on one thread is seen by isActive on another.
     */
    @Volatile
    private var active = false

    /**
     * 버퍼에 채울 PCM 데이터를 저장한다.
     */
    protected var inputBuffer: ByteBuffer = AudioProcessor.EMPTY_BUFFER

    /**
     * 출력할 Output Buffer.
     */
    protected var outputBuffer: ByteBuffer = AudioProcessor.EMPTY_BUFFER

    /**
     * Swaps in EMPTY_BUFFER so the same data is never returned twice.
     */
    override fun getOutput(): ByteBuffer {
        val pendingOutputBuffer = outputBuffer
        outputBuffer = AudioProcessor.EMPTY_BUFFER
        return pendingOutputBuffer
    }

    /**
     *
     * Buffer에 데이터를 채운다.
     */
    override fun queueInput(buffer: ByteBuffer) {
        val remaining = buffer.remaining()
        // Empty input leaves any pending output untouched.
        if (remaining == 0) {
            return
        }
        // put consumes the source and advances the position. flip then sets the limit to the bytes
        // written, so 512 remaining bytes give a buffer with position 0 and limit 512.
        ensureOutputBuffer(remaining).put(buffer).flip()
    }

    /**
     *
     * buffer안에 데이터를 채울 수 있는 충분한 버퍼를 확보한다.
     */
    protected fun ensureOutputBuffer(size: Int): ByteBuffer {
        // Grows only when too small, allocating exactly size bytes. Otherwise clear resets the
        // position and limit without erasing old bytes. The buffer is reused, so the next
        // queueInput overwrites a buffer returned earlier by getOutput.
        if (inputBuffer.capacity() < size) {
            inputBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder())
        } else {
            inputBuffer.clear()
        }
        outputBuffer = inputBuffer
        return outputBuffer
    }

    override fun setEnabled(enabled: Boolean) {
        this.active = enabled
    }

    override fun isActive(): Boolean = active

    protected fun updateActive(value: Boolean) {
        active = value
    }
}
