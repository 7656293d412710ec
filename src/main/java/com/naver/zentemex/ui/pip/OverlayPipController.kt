/*
 * Provides a picture-in-picture style player on an overlay window hosted by PlaybackService
 * instead of the platform mode. showErrorView needs a session id and the draw-over-apps
 * permission. setFullscreenCallback runs its block at once when the permission is allowed;
 * otherwise it opens the overlay permission screen and parks the block under request code 444
 * until setSize gets the matching result. Once permission is granted, the service starts the
 * session with the entrance view packed into a bundle, and on success the activity finishes with
 * no transition.
 */
package com.naver.zentemex.ui.pip

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View

import com.naver.zentemex.service.PlaybackService

internal open class OverlayPipController(
    private val activity: Activity,
    private val sessionId: Int?
) : PipMediaControllerBase() {

    private var pendingPermissionCallback: Pair<Int, (Boolean) -> Unit>? = null

    /**
     * True when the app may draw over other apps.
     */
    override fun isActive(): Boolean = Settings.canDrawOverlays(activity.baseContext)

    override fun show() {
    }

    override fun hide() {
    }


    /**
     * Gives the parked block the current permission state only for a matching request code, then
     * clears it; other results leave it in place.
     */
    override fun setSize(requestCode: Int, resultCode: Int) {
        val pending = pendingPermissionCallback
        if (pending != null && requestCode == pending.first) {
            pending.second(isActive())
            pendingPermissionCallback = null
        }
    }

    /**
     * Showing means the service currently holds a session for this id; without an id it is never
     * showing.
     */
    override fun isShowing(): Boolean = sessionId?.let {
        PlaybackService.hasSession(it)
    } ?: false

    override fun setFullscreenCallback(block: (Boolean) -> Unit) {
        if (isActive()) {
            block(true)
        } else {
            pendingPermissionCallback = 444 to block
            activity.startActivityForResult(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.packageName)
                ), 444
            )
        }
    }

    override fun release() {
        activity.finish()
    }

    override fun showErrorView(view: View?, callback: (Throwable?) -> Unit) {
        // Without a session id the callback fails at once, and no permission is requested.
        val id = sessionId ?: return callback(Throwable("no session id"))
        setFullscreenCallback {
            if (it) {
                PlaybackService.startSessionWithBlock(
                    activity.applicationContext,
                    id,
                    PipSession.run { Bundle().withEntranceView(view) }
                ) { _, error ->
                    if (error == null) {
                        // Finishes without a transition animation; on error the activity stays
                        // open and only the callback learns of it.
                        activity.overridePendingTransition(0, 0)
                        activity.finish()
                    }
                    callback(error)
                }
            } else {
                callback(Throwable("no permission"))
            }
        }
    }
}
