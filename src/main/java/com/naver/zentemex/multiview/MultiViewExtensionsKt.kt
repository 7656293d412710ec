/*
 * Extension helpers that attach a track-change observer to the bound player and hand a frame
 * metadata listener to the player as a named action.
 */
package com.naver.zentemex.multiview

import com.naver.zentemex.PlayerBinder
import com.naver.zentemex.player.Player

fun PlayerBinder.multiviewTrackChanges(observer: (String) -> Unit) {
    getPlayer()?.let {
        addPlayerListener(MultiViewPlayerListener(it, observer))
    }
}

fun Player.setMultiViewFrameMetadataListener(listener: MultiviewListener?) {
    sendAction("MULTIVIEW_FRAME_METADATA", listener)
}
