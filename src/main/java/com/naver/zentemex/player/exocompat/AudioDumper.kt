/*
 * Records what passes through an ExoPlayer audio sink so it can be logged. DumpingAudioSink wraps
 * a real sink, forwards every call and reports to an AudioDumper once one is attached: configure
 * stores the input format, and each accepted buffer adds one to the buffer count, adds its size to
 * the byte total and replaces the last presentation time. The fields are volatile, so a reader on
 * another thread sees the latest values.
 */
package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.audio.ForwardingAudioSink
import java.nio.ByteBuffer

/**
 * What went through a [DumpingAudioSink] it is attached to: the input format, the buffers and
 * bytes handled and the last presentation time; [toString] gives it as one line for the log.
 */
internal class AudioDumper {
    @Volatile
    var format: Format? = null
        internal set
    @Volatile
    var buffers = 0L
        private set
    @Volatile
    var bytes = 0L
        private set
    @Volatile
    var lastPresentationTimeUs = C.TIME_UNSET
        private set

    internal fun onBuffer(size: Int, presentationTimeUs: Long) {
        buffers++
        bytes += size
        lastPresentationTimeUs = presentationTimeUs
    }

    override fun toString(): String =
        "AudioDumper(format=${format?.let { "${it.sampleMimeType} ${it.sampleRate}Hz x${it.channelCount}" }}, buffers=$buffers, bytes=$bytes, lastPresentationTimeUs=$lastPresentationTimeUs)"
}

/**
 * An audio sink that tells the attached [AudioDumper] of its input format and of every buffer it
 * accepts.
 */
internal class DumpingAudioSink(sink: AudioSink) : ForwardingAudioSink(sink) {
    @Volatile
    private var dumper: AudioDumper? = null

    fun attachDumper(dumper: AudioDumper) {
        this.dumper = dumper
    }

    override fun configure(inputFormat: Format, specifiedBufferSize: Int, outputChannels: IntArray?) {
        // Nothing is recorded before attachDumper is called, so a dumper attached after configure
        // keeps a null format until the next configure.
        dumper?.format = inputFormat
        super.configure(inputFormat, specifiedBufferSize, outputChannels)
    }

    override fun handleBuffer(buffer: ByteBuffer, presentationTimeUs: Long, encodedAccessUnitCount: Int): Boolean {
        // The size is read before forwarding because the delegate may consume the buffer and move
        // its position, which would leave only the remainder to count.
        val size = buffer.remaining()
        // Only a buffer the delegate reports as handled is counted, so a buffer that is refused
        // and offered again is counted once.
        return super.handleBuffer(buffer, presentationTimeUs, encodedAccessUnitCount).also { handled ->
            if (handled) dumper?.onBuffer(size, presentationTimeUs)
        }
    }
}
