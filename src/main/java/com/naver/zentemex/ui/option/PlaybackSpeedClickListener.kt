/*
 * Click handler for the playback speed option. The delegate shows the speed choices, then the UI
 * event listeners are told, with the anchor view, of a playback speed selection.
 */
package com.naver.zentemex.ui.option

import android.view.View
import com.naver.zentemex.player.Player

internal class PlaybackSpeedClickListener(
        private val anchor: View,
        private val delegate: DefaultDialogDelegate,
        private val player: Player) : View.OnClickListener {

    override fun onClick(view: View) {
        with(delegate) {
            showPlaybackSpeedOptions()
            // The speed options are opened first, then the item listener gets the fixed position
            // -4 with the playback speed type.
            listener.uiEventListeners.notifyEvent(anchor, -4, OptionType.PLAYBACK_SPEED)
        }
    }
}
