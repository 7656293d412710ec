/*
 * Implements RendererConfig by passing every callback unchanged to a delegate that can be swapped
 * at any time. The listener handed out can stay fixed while the object that receives its events is
 * changed or cleared.
 */
package com.naver.zentemex.player.exocompat

import java.nio.ByteBuffer

class ForwardingDecoderListener : RendererConfig {
    /**
     * While this is null, every callback is dropped without effect. Assigning a new value
     * redirects all later callbacks at once.
     */
    var delegate: RendererConfig? = null

    override fun onStart() {
        delegate?.onStart()
    }

    override fun onStop() {
        delegate?.onStop()
    }

    override fun onDecoderInitialized(
        name: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long,
        codecReleased: Boolean
    ) {
        delegate?.onDecoderInitialized(name, initializedTimestampMs, initializationDurationMs, codecReleased)
    }

    override fun onFlush() {
        delegate?.onFlush()
    }

    /**
     * The same buffer object is handed on, so the delegate sees its current position and limit.
     */
    override fun onOutputBuffer(buffer: ByteBuffer, channelCount: Int, sampleRate: Long) {
        delegate?.onOutputBuffer(buffer, channelCount, sampleRate)
    }

    override fun onRelease() {
        delegate?.onRelease()
    }

    override fun onDroppedFrames(durationUs: Long, totalDroppedFrames: Long) {
        delegate?.onDroppedFrames(durationUs, totalDroppedFrames)
    }

    /**
     * The nullable position is passed through as is, null included.
     */
    override fun onPendingDataChanged(hasPendingData: Boolean, currentPositionUs: Int?) {
        delegate?.onPendingDataChanged(hasPendingData, currentPositionUs)
    }

    override fun onSizeChanged(size0: Int, size1: Int) {
        delegate?.onSizeChanged(size0, size1)
    }
}
