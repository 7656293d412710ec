/*
 * Drives the player overlay of a page that really plays. PlayingPageTest serves an HLS playlist
 * through the test server, starts the page, then steps Robolectric's looper until the host
 * fragment's player reports PLAYING. serve must come before playing, because the page asks for the
 * playlist while it starts. touch and click then send input while holding the main looper's clock
 * and vsync in step, so animations neither race the clock nor hide the controls.
 * ServedLivePageTest serves the live playlist before each of its subclasses' tests.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ReplayOverlayBinding
import com.naver.zentemex.PlayerPlaybackTest
import com.naver.zentemex.PlayerTestBase
import com.naver.zentemex.player.Player.PlayerState
import com.naver.zentemex.ui.ZenteMexView
import com.naver.zentemex.ui.component.viewgroup.AsyncLayout
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveChatViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.PageStartTest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** A page playing the player stand-in's AAC segments, for its player overlay's gestures and controls. */
abstract class PlayingPageTest(kind: String) : PageStartTest(kind) {
    /**
     * Exactly one AlarmHostFragment must be shown; single() throws if there is none or more than
     * one.
     */
    protected fun host() = shown(viewer!!).filterIsInstance<AlarmHostFragment>().single()

    /**
     * Null until the host's player manager has a player; playing waits on that before it steps.
     */
    protected fun player() = host().playerManager.player

    /** The replay overlay's side controls: seek back, seek forward, play and pause. */
    protected fun replayControls() = views(host().requireView()).filterIsInstance<AsyncLayout>().firstNotNullOf { runCatching { ReplayOverlayBinding.bind(it.getChildAt(0)) }.getOrNull() }.sideControls

    /** The player stand-in's AAC segments (and its decoders) as the broadcast's stream: its live playlist, or a 24 s replay of the same segments. */
    protected fun serve(path: String, live: Boolean) {
        // Runs PlayerTestBase's player setup through an empty subclass so the decoders are in
        // place before the stream is served.
        object : PlayerTestBase() {}.setUpPlayers()
        // The segment playlist's name is built from the letters of path, so the live and replay
        // paths get separate segment names.
        val segments = PlayerPlaybackTest.hlsLive("e3" + path.filter(Char::isLetter))
        // Live: a master entry with one AAC variant that points at the segment playlist. Replay:
        // 12 entries of 2 s each, 24 s in all, cycling segments -0, -1 and -2 through it % 3,
        // closed by ENDLIST so the length is fixed.
        val playlist = if (live) "#EXT-X-STREAM-INF:BANDWIDTH=360000,CODECS=\"mp4a.40.2\"\n$segments\n"
        else "#EXT-X-TARGETDURATION:2\n" + (0 until 12).joinToString("") { "#EXTINF:2.0,\n${segments.removeSuffix(".m3u8")}-${it % 3}.aac\n" } + "#EXT-X-ENDLIST\n"
        // Both forms get their #EXTM3U header here, once.
        server.putMedia(path, "#EXTM3U\n$playlist".toByteArray(), "application/vnd.apple.mpegurl")
    }

    protected fun playing(id: Long) {
        // start returns as soon as a player exists, which may still be preparing.
        start(id) { player() != null }
        // Up to 15 s of steps. The assertion after it reports a player that never reached PLAYING
        // as a plain failure.
        stepUntil(15_000) { player()?.state == PlayerState.PLAYING }
        assertEquals(PlayerState.PLAYING, player()?.state)
    }

    /**
     * A finger down and up in the middle of [view], off the play buttons that the plain layouts put in its top left corner, then the double-tap
     * timeout, which confirms a single tap. Vsync waits for the clock meanwhile: else each frame that the shown seek bar's
     * progress animation asks for moves Robolectric's clock on, until the controls hide themselves.
     */
    protected fun touch(view: View) {
        // Paused before the events, so no frame runs during the gesture itself.
        ShadowChoreographer.setPaused(true)
        val at = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        // The up comes 50 ms after the down at the same point, well inside a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
        // In steps that the player keeps up with: a jump of the whole wait leaves the live player buffering, and a tap then is left alone.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        // Unpaused so that later waits run frames again.
        ShadowChoreographer.setPaused(false)
    }

    protected fun click(view: View) {
        // One second of looper time gets past the views' click throttle window; the idle after the
        // click runs the work it posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** A live page whose broadcast's stream plays: a stream that fails opens the reset dialog over the page. */
abstract class ServedLivePageTest : PlayingPageTest("lives") {
    /**
     * Serves before every test, so subclass tests only need start or playing.
     */
    @Before
    fun serveTheStream() = serve("/media/live.m3u8", live = true)
}

/** The player overlay's gestures on the live page. */
class LiveGesturesTest : PlayingPageTest("lives") {
    /**
     * The overlay's seekable flag stands for the controls being shown: each tap flips it, but a
     * tap while the chat input is open only closes the input.
     */
    @Test
    fun aTapOnTheLivePlayerTogglesItsControlsUnlessItClosesTheChatInput() {
        serve("/media/live.m3u8", live = true)
        playing(1)
        // The broadcast is on air: its standby image is not over the player.
        assertEquals(View.GONE, host().requireView().findViewById<View>(app.resources.R.id.layout_standby_image).visibility)
        val playerView = views(host().requireView()).filterIsInstance<ZenteMexView>().single()
        val shown = playerView.uiContext.seekable

        // The starting value is compared against rather than a fixed one, so the test holds
        // whether the page starts with its controls shown or hidden.
        val before = shown.value
        touch(playerView)
        assertEquals(!before, shown.value)
        touch(playerView)
        assertEquals(before, shown.value)

        // The provider on the host returns the host's own chat view model, the one the page reads.
        val chat = ViewModelProvider(host())[CalreDexViewerLiveChatViewModel::class.java]
        chat.setStartWriteChat(true)
        touch(playerView)
        assertEquals(before, shown.value)
        // False because the tap already closed the input, so there was nothing left to close.
        assertEquals(false, chat.closeWriteChatIfNeeded())
    }
}

/** The replay overlay's controls: play / pause and seeks of ten seconds. */
class ReplayControlsTest : PlayingPageTest("replays") {
    /**
     * iconTwo seeks ten seconds forward, iconOne ten back, and playButton toggles pause.
     */
    @Test
    fun replayControlsPauseAndSeekThePlayerByTenSeconds() {
        serve("/media/replay.m3u8", live = false)
        playing(2)
        val controls = replayControls()
        val player = player()!!

        click(controls.iconTwo)
        // Playback has only just begun, so a 10 s seek lands between 10 s and 14 s once the play
        // time before and after it is added.
        waitFor { player.currentPosition >= 10_000 }
        assertTrue(player.currentPosition in 10_000..14_000)
        // The replay's products are asked for around the new position.
        fun products() = server.requests().filter { it["path"] == "v2/broadcast/2/replays/products" }.map { it["query"]!! }
        stepUntil { products().any { "includeBefore=true" in it } }
        // The pattern takes a next of 10000 to 19999, which covers the 10_000..14_000 that the
        // player reached.
        assertTrue(products().toString(), products().any { Regex("includeBefore=true&next=1\\d{4}&").containsMatchIn(it) })
        click(controls.iconOne)
        // Ten seconds back from 10–14 s lands below 5 s, which the next assertion checks.
        waitFor { player.currentPosition < 10_000 }
        assertTrue(player.currentPosition < 5_000)
        waitFor { player.state == PlayerState.PLAYING }
        click(controls.playButton)
        waitFor { player.state == PlayerState.PAUSED }
        assertEquals(PlayerState.PAUSED, player.state)
        // A click while paused plays on. Vsync waits for the clock, as in touch: else the resumed page's animation frames keep idle() running.
        ShadowChoreographer.setPaused(true)
        click(controls.playButton)
        stepUntil { player.state == PlayerState.PLAYING }
        assertEquals(PlayerState.PLAYING, player.state)
    }
}
