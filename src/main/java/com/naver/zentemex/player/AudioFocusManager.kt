/*
 * Tracks and drives Android audio focus for one player. updateProperties is the entry point: it
 * releases focus when playback is not wanted, lets a muted player give up focus while it keeps
 * playing when the handler reacts to volume, and otherwise asks the system for focus and turns the
 * outcome into FOCUS_NONE, FOCUS_GAIN or FOCUS_DELAYED. The system's focus callback rewrites
 * state, forwards the change with the owner to the handler, and releases focus on a full loss. The
 * handler also shapes the request on Android O and later, and with no handler the system is never
 * asked for focus.
 */
package com.naver.zentemex.player

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import com.naver.zentemex.logger.Logger2

class AudioFocusManager(
        context: Context,
        audioFocusOwner: PlayerListener,
        private val handler: PlayerCapabilities? = DefaultAudioFocusHandler(),
        private val streamType: Int = AudioManager.STREAM_MUSIC,
        focusGain: Int = AudioManager.AUDIOFOCUS_GAIN
) {

    companion object {
        // Results of updateProperties()
        const val FOCUS_NONE = 0
        const val FOCUS_GAIN = 1
        const val FOCUS_DELAYED = 2

        // Values of state
        const val STATE_NONE = 0
        const val STATE_GAINED = 1
        const val STATE_LOST = 2
        const val STATE_TRANSIENT_LOST = 3
        const val STATE_DUCKED = 4

        private const val TAG = "AudioFocusManager"

        // Focus gain used when there is no handler: no system focus is requested
        private val NO_FOCUS_GAIN = 0

        /**
         * The message lambda runs only when Logger2 is enabled, so log strings are not built
         * otherwise, and each line is prefixed with the given tag.
         */
        private fun write(logTag: String, message: () -> String) {
            if (Logger2.isEnabled()) {
                Logger2.verbose(TAG, "$logTag${message()}")
            }
        }
    }

    var logTag = ""

    /**
     * With no handler this becomes NO_FOCUS_GAIN, which makes requestFocus skip the system
     * entirely and report FOCUS_GAIN.
     */
    private val focusGain = if (handler == null) NO_FOCUS_GAIN else focusGain

    private val audioManager by lazy<AudioManager> {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Set by abandonFocus; while true, the next focus callback is not forwarded to the handler,
     * and that callback then clears it.
     */
    private var pausedForLoss: Boolean = false

    /**
     * Built once on Android O and later and then reused, so the same object reaches
     * abandonAudioFocusRequest; the handler's answers are read only at that first build.
     */
    private var focusRequest: AudioFocusRequest? = null

    var state: Int = STATE_NONE
        set(value) {
            if (field != value) {
                field = value
                write(logTag) { "state: ${AudioFocusFormatter.format(value)}" }
            }
        }

    /**
     * Codes other than the four handled ones return before any state change or handler call. A
     * transient loss counts as a full loss when the handler abandons at transient loss, and a full
     * loss then forces release, leaving state at STATE_NONE.
     */
    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        write(logTag) { "onAudioFocusChange: $focusChange, state=${AudioFocusFormatter.format(state)}" }
        val previousState = state
        state = when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> STATE_GAINED
            AudioManager.AUDIOFOCUS_LOSS -> STATE_LOST
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ->
                if (handler?.abandonsAtTransientLoss() == true) STATE_LOST else STATE_TRANSIENT_LOST
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> STATE_DUCKED
            else -> return@OnAudioFocusChangeListener
        }

        if (previousState != state) {
            write(logTag) { "state changed: ${AudioFocusFormatter.format(state)} <- ${AudioFocusFormatter.format(previousState)}" }
        }

        if (!pausedForLoss) {
            handler?.onFocusChanged(audioFocusOwner, state, previousState)
        }
        pausedForLoss = false

        if (state == STATE_LOST) {
            abandonFocus(true)
        }
    }

    private fun abandonFocus(forceAbandon: Boolean = false, pausedForLoss: Boolean = false) {
        write(logTag) { "abandonAudioFocus: current-state=${AudioFocusFormatter.format(state)} forceAbandon=$forceAbandon" }
        // The flag is stored before the early return, so it is set even when no focus is held.
        this.pausedForLoss = pausedForLoss
        if (state == STATE_NONE) {
            return
        }
        // Without force, focus is kept while the gain is AUDIOFOCUS_GAIN and the state is not
        // LOST; for example, pausing in state GAINED keeps focus, while a transient gain type is
        // released.
        if (focusGain != AudioManager.AUDIOFOCUS_GAIN
            || state == STATE_LOST
            || forceAbandon
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                focusRequest?.let {
                    audioManager.abandonAudioFocusRequest(it)
                }
            } else {
                @Suppress("DEPRECATION")
                audioManager.abandonAudioFocus(focusChangeListener)
            }
            state = STATE_NONE
        }
    }


    private fun requestFocus(): Int {
        write(logTag) { "requestAudioFocus: state=${AudioFocusFormatter.format(state)}" }
        if (focusGain == NO_FOCUS_GAIN) {
            if (state != STATE_NONE) {
                abandonFocus(true)
            }
            return FOCUS_GAIN
        }

        // The system is asked only from STATE_NONE; a DELAYED answer leaves the state at NONE, so
        // FOCUS_NONE is returned until a later AUDIOFOCUS_GAIN callback sets GAINED.
        if (state == STATE_NONE
            && requestSystemFocus()
        ) {
            state = STATE_GAINED
        }

        // GAINED, DUCKED and LOST all report FOCUS_GAIN.
        return when (state) {
            STATE_NONE -> FOCUS_NONE
            STATE_TRANSIENT_LOST -> FOCUS_DELAYED
            else -> FOCUS_GAIN
        }
    }

    @Suppress("DEPRECATION")
    private fun requestSystemFocus(): Boolean {
        val result: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest == null) {
                // Delayed gain is accepted when the handler accepts delayed focus or allows
                // playback without focus; a missing handler means false for both.
                focusRequest = AudioFocusRequest.Builder(focusGain)
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setLegacyStreamType(streamType)
                            .setUsage(AudioAttributes.USAGE_MEDIA).build()
                    )
                    .setWillPauseWhenDucked(handler?.pausesWhenDucked() ?: false)
                    .setAcceptsDelayedFocusGain((handler?.acceptsDelayedFocus() ?: false) || (handler?.allowsPlaybackWithoutFocus() ?: false))
                    .setOnAudioFocusChangeListener(focusChangeListener)
                    .build()
            }
            result = audioManager.requestAudioFocus(focusRequest!!)
        } else {
            result = audioManager.requestAudioFocus(
                focusChangeListener, streamType, focusGain
            )
        }
        write(logTag) {
            "requestAudioFocus... result=" + when (result) {
                AudioManager.AUDIOFOCUS_REQUEST_FAILED -> "FAILED"
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> "GRANTED"
                AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> "DELAYED"
                else -> "UNKNOWN[$result]"
            }
        }
        // Only GRANTED counts as success; DELAYED and FAILED both return false.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * Forces release whatever the gain type or state.
     */
    fun reset() {
        write(logTag) { "reset: state=${AudioFocusFormatter.format(state)}" }
        abandonFocus(true)
    }

    fun updateProperties(playWhenReady: Boolean,
        volume: Float, playerState: PlayerApi.PlayerState): Int {
        write(logTag) { "setProperties: playWhenReady=$playWhenReady, volume=$volume, playerState=$playerState" }

        if (!playWhenReady) {
            abandonFocus()
            return FOCUS_NONE
        }

        // A muted player with a volume-aware handler gives up focus but keeps playing: FOCUS_GAIN
        // is returned, and pausedForLoss silences the next handler notification.
        if (volume == 0f && handler?.reactsToVolumeChanges() == true) {
            abandonFocus(pausedForLoss = true)
            return FOCUS_GAIN
        }

        return requestFocus()
    }
}

/**
 * Names of the [AudioFocusManager] focus states, for logs.
 */
internal object AudioFocusFormatter {
    fun format(state: Int): String = when (state) {
        AudioFocusManager.STATE_NONE -> "NONE"
        AudioFocusManager.STATE_GAINED -> "GAINED"
        AudioFocusManager.STATE_LOST -> "LOST"
        AudioFocusManager.STATE_TRANSIENT_LOST -> "TRANSIENT_LOST"
        AudioFocusManager.STATE_DUCKED -> "DUCKED"
        else -> "UNKNOWN($state)"
    }
}
