/*
 * Drives the background playback service under Robolectric from session start to self-stop. The
 * companion's init registers a session factory that turns the SESSION id into an AppSession. That
 * session builds a media-style notification with two actions and appends every action id routed
 * back to it into the shared actions list. The test plays a player in its own focus group and asks
 * the service to start in the foreground for SESSION. It then builds the queued service by hand
 * and checks the notification id, the noisy-audio receiver and the routing of a tapped action.
 * Finally it stops the session and checks that the receiver goes away and the service stops
 * itself.
 */
package com.naver.zentemex.service

import com.navercorp.android.selective.livecommerceviewer.zentemex.background.CalreDexViewerPipSession
import android.media.AudioManager
import android.os.Bundle
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.naver.zentemex.PlayerPlaybackTest
import com.naver.zentemex.PlayerTestBase
import com.naver.zentemex.UriSource
import com.naver.zentemex.player.Focus
import com.naver.zentemex.service.mediasession.MediaControlMeta
import com.naver.zentemex.service.session.MediaControlSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The background playback service with its media session and notification, and headphone unplug. */
@RunWith(RobolectricTestRunner::class)
class PlaybackServiceTest : PlayerTestBase() {

    /** An app's session: a media notification with play and pause over the media session. */
    class AppSession(service: PlaybackService) : MediaControlSession(service, SESSION) {
        /**
         * A getter, so the info is rebuilt on every read. The notification id is SESSION + 1,
         * which is 1301, the id later expected as the foreground notification's id. The media
         * style binds the notification to this session's media session token.
         */
        override val controlInfo get() = listOf(Action(1, "play"), Action(2, "pause")).let { actions ->
            val builder = NotificationCompat.Builder(service, "g13").setSmallIcon(android.R.drawable.ic_media_play)
                .setStyle(MediaStyle().setMediaSession(mediaSession.sessionToken))
            // Actions are added in list order, so a notification action's index matches its list
            // index: index 1 is the action with id 2.
            actions.forEach { it.addTo(builder) }
            MediaControlInfo(SESSION + 1, builder.build(), actions, MediaControlMeta(title = "g13"))
        }
        /**
         * Appends the routed action id to the companion's list and ignores the extras; the
         * returned Boolean of add is the function's result.
         */
        override fun handleAction(action: Int, extras: Bundle?) = actions.add(action)
    }

    companion object {
        const val SESSION = 1300
        /**
         * Shared by every AppSession and kept between tests, so the test clears it just before it
         * fires an action.
         */
        val actions = mutableListOf<Int>()

        init {
            // Runs once, when the companion is first initialized. It makes an AppSession only for
            // SESSION and returns null for any other id.
            PlaybackService.registerSessionFactory(object : PlaybackService.Session.SessionFactory {
                override fun create(service: PlaybackService, sessionId: Int, extras: Bundle?) =
                    if (sessionId == SESSION) AppSession(service) else null
            })
        }
    }

    @Test
    fun aStartedSessionPlaysInAForegroundMediaNotificationUntilItStops() {
        // A group of its own gives the focus a player of this test, not one an earlier test left in the shared group.
        Focus.setPriorities("g13", 1310)
        // The focus callback is a no-op because focus changes are not checked here; the viewer's
        // player is the one the session will find playing.
        val viewer = Focus.subscribeFocus(1310) { _, _, _ -> }
        // The player is watched with release = false; the viewer is released at the end instead.
        val player = watch(viewer.player!!, release = false)
        // Headphone unplug is watched while the session's player plays: one playing as the session starts at once.
        fun watchesUnplug() = shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY) }
        player.playSource(UriSource(PlayerPlaybackTest.hlsLive("g13")))
        // Collects the start callback's id and error in order, so listOf(SESSION, null) means the
        // start finished with no error.
        val done = mutableListOf<Any?>()
        // Under Robolectric this only records a start intent on the application; the service does
        // not exist until it is built from that intent below.
        PlaybackService.startForeground(app, SESSION) { id, e -> done.addAll(listOf(id, e)) }
        val start = shadowOf(app).nextStartedService
        // Resolving the intent through the package manager gives the concrete service class name
        // that the manifest declares, which buildService needs.
        val name = app.packageManager.resolveService(start, 0)!!.serviceInfo.name
        // The service is built from the recorded intent, created and started with flags 0 and
        // start id 1.
        val started = Robolectric.buildService(Class.forName(name).asSubclass(PlaybackService::class.java), start).create().startCommand(0, 1)
        // The shadow exposes the last foreground notification and whether the service stopped
        // itself.
        val service = shadowOf(started.get())
        // A PiP start that an earlier test's page queued runs with this service's start: it ends first, so that only this test's session is left.
        PlaybackService.stopSession(app, CalreDexViewerPipSession.SESSION_TYPE)
        // Runs the work posted to the main looper, including the start callback, before anything
        // is asserted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(SESSION, null), done)
        // 1301, the id that AppSession's controlInfo gives.
        assertEquals(SESSION + 1, service.lastForegroundNotificationId)
        assertTrue(watchesUnplug())
        actions.clear()
        // Sends the PendingIntent of the second action, the one with id 2; the idle that follows
        // lets the service route it to handleAction.
        service.lastForegroundNotification.actions[1].actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(2), actions)

        done.clear()
        PlaybackService.stopSession(app, SESSION) { id, e -> done.addAll(listOf(id, e)) }
        // Waits until the stop callback has filled done, before checking that the session and the
        // unplug receiver are gone.
        runUntil { done.isNotEmpty() }
        assertFalse(PlaybackService.isSessionRunning(SESSION) || watchesUnplug())
        // Advances the main looper by 500 ms so that any delayed work runs before the self-stop is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(service.isStoppedBySelf)
        // Tears down the hand-built service and the viewer, in that order.
        started.destroy()
        viewer.release()
    }
}
