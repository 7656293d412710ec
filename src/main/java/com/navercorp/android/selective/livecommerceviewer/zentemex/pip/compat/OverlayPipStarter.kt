/*
 * Starts an overlay-style picture-in-picture by asking PlaybackService to open a session with the
 * target view's on-screen bounds, then closes the hosting activity once that succeeds. The work is
 * stored in pendingAction. It runs at once when the app may draw over other apps. Otherwise the
 * caller gets NO_PERMISSION, and runPendingAction can replay the same work after the permission is
 * granted.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.pip.compat

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.naver.zentemex.service.PlaybackService
import com.naver.zentemex.ui.pip.PipSession.Companion.withEntranceRect
import com.naver.zentemex.logger.Logger2

class OverlayPipStarter(
    private val activity: Activity
) {
    companion object {
        private val tag = OverlayPipStarter::class.java.simpleName
    }

    enum class OverlayPipError(var error: Throwable? = null) {
        NO_PERMISSION(),
        ERROR
    }

    private var pendingAction: (() -> Unit)? = null

    fun startPip(targetView: View, action: () -> Unit, onError: (OverlayPipError) -> Unit) {
        // The caller's action runs before the session starts. The view rect is measured only when
        // this lambda runs, so a later replay uses the view's position at that moment.
        pendingAction = {
            action()

            PlaybackService.startSessionWithBlock(
                activity.applicationContext,
                1399,
                Bundle().withEntranceRect(targetView.getViewRectInWindow())
            ) { _, error ->
                if (error == null) {
                    Logger2.debug(tag, "$tag > startPip > success")

                    // Zero for both animations closes the activity with no transition while the
                    // overlay session takes over.
                    activity.overridePendingTransition(0, 0)
                    activity.finish()
                } else {
                    Logger2.error(tag, "$tag > startPip > fail > ${error.message}", error)
                    OverlayPipError.ERROR.error = error
                    onError(OverlayPipError.ERROR)
                }
            }
        }

        if (canDrawOverlays()) {
            pendingAction?.invoke()
        } else {
            onError(OverlayPipError.NO_PERMISSION)
        }
    }

    fun runPendingAction() {
        // Does nothing while permission is still missing or if startPip was never called. Each
        // call with permission runs the stored work again.
        if (canDrawOverlays()) {
            pendingAction?.invoke()
        }
    }

    private fun View.getViewRectInWindow(): Rect {
        // Gives window coordinates: a view at (10, 200) that is 300 wide and 170 tall yields
        // Rect(10, 200, 310, 370).
        val location = arrayOf(0, 0).toIntArray()
        getLocationInWindow(location)
        return Rect(location[0], location[1], location[0] + width, location[1] + height)
    }

    private fun canDrawOverlays() = Settings.canDrawOverlays(activity.baseContext)
}
