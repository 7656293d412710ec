package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.app.Activity
import android.app.Instrumentation
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.calredex.CalreDexCustomConfigResult
import com.garnotra.ec.live.naver.CalreDexSessionConfigs
import com.google.gson.Gson
import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.ZenteMexView
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.live.PlayingPageTest
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager.PipManager2
import com.navercorp.android.selective.livecommerceviewer.zentemex.pip.manager.PipStateListener
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** OS PiP with its actions, and the overlay PiP behind the overlay permission and the playback service (E6). */
@RunWith(RobolectricTestRunner::class)
class PipTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        CalreDexViewerSdkManager.init(app)
        val host = Robolectric.buildActivity(Activity::class.java).get()
        CalreDexViewerSdkConfigsManager.init(app, CalreDexSessionConfigs(host, "svc", MethodChannel(BinaryMessenger.link()[0], "c"), "shop.example"))
        CalreDexViewerSdkConfigsManager.setViewerRequestInfo(null)
        CalreDexViewerSdkUiConfigsManager.setCustomConfigResult(
            Gson().fromJson("""{"productConfig":{"pip":{"isEnabled":true}}}""", CalreDexCustomConfigResult::class.java))
    }

    @After
    fun tearDown() {
        CalreDexViewerSdkUiConfigsManager.setCustomConfigResult(null)
        PipManager2.resetOsPipActive()
    }

    private fun pipManager(activity: Activity) = PipManager2.createPipManager(
        activity, CalreDexViewerRequestInfo("https://viewer.example/lives/1"), ZenteMexView(activity), FrameLayout(activity)
    ).also {
        it.addListener(object : PipStateListener {
            override fun onOsPipSuccess() { events += "os" }
            override fun onPipReleased() { events += "released" }
            override fun onOverlayPipStarted() { events += "overlay" }
            override fun onPermissionCheckRequested(checkPermission: () -> Unit) { events += "permission"; checkPermission() }
        })
    }

    @Test
    fun osPipOpensOnLeavingAndItsCloseActionReachesTheViewer() {
        val activity = Robolectric.buildActivity(CalreDexViewerOsPipRootActivity::class.java).setup().get()
        val pip = pipManager(activity)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, false)
        pip.onUserLeaveHint()
        assertFalse(activity.isInPictureInPictureMode)

        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        pip.onUserLeaveHint()
        assertTrue(activity.isInPictureInPictureMode)
        assertTrue(PipManager2.isPipActive())

        pip.onPipHidden()
        activity.sendBroadcast(Intent("media_control").setPackage(app.packageName).putExtra("extra_action_type", 3))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("os", "released"), events)

        pip.onPictureInPictureModeChanged(false)
        assertFalse(PipManager2.isPipActive())
    }

    @Test
    fun overlayPipAsksForTheOverlayPermissionThenHandsThePlayerToThePlaybackService() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pip = pipManager(activity)
        ShadowSettings.setCanDrawOverlays(false)
        pip.bindOverlayPip(null, true)
        assertEquals(listOf("permission"), events)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivityForResult.intent.action)

        ShadowSettings.setCanDrawOverlays(true)
        pip.onPipAction(PipManager2.REQUEST_CODE_PIP_SETTINGS)
        assertEquals(listOf("permission", "overlay"), events)
        assertTrue(PipManager2.isPipActive())
        val start = shadowOf(app).nextStartedService
        val service = app.packageManager.resolveService(start, 0)!!.serviceInfo.name
        val playback = Robolectric.buildService(Class.forName(service).asSubclass(Service::class.java), start).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        playback.destroy()
    }
}

/** E6 from the start: a replay page that plays goes to OS PiP as the user leaves, and the PiP window's pause reaches its player. */
class PipPageTest : PlayingPageTest("replays") {
    @Test
    fun leavingAPlayingPageEntersPipAndThePipPauseReachesThePlayer() {
        serve("/media/replay.m3u8", live = false)
        server.setProductConfig("pip", """{"isEnabled": true}""")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        playing(2)
        val viewer = viewer!!

        Instrumentation().callActivityOnUserLeaving(viewer)
        assertTrue(viewer.isInPictureInPictureMode)
        viewer.sendBroadcast(Intent("media_control").setPackage(viewer.packageName).putExtra("extra_action_type", 1))
        stepUntil { player()?.state == Player.PlayerState.PAUSED }
        assertEquals(Player.PlayerState.PAUSED, player()?.state)
    }
}
