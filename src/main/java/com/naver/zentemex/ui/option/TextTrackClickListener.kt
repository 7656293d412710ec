/*
 * Click handler for the subtitle option. The delegate shows the text track choices, then the UI
 * event listeners are told, with the anchor view, of a text track selection.
 */
package com.naver.zentemex.ui.option

import android.view.View
import com.naver.zentemex.player.Player

internal class TextTrackClickListener(
        private val anchor: View,
        private val delegate: DefaultDialogDelegate,
        private val player: Player) : View.OnClickListener {

    override fun onClick(view: View) {
        with(delegate) {
            showTextTrackOptions()
            // The subtitle options are opened first, then the item listener gets the fixed
            // position -4 with the text track type.
            listener.uiEventListeners.notifyEvent(anchor, -4, OptionType.TEXT_TRACK)
        }
    }
}
