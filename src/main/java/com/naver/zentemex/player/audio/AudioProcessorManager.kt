/*
 * An AudioController that fans each call out to one AudioOutput per factory. Listener setters
 * store the callback and forward it to every output, but skip the call when the value is
 * unchanged. Option and enable changes run on the handler built from the looper when one is set,
 * and directly on the caller's thread otherwise. setLooper should therefore come first if outputs
 * must only be touched on that looper's thread.
 */
package com.naver.zentemex.player.audio

import android.os.Handler
import android.os.Looper
import com.naver.zentemex.player.PlayerEvent
import com.naver.zentemex.player.PlayerApiEvent
import com.naver.zentemex.player.audio.AudioOutput.AudioOutputFactory
import com.naver.zentemex.scheduler.PlayerScheduler

/**
 * 다중 Audio Processor 들에 대한 AudioController 구현체
 */
class AudioProcessorManager(
    factories: Array<AudioOutputFactory>,
    options: Set<AudioOption>?
) : AudioController {

    /**
     * Built once, one output per factory in factory order, and each output gets the initial
     * options.
     */
    private val processors = factories.map { it.create(options) }.toTypedArray()
    private var handler: Handler? = null
    private var enabled = false
    private var playerCallback: ((PlayerApiEvent) -> Unit)? = null
    private var processorCallback: ((PlayerEvent) -> Unit)? = null

    /**
     * Returns the internal array itself, not a copy.
     */
    override fun getOutputs(): Array<AudioOutput> = processors

    private var looper: Looper? = null

    override fun getLooper(): Looper? = looper

    /**
     * Rebuilds the handler only on a real change. A null looper clears the handler, so later calls
     * run inline.
     */
    override fun setLooper(value: Looper?) {
        if (looper != value) {
            looper = value
            handler = value?.run { Handler(this) }
        }
    }

    override fun getErrorListener(): ((PlayerApiEvent) -> Unit)? = playerCallback

    override fun setErrorListener(value: ((PlayerApiEvent) -> Unit)?) {
        // Compares function references, so passing the same instance again skips re-forwarding.
        if (playerCallback == value) {
            return
        }
        playerCallback = value
        processors.forEach { processor ->
            processor.setErrorListener(value)
        }
    }

    override fun getPlayerListener(): ((PlayerEvent) -> Unit)? = processorCallback

    override fun setPlayerListener(value: ((PlayerEvent) -> Unit)?) {
        if (processorCallback == value) {
            return
        }
        processorCallback = value
        processors.forEach { processor ->
            processor.setPlayerListener(value)
        }
    }

    /**
     * AudioEffect 를 설정한다.
     */
    override fun setOptions(options: Set<AudioOption>?) {
        // Runs inline on the looper's thread. If no looper is set and the calling thread has none
        // either, both sides are null and the work also runs inline.
        if (Looper.myLooper() == looper) {
            applyEffects(options)
        } else {
            // Posting is asynchronous, so outputs see the options after this returns. Without a
            // handler, the work runs on the caller's thread.
            handler?.post { applyEffects(options) }
                ?: applyEffects(options)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        updateEnabled(enabled)
    }

    private fun applyEffects(options: Set<AudioOption>?) {
        processors.forEach { processor ->
            processor.setOptions(options)
        }
    }

    private fun applyEnabled(value: Boolean) {
        processors.forEach { processor ->
            processor.setEnabled(value)
        }
    }

    private fun updateEnabled(value: Boolean) {
        // Acts only on a change, and the flag starts false. The flag updates at once on the
        // caller's thread, while the outputs may update later on the handler.
        if (enabled != value) {
            enabled = value
            val handler = handler
            if (handler != null) {
                PlayerScheduler.runOnHandler(handler) { applyEnabled(value) }
            } else {
                applyEnabled(value)
            }
        }
    }

}
