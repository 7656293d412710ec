/*
 * Forwards audio buffers from a tee audio processor to an attached FrameSink. It remembers the
 * last stream format, so the sink is configured only when the format changes, and a sink attached
 * later is configured with that format before it receives data. After release, buffers and format
 * changes are ignored.
 */
package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.audio.TeeAudioProcessor
import com.naver.zentemex.player.FrameSink
import com.naver.zentemex.utils.isFalse
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

internal class AudioSinkBridge : TeeAudioProcessor.AudioBufferSink {
    private var player: FrameSink? = null
    /**
     * A value of -1 means no format has been reported yet, so setPlayer skips configuring.
     */
    private var sampleRate = -1
    private var channelCount = -1
    private var encoding = -1
    private val released = AtomicBoolean(false)

    override fun handleBuffer(buffer: ByteBuffer) {
        if (released.isFalse()) {
            player?.writeFrame(buffer)
        }
    }

    override fun flush(sampleRate: Int, channelCount: Int, encoding: Int) {
        if (released.get()) return
        if (this.sampleRate == sampleRate
            && this.channelCount == channelCount
            && this.encoding == encoding
        ) {
            return
        }
        this.sampleRate = sampleRate
        this.channelCount = channelCount
        this.encoding = encoding
        player?.configure(sampleRate, channelCount, encoding)
    }

    fun release() {
        // getAndSet lets only the first call release the sink.
        if (!released.getAndSet(true)) {
            player?.release()
            setPlayer(null)
        }
    }

    fun setPlayer(player: FrameSink?) {
        if (sampleRate != -1 && released.isFalse()) {
            player?.configure(sampleRate, channelCount, encoding)
        }
        this.player = player
    }

    fun getPlayer(): FrameSink? {
        return this.player
    }
}
