package com.navercorp.android.selective.livecommerceviewer.ui.common.player

import android.view.MotionEvent
import com.navercorp.android.selective.livecommerceviewer.ui.common.GestureDetectHelper2

class PlayerGestureListener(
    private val videoViewController: CalreDexViewerPrismVideoViewController,
) : GestureDetectHelper2.GestureDetectHelperListener {
    /**
     * A tap that closes an open chat input is consumed there and does not also show the controls.
     */
    override fun onSingleTapConfirmed() {
        if (videoViewController.liveChatViewModel.dismissWriteChatIfShowing()) {
            return
        }
        videoViewController.liveViewModel.showControls()
    }

    /**
     * Both motion events are ignored; any left swipe moves to the next item.
     */
    override fun onSwipeLeft(eventStart: MotionEvent, eventFinish: MotionEvent) {
        videoViewController.liveViewModel.moveToNextItem()
    }
}
