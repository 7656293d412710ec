package com.naver.zentemex.service.mediasession

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmOverloads

/**
 * Listens for audio output changes ("becoming noisy") and pauses playback when enabled.
 */
internal class NoisyReceiver @JvmOverloads constructor(
    private val context: Context,
    sessionToken: MediaSessionCompat.Token,
    private val pauseOnNoisy : Boolean = false
) : BroadcastReceiver() {
    private val noisyFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
    private val sessionController: MediaControllerCompat = MediaControllerCompat(context, sessionToken)
    /**
     * Guards register and unregister so the receiver is never registered twice or unregistered
     * while not registered, which would make unregisterReceiver throw.
     */
    private var receiverRegistered = AtomicBoolean(false)

    //region BroadcastReceiver overrides
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
            // Noisy broadcasts are ignored unless pauseOnNoisy was set at construction; it
            // defaults to false.
            if (pauseOnNoisy) {
                // Force playback to be paused in response to the audio output ("noisy") change.
                sessionController.transportControls.pause()
            }
        }
    }
    //endregion

    /**
     * Activates the receiver and begins listening for audio output changes.
     */
    fun register() {
        // The check and set are two separate steps, so concurrent callers can both pass the check;
        // callers should keep register and unregister on one thread.
        if (receiverRegistered.get().not()) {
            context.registerReceiver(this, noisyFilter)
            receiverRegistered.set(true)
        }
    }

    /**
     * Deactivates the receiver.
     */
    fun unregister() {
        if (receiverRegistered.get()) {
            // Do a clean unregister
            context.unregisterReceiver(this)
            receiverRegistered.set(false)
        }
    }
}
