/*
 * Defines callbacks for picture-in-picture events: in-app PiP button clicks, mode changes and
 * moves, player readiness and state, back presses, permission checks, OS PiP and overlay PiP.
 * Every method has an empty default body, so an implementer overrides only the events it needs.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager

import com.naver.zentemex.player.Player

interface PipStateListener {
    fun onClickInAppPipClose() {}
    fun onClickInAppPipPauseBtn() {}
    fun onClickInAppPipPlayBtn() {}
    fun onInAppPipModeChanged(isPipMode: Boolean, transToOsPip: Boolean) {}
    fun onMoveInAppPip() {}

    fun onPlayerReady() {}
    fun onPlayerStateChanged(state: Player.PlayerState) {}

    fun onPipBackPressed() {}
    fun onPermissionCheckRequested(checkPermission: () -> Unit) {}

    fun onOsPipSuccess() {}
    fun onOsPipModeChanged(isPipMode: Boolean) {}
    fun onPipVisibilityChanged(isVisible: Boolean) {}
    fun onPipReleased() {}
    fun onOverlayPipStarted() {}
}
