/*
 * Covers the video surface with a still image of the last frame while the player is paused or
 * finished. Player state changes and window focus changes both go through updateForState. The
 * frame is kept in the player's extras as a SoftReference, so the garbage collector may clear it
 * and it is then captured again. setPlayer registers the view as an observer and detachFromPlayer
 * removes it.
 */
package com.naver.zentemex.video

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import java.lang.ref.SoftReference

class ShutterView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), PlayerEventListener {

    companion object {
        private const val LAST_FRAME = "shutter.lastFrame"
    }

    internal var renderView: RenderView? = null
    private var player: Player? = null

    private fun captureLastFrame() {
        player?.let { player ->
            val bitmap = renderView?.captureFrame()?.let { SoftReference(it) }
            storeLastFrame(player, bitmap)
        }
    }

    private fun storeLastFrame(player: Player, storedFrame: SoftReference<Bitmap>?) {
        if (null == storedFrame) {
            player.extras.remove(LAST_FRAME)
        } else {
            player.extras[LAST_FRAME] = storedFrame
        }
    }

    /**
     * Paused or finished shows the stored frame only while the window has focus, otherwise it only
     * makes sure a frame exists; any other state, or null, clears it and hides the view.
     */
    private fun updateForState(state: Player.PlayerState?) {
        when (state) {
            Player.PlayerState.PAUSED, Player.PlayerState.FINISHED -> {
                // A finished player captures before the focus check so the frame can be shown at
                // once.
                if (Player.PlayerState.FINISHED == state) {
                    if (player?.let { getLastFrame(it) }?.get() == null) {
                        captureLastFrame()
                    }
                }

                if (hasWindowFocus() && player?.let { getLastFrame(it) }?.get() != null) {
                    setImageBitmap(player?.let { getLastFrame(it) }?.get())
                    visibility = View.VISIBLE
                    return
                }

                if (player?.let { getLastFrame(it) }?.get() == null) {
                    captureLastFrame()
                }

            }

            else -> {
                player?.let { storeLastFrame(it, null) }
                visibility = View.INVISIBLE
            }
        }
    }

    fun setPlayer(player: Player?) {
        this.player = player
        player?.addObserver(this)
        // With a null player the state is null, so the view is hidden.
        updateForState(player?.state)
    }

    fun detachFromPlayer () {
        this.player?.removeObserver(this)
    }

    /**
     * Any value that is not a SoftReference reads as no frame.
     */
    private fun getLastFrame(player: Player): SoftReference<Bitmap>? =
            player.extras[LAST_FRAME] as? SoftReference<Bitmap>

    private fun noOp(player: Player) {
        // Ignore
    }

    override fun onStateChanged(state: Player.PlayerState) = updateForState(state)

    /**
     * Focus decides whether the frame is shown, so the state is applied again.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        updateForState(player?.state)
        super.onWindowFocusChanged(hasWindowFocus)
    }

}
