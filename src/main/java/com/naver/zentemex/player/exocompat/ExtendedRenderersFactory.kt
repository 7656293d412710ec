/*
 * Extends ExoPlayer's DefaultRenderersFactory with feature-gated renderers and a customised audio
 * sink, with decoder fallback turned on at construction. Audio renderers may gain a DAA renderer.
 * Video renderers may gain a Dolby Vision bypass or Dovi renderer placed ahead of the defaults,
 * and metadata goes through a single MetadataRenderer. buildAudioSink assembles the processor
 * chain from the AudioController outputs and the AudioSinkBridge; when AUDIO_DUMP is requested, it
 * wraps the sink so withAudioDumper can attach a dumper later, which means that method only has an
 * effect after the sink has been built.
 */
package com.naver.zentemex.player.exocompat

import com.naver.zentemex.createDoviRenderer
import com.naver.zentemex.createBypassDvaRenderer
import com.naver.zentemex.createDaaRenderer
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.audio.AudioCapabilities
import com.google.android.exoplayer2.audio.AudioProcessor
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.audio.TeeAudioProcessor
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.metadata.MetadataRenderer
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.isSupported
import com.naver.zentemex.metadata.device.DeviceMetaUtils
import com.naver.zentemex.player.audio.AudioController
import com.naver.zentemex.utils.isDecoderAvailable
import java.lang.ref.WeakReference

internal class ExtendedRenderersFactory(
  context: Context,
  private val audioProcessor: AudioSinkBridge? = null,
  private val audioProcessorProvider: AudioController? = null,
  private val features: Set<PlaybackFeature>? = null,
  private val dimension: MediaDimension = MediaDimension.EMPTY,
  private val codecName: String? = null,
  private val config: RendererConfig? = null,
) : DefaultRenderersFactory(context) {
  /**
   * Weak reference to the newest renderer from createDoviRenderer. Only the getter is
   * synchronized, and only buildVideoRenderers assigns it.
   */
  @get:Synchronized
  var rendererRef: WeakReference<Renderer>? = null
    private set

  /**
   * Set together by buildAudioSink when audio dumping is enabled and read by withAudioDumper. A
   * later buildAudioSink call replaces both.
   */
  private var audioDumper: AudioDumper? = null
  private var dumpingSink: DumpingAudioSink? = null

  /**
   * True only when the feature set is non-null and contains AUDIO_DUMP.
   */
  private val isAudioDumpEnabled: Boolean
    get() = features?.isNotEmpty() == true && features.contains(PlaybackFeature.AUDIO_DUMP)

  init {
    setEnableDecoderFallback(true)
  }

  override fun buildAudioRenderers(
    context: Context,
    extensionRendererMode: Int,
    mediaCodecSelector: MediaCodecSelector,
    enableDecoderFallback: Boolean,
    audioSink: AudioSink,
    eventHandler: Handler,
    eventListener: AudioRendererEventListener,
    out: ArrayList<Renderer>
  ) {
    super.buildAudioRenderers(
      context,
      extensionRendererMode,
      mediaCodecSelector,
      enableDecoderFallback,
      audioSink,
      eventHandler,
      eventListener,
      out
    )

    // The DAA renderer is considered only when no audio/ac4 decoder is available and DOLBY_DAA is
    // supported by the feature set; a null result from createDaaRenderer adds nothing.
    if (isDecoderAvailable("audio/ac4")) return
    if (!PlaybackFeature.DOLBY_DAA.isSupported(features)) return

    createDaaRenderer(eventHandler, eventListener, audioSink)?.let { daaRenderer ->
      if (isDecoderAvailable("audio/eac3")) {
        out.add(daaRenderer)
      } else {
        out.add(0, daaRenderer)
      }
    }
  }

  override fun buildAudioSink(
    context: Context,
    enableFloatOutput: Boolean,
    enableAudioTrackPlaybackParams: Boolean,
    enableOffload: Boolean
  ): AudioSink {
    val audioOutputs = mutableListOf<AudioProcessor>()
    // The controller outputs are used twice: as processors in the chain, and passed separately to
    // PrismAudioProcessorChain, which forwards speed and pitch to them.
    val providedOutputs = audioProcessorProvider?.outputs

    providedOutputs?.takeIf { it.isNotEmpty() }?.let { audioOutputs.addAll(it) }

    if (audioProcessor != null) {
      // The bridge is wrapped in a TeeAudioProcessor and appended last, so it receives the audio
      // after all controller outputs have processed it.
      audioOutputs.add(TeeAudioProcessor(audioProcessor))
    }

    val builder =
      DefaultAudioSink.Builder()
        .setAudioCapabilities(AudioCapabilities.getCapabilities(context))
        .setAudioProcessorChain(
          PrismAudioProcessorChain(
            DefaultAudioSink.DefaultAudioProcessorChain(*audioOutputs.toTypedArray()),
            providedOutputs
          )
        )
        .setEnableFloatOutput(enableFloatOutput)
        .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
        // offload mode: 1 when offload is enabled, 0 otherwise
        .setOffloadMode(if (enableOffload) 1 else 0)
    val audioSinkFromBuilder: AudioSink = builder.build()
    // Each dumping sink gets a fresh AudioDumper, and both are stored for withAudioDumper.
    return if (isAudioDumpEnabled) {
      audioDumper = AudioDumper()
      val dumpingAudioSink =
        DumpingAudioSink(audioSinkFromBuilder).also {
          dumpingSink = it
        }

      dumpingAudioSink
    } else {
      audioSinkFromBuilder
    }
  }

  override fun buildMetadataRenderers(
    context: Context,
    output: MetadataOutput,
    outputLooper: Looper,
    extensionRendererMode: Int,
    out: ArrayList<Renderer>
  ) {
    // Replaces the default metadata renderers instead of adding to them, so exactly one
    // MetadataRenderer is used.
    out.add(MetadataRenderer(output, outputLooper))
  }

  override fun buildVideoRenderers(
    context: Context,
    extensionRendererMode: Int,
    mediaCodecSelector: MediaCodecSelector,
    enableDecoderFallback: Boolean,
    eventHandler: Handler,
    eventListener: VideoRendererEventListener,
    allowedVideoJoiningTimeMs: Long,
    out: ArrayList<Renderer>
  ) {
    super.buildVideoRenderers(
      context,
      extensionRendererMode,
      mediaCodecSelector,
      enableDecoderFallback,
      eventHandler,
      eventListener,
      allowedVideoJoiningTimeMs,
      out
    )

    // Dolby Vision handling needs the device check for these features and this dimension, plus a
    // non-empty codec name.
    val supportedDva =
      DeviceMetaUtils.supportsDolbyVisionDva(features, dimension) && !codecName.isNullOrEmpty()

    // DVA_VIDEO_FILTER selects the bypass renderer, which also receives config; otherwise the Dovi
    // renderer is used. Either one is inserted at index 0, ahead of the default video renderers,
    // and a null result adds nothing.
    if (features?.contains(PlaybackFeature.DVA_VIDEO_FILTER) == true && supportedDva) {
      val codecAdapterFactory = this.codecAdapterFactory

      createBypassDvaRenderer(
        context,
        codecAdapterFactory,
        mediaCodecSelector,
        enableDecoderFallback,
        eventHandler,
        eventListener,
        allowedVideoJoiningTimeMs,
        codecName,
        config
      )?.also { out.add(0, it) }
    } else if (supportedDva) {
      val codecAdapterFactory = this.codecAdapterFactory

      createDoviRenderer(
        context,
        codecAdapterFactory,
        mediaCodecSelector,
        enableDecoderFallback,
        eventHandler,
        eventListener,
        allowedVideoJoiningTimeMs,
        codecName
      )?.also {
        out.add(0, it)
        // The previous reference is cleared before it is replaced, so rendererRef points at the
        // newest Dovi renderer.
        rendererRef?.clear()
        rendererRef = WeakReference(it)
      }
    }
  }

  /**
   * Does nothing until buildAudioSink has created both the dumper and the dumping sink and dumping
   * is enabled. Once they exist, each call attaches the dumper to the sink before running the
   * block.
   */
  fun withAudioDumper(block: (AudioDumper) -> Unit) {
    val dumper = audioDumper ?: return
    val audioSink = dumpingSink ?: return
    if (!isAudioDumpEnabled) return
    audioSink.attachDumper(dumper)
    block.invoke(dumper)
  }

  companion object {
    const val TAG = "ExtendedRenderersFactory"
  }
}
