/*
 * Routes gestures on the player. A confirmed single tap first tries to close the chat input and
 * shows the controls only if nothing was closed, while a left swipe moves the live view to the
 * next item.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.player

import android.view.MotionEvent
import com.navercorp.android.selective.livecommerceviewer.ui.common.GestureDetectHelper
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveChatViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveViewModel

internal class PlayerGestureListener(
    private val liveViewModel: CalreDexViewerLiveViewModel,
    private val liveChatViewModel: CalreDexViewerLiveChatViewModel,
    private val playerViewModel: PlayerViewModel,
) : GestureDetectHelper.GestureDetectHelperListener {
    override fun onSingleTapConfirmed() {
        // A true result means the tap was spent dismissing the chat input, so the controls must
        // not also appear.
        if (liveChatViewModel.closeWriteChatIfNeeded()) {
            return
        }
        playerViewModel.showControls()
    }

    override fun onSwipeLeft(eventStart: MotionEvent, eventFinish: MotionEvent) {
        liveViewModel.moveToNextItem()
    }
}
