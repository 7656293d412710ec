/*
 * Click handler for the quality option. The delegate shows the quality choices, then the UI event
 * listeners are told, with the anchor view, of a video quality selection.
 */
package com.naver.zentemex.ui.option

import android.view.View

internal class VideoQualityClickListener(
        private val anchor: View,
        private val delegate: DefaultDialogDelegate,
        private val isCastAvailable: Boolean) : View.OnClickListener {

    override fun onClick(view: View) {
        with(delegate) {
            showVideoQualityOptions()
            // The options are opened before the item listener is told, always with the fixed
            // position -4 and this listener's option type.
            listener.uiEventListeners.notifyEvent(anchor, -4, OptionType.VIDEO_QUALITY)
        }
    }
}
