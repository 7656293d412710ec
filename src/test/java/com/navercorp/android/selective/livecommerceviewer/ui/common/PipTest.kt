/*
 * Tests picture-in-picture in two layers. PipTest drives BasePipManager, CalreDexInAppPip and
 * PlayerSnapshotStore directly on bare activities. PipPageTest goes through a replay page built by
 * PlayingPageTest, from its PiP button or the user leaving, through to the overlay window. Each
 * test first sets the package manager's PiP feature flag and the overlay permission; these choose
 * between the OS PiP path and the overlay path. BasePipManager keeps static PiP state, read
 * through isPipActive and isPipStarted. The overlay path starts a playback service that
 * startedPlayback builds, and each test that gets one destroys it at the end.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.calredex.CalreDexCustomConfigResult
import com.garnotra.ec.live.naver.CalreDexSessionConfigs
import com.google.gson.Gson
import com.naver.zentemex.Media
import com.naver.zentemex.player.DefaultPlayer
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.pip.component.PipBackButton
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPlayerInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.livesolution.CalreDex
import com.navercorp.android.selective.livecommerceviewer.ui.live.PlayingPageTest
import com.navercorp.android.selective.livecommerceviewer.zentemex.PlayerSnapshotStore
import com.navercorp.android.selective.livecommerceviewer.zentemex.loadCalreDex
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.compat.CalreDexInAppPip
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager.BasePipManager
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager.PipStateListener
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Runs the playback service that [app] was last asked to start, as the system would. */
private fun startedPlayback(app: Application) = shadowOf(app).nextStartedService.let { start ->
    Robolectric.buildService(Class.forName(app.packageManager.resolveService(start, 0)!!.serviceInfo.name).asSubclass(Service::class.java), start).create().startCommand(0, 1)
}

/** OS PiP with its actions, and the overlay PiP behind the overlay permission and the playback service. */
@RunWith(RobolectricTestRunner::class)
class PipTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Listener callbacks in arrival order; the tests assert the exact sequence.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        // The SDK and its session configs come up before any PiP manager is made, with a fresh
        // host activity and linked messenger for each test.
        CalreDexViewerSdkManager.init(app)
        val host = Robolectric.buildActivity(Activity::class.java).get()
        CalreDexViewerSdkConfigsManager.init(app, CalreDexSessionConfigs(host, "svc", MethodChannel(BinaryMessenger.link()[0], "c"), "shop.example"))
        // No viewer request info is left over; each manager is given its own lives link instead.
        CalreDexViewerSdkConfigsManager.setViewerRequestInfo(null)
        // Turns PiP on in the custom config; tearDown clears it again.
        CalreDexViewerSdkUiConfigsManager.setCustomConfigResult(
            Gson().fromJson("""{"productConfig":{"pip":{"isEnabled":true}}}""", CalreDexCustomConfigResult::class.java))
    }

    @After
    fun tearDown() {
        CalreDexViewerSdkUiConfigsManager.setCustomConfigResult(null)
        // OS PiP state is static in BasePipManager, so without this one test's active PiP would
        // show up in the next.
        BasePipManager.resetOsPipActive()
    }

    /**
     * The manager gets the viewer link, a player view and a container; the listener added below
     * turns each callback into an event name.
     */
    private fun pipManager(activity: Activity) = BasePipManager.createPipManager(
        activity, CalreDexViewerRequestInfo("https://viewer.example/lives/1"), ZenteMexView(activity), FrameLayout(activity)
    ).also {
        it.addListener(object : PipStateListener {
            override fun onOsPipSuccess() { events += "os" }
            override fun onPipReleased() { events += "released" }
            override fun onOverlayPipStarted() { events += "overlay" }
            // Runs the permission check at once, so bindOverlayPip carries on within the same
            // call.
            override fun onPermissionCheckRequested(checkPermission: () -> Unit) { events += "permission"; checkPermission() }
        })
    }

    @Test
    fun osPipOpensOnLeavingAndItsCloseActionReachesTheViewer() {
        val activity = Robolectric.buildActivity(CalreDexViewerOsPipRootActivity::class.java).setup().get()
        val pip = pipManager(activity)
        // Without the PiP feature, the leave hint does not enter PiP.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, false)
        pip.onUserLeaveHint()
        assertFalse(activity.isInPictureInPictureMode)

        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        // With the feature on, the same hint enters PiP and marks PiP active.
        pip.onUserLeaveHint()
        assertTrue(activity.isInPictureInPictureMode)
        assertTrue(BasePipManager.isPipActive())

        // With PiP hidden, the package-scoped media_control broadcast with action type 3 makes the
        // listener report released after the earlier os.
        pip.onPipHidden()
        activity.sendBroadcast(Intent("media_control").setPackage(app.packageName).putExtra("extra_action_type", 3))
        // The broadcast is delivered on the main looper, so the looper is drained before the
        // events are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("os", "released"), events)

        // Leaving PiP mode is what clears the active flag.
        pip.onPictureInPictureModeChanged(false)
        assertFalse(BasePipManager.isPipActive())
    }

    @Test
    fun overlayPipAsksForTheOverlayPermissionThenHandsThePlayerToThePlaybackService() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pip = pipManager(activity)
        // Without the overlay permission, bindOverlayPip only asks for it: the listener hears
        // permission, and the overlay permission settings screen is started for a result.
        ShadowSettings.setCanDrawOverlays(false)
        pip.bindOverlayPip(null, true)
        assertEquals(listOf("permission"), events)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivityForResult.intent.action)

        ShadowSettings.setCanDrawOverlays(true)
        // Once overlays are allowed, returning with REQUEST_CODE_PIP_SETTINGS starts the overlay
        // PiP and marks PiP active.
        pip.onPipAction(BasePipManager.REQUEST_CODE_PIP_SETTINGS)
        assertEquals(listOf("permission", "overlay"), events)
        assertTrue(BasePipManager.isPipActive())
        // Runs the playback service the overlay PiP asked for; after the looper drains, the page's
        // activity is finishing.
        val playback = startedPlayback(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // Destroyed so the service does not carry into the next test.
        playback.destroy()
    }

    /** The in-app PiP lets go of the player it is taken from, so that player's events stop reaching it. */
    @Test
    fun inAppPipStopsObservingThePlayerItIsTakenFrom() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val observers = mutableSetOf<PlayerEventListener>()
        // A player that only records its observers in a set, so registration can be checked
        // directly.
        val player = object : DefaultPlayer() {
            override fun addObserver(listener: PlayerEventListener) = observers.add(listener)
            override fun removeObserver(listener: PlayerEventListener) = observers.remove(listener)
        }
        val pip = CalreDexInAppPip(activity, CalreDexViewerRequestInfo("https://viewer.example/lives/1"), object : CalreDexInAppPip.InAppPipListener {
            override fun onStopRequested() {}
            override fun onPausedOrFinished() {}
            override fun onPipModeChanged(inPipMode: Boolean, isAutoPause: Boolean) {}
            override fun onCloseRequested() {}
            override fun onExpandRequested() {}
            override fun onPlaying() {}
            override fun onPipResized() {}
        })
        // PiP is entered before any player is set; setting null afterwards must drop the PiP from
        // the first player's observers.
        pip.enterPip(Rect(0, 0, 90, 160))
        pip.setPlayer(player)
        assertTrue(pip in observers)
        pip.setPlayer(null)
        assertFalse(pip in observers)
    }

    /** The snapshot that the overlay PiP's session saves of a live played behind its edge keeps where it played, and the content seeks back there. */
    @Test
    fun aLiveSnapshotBehindTheEdgeKeepsThePlaybackPosition() {
        // A live media whose extras carry a player info with id 7, the id the snapshot is later
        // restored and removed by.
        val media = Media.MediaBuilder().live(true).extras(mapOf("Media.calreDexPlayerInfo" to CalreDexPlayerInfo("7", "Live one"))).build()
        // Playing, with a time shift of 30 000 ms and a position of 12 000 ms; that position is
        // what the assert expects back.
        val player = DefaultPlayer().apply { this.media = media; state = Player.PlayerState.PLAYING; timeShift = 30_000; currentPosition = 12_000 }
        PlayerSnapshotStore.saveMediaState(player, media)
        val reopened = DefaultPlayer()
        // A fresh player gets the saved position through the info's id.
        PlayerSnapshotStore.restoreContentPosition(reopened, "7")
        // The snapshot is removed before the assert, so a failing assert leaves nothing behind for
        // other tests.
        PlayerSnapshotStore.removeSnapshots(7)
        assertEquals(12_000L, reopened.currentPosition)
    }
}

/** From the start: a replay page's PiP, OS PiP as the user leaves or taps its button, and the overlay PiP in its window. */
class PipPageTest : PlayingPageTest("replays") {
    private val app = RuntimeEnvironment.getApplication()

    /** The replay playing on a device with (the OS-PiP root) or without (the overlay-PiP root) the OS's PiP. */
    private fun playWithPip(osPip: Boolean) {
        // A non-live replay stream, with PiP turned on in the product config before the page
        // plays.
        serve("/media/replay.m3u8", live = false)
        server.setProductConfig("pip", """{"isEnabled": true}""")
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, osPip)
        playing(2)
    }

    /** Taps the page's PiP button (no idle after it: the PiP window's animations never end). */
    private fun tapPip() {
        // Finds the view described as the PiP button, then climbs to its nearest clickable
        // ancestor, since the description can sit on a view that takes no clicks.
        var view = views(host().requireView()).first { it.contentDescription == viewer!!.getString(res.R.string.primary_accessibility_pip_btn) }
        while (!view.isClickable) view = view.parent as View
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    @Test
    fun leavingAPlayingPageEntersPipAndThePipPauseReachesThePlayer() {
        playWithPip(osPip = true)
        val viewer = viewer!!

        // Calls the viewer's user-leaving hook, as leaving the app would; with the feature on, the
        // viewer enters OS PiP.
        Instrumentation().callActivityOnUserLeaving(viewer)
        assertTrue(viewer.isInPictureInPictureMode)
        // The media_control broadcast with action type 1 reaches the player, which the loop waits
        // to see PAUSED.
        viewer.sendBroadcast(Intent("media_control").setPackage(viewer.packageName).putExtra("extra_action_type", 1))
        stepUntil { player()?.state == Player.PlayerState.PAUSED }
        assertEquals(Player.PlayerState.PAUSED, player()?.state)
    }

    @Test
    fun thePipButtonEntersPipWhileTheReplayPlaysButNotWhileItIsStopped() {
        playWithPip(osPip = true)
        val player = player()!!
        val source = player.source!!
        // With the replay stopped, the tap leaves the viewer out of PiP.
        player.stop()
        tapPip()
        assertFalse(viewer!!.isInPictureInPictureMode)

        // Reloads the same source and plays; only once the state is PLAYING does the same tap
        // enter PiP.
        player.loadCalreDex(source)
        player.play()
        stepUntil(15_000) { player.state == Player.PlayerState.PLAYING }
        tapPip()
        assertTrue(viewer!!.isInPictureInPictureMode)
    }

    /** Where the page's player was when its PiP button was tapped. */
    private var pagePosition = 0L

    /** The playing replay's PiP button, once the replay is at [from] ms, with overlays allowed, starts the overlay PiP's playback. */
    private fun startOverlayPip(from: Long = 0) = run {
        // Overlays allowed and no OS PiP feature, so the tap takes the overlay path without a
        // permission request.
        ShadowSettings.setCanDrawOverlays(true)
        playWithPip(osPip = false)
        // Waits up to 15 s for the replay to reach from, then records the page position the
        // overlay is checked against.
        stepUntil(15_000) { player()!!.currentPosition >= from }
        pagePosition = player()!!.currentPosition
        tapPip()
        // Returns the running playback service; callers destroy it.
        startedPlayback(app)
    }

    @Test
    fun overlayPipPlaysTheReplayInItsWindowFromWhereThePageWasAndItsBackButtonReopensTheViewer() {
        val playback = startOverlayPip(from = 4_000)
        // Once the service runs and the looper drains, the viewer page finishes.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewer!!.isFinishing)

        // Every view in the app's overlay-type windows, read from the shadow window manager.
        fun overlay() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views
            .filter { (it.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }.flatMap(::views)
        // Waits for exactly one player view in the overlay to be PLAYING.
        stepUntil(15_000) { overlay().filterIsInstance<ZenteMexView>().singleOrNull()?.player?.state == Player.PlayerState.PLAYING }
        val window = overlay()
        val pipPlayer = window.filterIsInstance<ZenteMexView>().single().player!!
        assertEquals(server.url() + "/media/replay.m3u8", pipPlayer.source?.url)
        assertEquals(Player.PlayerState.PLAYING, pipPlayer.state)
        // The overlay picks up from the page: its position is at least the page's, and the page
        // had moved past zero, so a restart from zero would fail.
        assertTrue(pagePosition > 0 && pipPlayer.currentPosition >= pagePosition)

        // Drains earlier started activities so the next one read is the back button's.
        while (shadowOf(app).nextStartedActivity != null) continue
        window.filterIsInstance<PipBackButton>().first().performClick()
        val back = shadowOf(app).nextStartedActivity
        // The back button reopens the viewer root, carrying the request info of broadcast 2.
        assertEquals(CalreDexViewerRootActivity::class.java.name, back.component?.className)
        assertEquals(2L, back.getParcelableExtra<CalreDexViewerRequestInfo>("liveViewerRequestInfo")?.broadcastId)
        playback.destroy()
    }

    @Test
    fun hostClosingTheViewerEndsItsOverlayPipAndReopensNothing() {
        val playback = startOverlayPip()
        // Waits for the overlay PiP to start, then drains the started activities so any later one
        // would be seen.
        stepUntil { BasePipManager.isPipStarted() }
        while (shadowOf(app).nextStartedActivity != null) continue

        // The host's finish call stops the overlay PiP; afterwards no activity is started, so the
        // viewer is not reopened.
        CalreDex.finishCalreDexViewerPip(app, "")
        stepUntil { !BasePipManager.isPipStarted() }
        assertFalse(BasePipManager.isPipStarted())
        assertNull(shadowOf(app).nextStartedActivity)
        playback.destroy()
    }

    @Test
    fun backFromPipTheReplaySendsItsPageBeaconAgainButGoingIntoPipSendsNone() {
        playWithPip(osPip = true)
        val viewer = viewer!!
        // Counts the LCS page beacons the server has logged.
        fun beacons() = server.logs().count { it["kind"].asString == "lcs" }
        // Waits for the page's first beacon and keeps the count.
        stepUntil { beacons() > 0 }
        val sent = beacons()
        // Entering OS PiP adds no beacon.
        Instrumentation().callActivityOnUserLeaving(viewer)
        assertTrue(viewer.isInPictureInPictureMode)
        assertEquals(sent, beacons())

        // Leaving PiP mode makes the replay send exactly one more beacon.
        viewer.onPictureInPictureModeChanged(false, viewer.resources.configuration)
        stepUntil { beacons() > sent }
        assertEquals(sent + 1, beacons())
    }
}
