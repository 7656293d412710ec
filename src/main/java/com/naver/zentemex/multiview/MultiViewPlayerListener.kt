/*
 * While the player is buffering, paused or playing, registers a metadata listener that records
 * track ids in a FrameMetadataBuffer. Each track switch is then sent to the observer on the main
 * thread at its timestamp. Any other state unregisters the listener, clears the buffer and drops
 * pending messages. The player is held through a weak reference, and each call on it is skipped
 * once that reference is cleared.
 */
package com.naver.zentemex.multiview

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import java.lang.ref.WeakReference

internal class MultiViewPlayerListener(
    player: Player,
    private val observer: (String) -> Unit = {}
) : PlayerEventListener {

    companion object {
        private const val MSG_DISPATCH_FRAME = 12111
        private val ACTIVE_STATES = setOf<Player.PlayerState>(
            Player.PlayerState.INITIAL_BUFFERING,
            Player.PlayerState.PAUSED,
            Player.PlayerState.PLAYING,
            Player.PlayerState.BUFFERING
        )
    }

    private val playerRef = WeakReference(player)
    private val buffer = FrameMetadataBuffer()

    // Makes attach and detach act only on a real change, because state events can repeat the same
    // group.
    private var attached = false

    private val player: Player?
        get() = playerRef.get()

    override fun onStateChanged(state: Player.PlayerState) {
        if (state in ACTIVE_STATES) attach() else detach()
    }

    private fun attach() {
        if (attached) return else attached = true
        player?.setMultiViewFrameMetadataListener(listener)
    }

    private fun detach() {
        if (!attached) return else attached = false
        buffer.clear()
        player?.setMultiViewFrameMetadataListener(null)
        handler.removeMessages(MSG_DISPATCH_FRAME)
        handler.removeCallbacksAndMessages(null)
    }

    private val listener = object : MultiviewListener {
        override fun onEvent(timestampNs: Long, trackId: String) {
            // Only a track switch gets past addFrame, so a steady track schedules nothing.
            if (buffer.addFrame(trackId, timestampNs)) {
                // The event timestamp is compared with System.nanoTime and converted to
                // milliseconds, so 50,000,000 ns ahead gives a 50 ms delay. Events that are
                // already due are recorded but never delivered.
                val delay = (timestampNs - System.nanoTime()) / 1_000_000
                if (delay > 0) {
                    handler.sendMessageDelayed(
                        handler.obtainMessage(MSG_DISPATCH_FRAME, trackId),
                        delay
                    )
                }
            }
        }
    }

    private val handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == MSG_DISPATCH_FRAME) {
                (msg.obj as? String)?.let { notifyObserver(it) }
            }
            return false
        }
    })

    private fun notifyObserver(trackId: String) {
        observer(trackId)
    }
}
