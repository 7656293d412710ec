/*
 * Creates a PiP media controller for a plain activity and checks that it is the Activity-based
 * one. While the controller is shown, a media-control broadcast carrying an action type reaches
 * the action delegate; after hide, one no longer does.
 */
package com.naver.zentemex.ui.pip

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Activity PiP controller takes the PiP window's media actions to its host. */
@RunWith(RobolectricTestRunner::class)
class ActivityPipTest {

    @Test
    fun pipActionsReachTheHostWhileShown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val actions = mutableListOf<Int>()
        val controller = PipMediaControllerBase.createController(activity, actionDelegate = object : PipMediaControllerBase.ActionDelegate {
            override fun onActionSelected(action: Int) { actions += action }
        })
        assertTrue(controller is ActivityPipController)
        fun send(action: Int) {
            // The action type travels as an extra on the broadcast. Idling the main looper
            // delivers the broadcast to its registered receiver.
            activity.sendBroadcast(Intent(PipMediaControllerBase.MEDIA_CONTROL_ACTION).putExtra(PipMediaControllerBase.EXTRA_ACTION_TYPE, action))
            shadowOf(Looper.getMainLooper()).idle()
        }
        controller.show()
        activity.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
        assertTrue(controller.isShowing())
        send(PipMediaControllerBase.ACTION_TYPE_PAUSE)
        // After hide, the PLAY broadcast is not passed on, so only PAUSE is recorded.
        controller.hide()
        send(PipMediaControllerBase.ACTION_TYPE_PLAY)
        assertEquals(listOf(PipMediaControllerBase.ACTION_TYPE_PAUSE), actions)
    }
}
