/*
 * Probes for optional player extensions at runtime and builds their instances through reflection,
 * so the core module runs without those classes on the classpath. Each extension has a class-name
 * constant, an availability check that only tries Class.forName, and a factory that looks up one
 * specific constructor and casts the result to a core interface. The Gaudio, Dolby audio, Cronet
 * and Dolby Vision checks are lazy and computed once per process, while the NCG and MD360 checks
 * load the class on every call. Most factories log or swallow failures and return null, so callers
 * should check availability first or handle null.
 */
package com.naver.zentemex

import android.content.Context
import android.os.Build
import android.os.Handler
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.metadata.device.DeviceMetaProvider
import com.naver.zentemex.player.audio.AudioOutput.AudioOutputFactory
import com.naver.zentemex.player.exocompat.ForwardingVideoListener
import com.naver.zentemex.player.exocompat.RendererConfig
import com.naver.zentemex.player.PlayerFactory
import com.naver.zentemex.video.VideoFilterView.VideoFilter
import projection.ProjectionRenderer
import java.lang.reflect.Constructor
import java.util.concurrent.Executor

/*
 * 프리즘플레이어의 익스텐션 기능들을 사용하기 위해 ClassLoader Reflection 을 수행한다.
 */

private const val ncgFactoryClassName =
    "com.naver.zentemex.drm.ncg.NcgPlayerFactory"

/**
 * Holds the Cronet factory constructor once createCronetDataSourceFactory has found it; volatile
 * so a value written on one thread is visible to the others.
 */
@Volatile
var cronetConstructor: Constructor<*>? = null

private const val daaRendererClassName =
    "com.dolby.daa.LibDaaAudioRenderer"

/**
 * The ${'$'} escape yields a literal dollar sign, which gives the binary name of the nested
 * Factory class in the form Class.forName expects.
 */
private const val gaudioFactoryClassName =
    "com.naver.zentemex.player.audio.gaudio.GaudioAudioProcessor${'$'}Factory"

private const val md360RendererClassName =
    "com.naver.zentemex.video.omnidirection.md360.MD360ProjectionRenderer"

private const val cronetFactoryClassName =
    "com.google.android.exoplayer2.ext.cronet.CronetExtensionFactory"

private const val doviRendererClassName =
    "com.naver.zentemex.player.ext.dovi.MediaCodecDoviRenderer"

private const val bypassDoviRendererClassName =
    "com.naver.zentemex.player.ext.dovi.BypassMediaCodecDoviRenderer"

private const val localPqMetaClassName =
    "com.naver.zentemex.player.ext.dovi.LocalPqMetaProvider"

private const val dvaFilterClassName =
    "com.naver.zentemex.player.ext.dovi.DvaVideoFilter"

//============================================================================================
// DRM
//============================================================================================
fun isNcgAvailable(): Boolean {
    // Only checks that the class can be loaded; success does not prove that the constructor used
    // by createNcgPlayerFactory exists.
    return runCatching { Class.forName(ncgFactoryClassName) }.isSuccess
}

fun createNcgPlayerFactory(playerFactory: PlayerFactory): PlayerFactory? {
    // A missing class, a missing constructor, an exception from the constructor, or an instance
    // that is not a PlayerFactory all become null.
    return runCatching {
        Class.forName(ncgFactoryClassName)
            .getConstructor(PlayerFactory::class.java)
            .newInstance(playerFactory) as? PlayerFactory
    }.getOrNull()
}

//============================================================================================
// VR360
//============================================================================================
fun isMd360Available(): Boolean {
    return try {
        Class.forName(md360RendererClassName)
        true
    } catch (ignored: Exception) {
        false
    }
}

fun createMd360ProjectionRenderer(context: Context): ProjectionRenderer? {
    return try {
        Class.forName(md360RendererClassName)
            .getConstructor(Context::class.java)
            .newInstance(context) as ProjectionRenderer
    } catch (ignored: ClassNotFoundException) {
        // MD360 extension is not on the classpath.
        null
    } catch (e: Exception) {
        // Other failures are rethrown wrapped instead of becoming null, for example a missing
        // Context constructor, or a result that fails the throwing as cast to ProjectionRenderer.
        throw RuntimeException("Error instantiating Md360ProjectionRenderer", e)
    }
}

//============================================================================================
// Audio / Dolby
//============================================================================================
private val gaudioAvailable by lazy {
    // Evaluated once, on first access, by the lazy delegate; catching Throwable also turns linkage
    // errors raised while loading the class into false.
    try {
        Class.forName(gaudioFactoryClassName)
        true
    } catch (e: Throwable) {
        false
    }
}

private fun hasArmAbi(): Boolean {
    // Matches the device ABI list without regard to case; an x86_64-only emulator gives false,
    // while a phone listing arm64-v8a gives true.
    return Build.SUPPORTED_ABIS.any { it.equals("arm64-v8a", true) || it.equals("armeabi-v7a", true) }
}

fun isArmSupported(): Boolean {
    return hasArmAbi()
}

fun isGaudioAvailable(): Boolean = gaudioAvailable

/**
 * Needs both the Dolby class and an ARM ABI, and the ABI check runs only if the class loads.
 */
private val daaAvailable by lazy {
    try {
        Class.forName(daaRendererClassName)
        isArmSupported()
    } catch (e: Exception) {
        false
    }
}

fun isDaaAvailable(): Boolean = daaAvailable

fun createDaaRenderer(
    handler: Handler?,
    eventListener: AudioRendererEventListener?,
    audioSink: AudioSink
): Renderer? {
    // The argument order must match a (Handler, AudioRendererEventListener, AudioSink)
    // constructor, and a null handler or listener is passed through unchanged; failures are logged
    // under the Extensions tag and yield null.
    return runCatching {
        Class.forName(daaRendererClassName)
            .getConstructor(
                Handler::class.java,
                AudioRendererEventListener::class.java,
                AudioSink::class.java
            )
            .newInstance(handler, eventListener, audioSink) as? Renderer
    }.onFailure { e -> Logger2.errorWithThrowable("Extensions", "createDaaRenderer: instance is failed, e=$e") }.getOrNull()
}

fun createGaudioAudioProcessorFactory(): AudioOutputFactory? {
    return try {
        // Uses the no-argument constructor; a missing class or any other exception yields null,
        // and an instance of another type also yields null through as?.
        Class.forName(gaudioFactoryClassName).newInstance() as? AudioOutputFactory
    } catch (ignored: Exception) {
        null
    }
}

//============================================================================================
// Cronet / Dolby Vision
//============================================================================================
fun isCronetAvailable(): Boolean = cronetAvailable

/**
 * The class lookup runs once per process, and later calls return the stored result.
 */
private val cronetAvailable by lazy {
    try {
        Class.forName(cronetFactoryClassName)
        true
    } catch (e: Exception) {
        false
    }
}

fun isDoviAvailable(): Boolean = doviAvailable

private val doviAvailable by lazy {
    try {
        Class.forName(doviRendererClassName)
        // True only if the class loads, the device runs API 24 (Android 7.0) or later, and it
        // exposes an ARM ABI.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isArmSupported()
    } catch (e: Exception) {
        false
    }
}

fun createDoviRenderer(
    context: Context,
    codecAdapterFactory: MediaCodecAdapter.Factory,
    mediaCodecSelector: MediaCodecSelector,
    enableDecoderFallback: Boolean,
    eventHandler: Handler,
    eventListener: VideoRendererEventListener,
    allowedJoiningTimeMs: Long,
    meta: String?
): Renderer? {
    // Long, Boolean and Int resolve to the primitive long, boolean and int classes, so the
    // constructor must declare primitives, and reflection unboxes the arguments; the listener is
    // wrapped in ForwardingVideoListener, and 50 fills the int parameter.
    return runCatching {
        Class.forName(doviRendererClassName)
            .getConstructor(
                Context::class.java,
                MediaCodecAdapter.Factory::class.java,
                MediaCodecSelector::class.java,
                Long::class.java,
                Boolean::class.java,
                Handler::class.java,
                VideoRendererEventListener::class.java,
                Int::class.java,
                String::class.java
            )
            .newInstance(
                context,
                codecAdapterFactory,
                mediaCodecSelector,
                allowedJoiningTimeMs,
                enableDecoderFallback,
                eventHandler,
                ForwardingVideoListener(eventListener),
                50,
                meta
            ) as? Renderer
    }.onFailure { e -> Logger2.errorWithThrowable("Extensions", "createDvaRenderer: instance is failed, e=$e") }.getOrNull()
}

fun createBypassDvaRenderer(
    context: Context,
    codecAdapterFactory: MediaCodecAdapter.Factory,
    mediaCodecSelector: MediaCodecSelector,
    enableDecoderFallback: Boolean,
    eventHandler: Handler,
    eventListener: VideoRendererEventListener,
    allowedJoiningTimeMs: Long,
    meta: String?,
    rendererConfig: RendererConfig?
): Renderer? {
    // Uses the same parameter layout as createDoviRenderer plus a trailing RendererConfig, which
    // may be null; here the listener is passed unwrapped.
    return runCatching {
        Class.forName(bypassDoviRendererClassName)
            .getConstructor(
                Context::class.java,
                MediaCodecAdapter.Factory::class.java,
                MediaCodecSelector::class.java,
                Long::class.java,
                Boolean::class.java,
                Handler::class.java,
                VideoRendererEventListener::class.java,
                Int::class.java,
                String::class.java,
                RendererConfig::class.java
            )
            .newInstance(
                context,
                codecAdapterFactory,
                mediaCodecSelector,
                allowedJoiningTimeMs,
                enableDecoderFallback,
                eventHandler,
                eventListener,
                50,
                meta,
                rendererConfig
            ) as? Renderer
    }.onFailure { e -> Logger2.errorWithThrowable("Extensions", "createBypassDvaRenderer: instance is failed, e=$e") }.getOrNull()
}

fun createLocalPqProvider(
    context: Context
): DeviceMetaProvider? {
    // Returns null, with a logged error, when the class or its Context constructor is missing or
    // the object is not a DeviceMetaProvider.
    return runCatching {
        Class.forName(localPqMetaClassName)
            .getConstructor(
                Context::class.java
            )
            .newInstance(
                context
            ) as? DeviceMetaProvider
    }.onFailure { e -> Logger2.errorWithThrowable("Extensions", "createLocalPqProvider: instance is failed, e=$e") }.getOrNull()
}

/**
 * enabled defaults to false and, like dvaMeta, goes to the filter constructor unchanged; the
 * lookup expects a primitive boolean parameter.
 */
fun createDvaVideoFilter(context: Context, dvaMeta: String, enabled: Boolean = false): VideoFilter? {
    return runCatching {
        Class.forName(dvaFilterClassName)
            .getConstructor(
                Context::class.java, String::class.java, Boolean::class.java
            )
            .newInstance(context, dvaMeta, enabled) as? VideoFilter
    }.onFailure { e -> Logger2.errorWithThrowable("Extensions", "createDvaVideoFilter: instance is failed, e=$e") }.getOrNull()
}

@Synchronized
fun createCronetDataSourceFactory(
    context: Context,
    executor: Executor,
    transferListener: TransferListener?,
    connectTimeoutMs: Int,
    readTimeoutMs: Int,
    allowCrossProtocolRedirects: Boolean,
    userAgent: String,
    fallbackFactory: HttpDataSource.Factory
): DataSource.Factory? {
    // The constructor is looked up once and cached.
    val constructor = cronetConstructor
        ?: Class.forName(cronetFactoryClassName).getConstructor(
            Context::class.java,
            Executor::class.java,
            TransferListener::class.java,
            Int::class.java,
            Int::class.java,
            Boolean::class.java,
            String::class.java,
            HttpDataSource.Factory::class.java
        ).also {
            cronetConstructor = it
        }
    // Neither the lookup nor this call is wrapped, so a missing Cronet class or constructor, or a
    // constructor exception, propagates to the caller; a result that is not a DataSource.Factory
    // becomes null.
    return constructor?.newInstance(
        context,
        executor,
        transferListener,
        connectTimeoutMs,
        readTimeoutMs,
        allowCrossProtocolRedirects,
        userAgent,
        fallbackFactory
    ) as? DataSource.Factory
}
