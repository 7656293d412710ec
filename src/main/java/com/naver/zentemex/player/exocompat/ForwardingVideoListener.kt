/*
 * Wraps an optional VideoRendererEventListener and forwards each video renderer event to it
 * unchanged. The one exception is the first-frame callback, which reports a surface set on this
 * object when there is one. The delegate is fixed at construction, and a null delegate turns every
 * callback into a no-op. The surface can be reassigned at any time, so the first-frame output the
 * delegate sees follows whichever surface was assigned last.
 */
package com.naver.zentemex.player.exocompat

import android.view.Surface
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize

class ForwardingVideoListener(private val delegate: VideoRendererEventListener?) :
    VideoRendererEventListener {

    /**
     * Both the getter and the setter lock this instance. The read in onRenderedFirstFrame
     * therefore sees the latest surface, even when another thread assigned it.
     */
    @get:Synchronized @set:Synchronized var surface: Surface? = null

    override fun onVideoInputFormatChanged(format: Format) {
        delegate?.onVideoInputFormatChanged(format)
    }

    override fun onVideoDecoderReleased(decoderName: String) {
        delegate?.onVideoDecoderReleased(decoderName)
    }

    override fun onVideoDecoderInitialized(decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) {
        delegate?.onVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs)
    }

    /**
     * Both overloads of onVideoInputFormatChanged are forwarded, so the delegate receives
     * whichever one the renderer calls.
     */
    override fun onVideoInputFormatChanged(format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
        delegate?.onVideoInputFormatChanged(format, decoderReuseEvaluation)
    }

    override fun onVideoEnabled(counters: DecoderCounters) {
        delegate?.onVideoEnabled(counters)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        delegate?.onVideoSizeChanged(videoSize)
    }

    // Reports the surface held here instead of the renderer's output.
    override fun onRenderedFirstFrame(output: Any, renderTimeMs: Long) {
        // Passes the stored surface, or the renderer's output when no surface has been set.
        delegate?.onRenderedFirstFrame(surface ?: output, renderTimeMs)
    }

    override fun onVideoFrameProcessingOffset(timeMs: Long, totalProcessedFrames: Int) {
        delegate?.onVideoFrameProcessingOffset(timeMs, totalProcessedFrames)
    }

    override fun onVideoDisabled(counters: DecoderCounters) {
        delegate?.onVideoDisabled(counters)
    }

    override fun onVideoCodecError(videoCodecError: Exception) {
        delegate?.onVideoCodecError(videoCodecError)
    }

    override fun onDroppedFrames(count: Int, elapsedMs: Long) {
        delegate?.onDroppedFrames(count, elapsedMs)
    }
}
