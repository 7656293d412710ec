/*
 * Robolectric tests of ZenteMexView and its child components bound to a player started by
 * AnalyticsPerMediaTest. Player state reaches the views through observable values on uiContext,
 * and taps go back to the player and out to PlayerListener callbacks. View updates are posted to
 * the main looper, so each test runs the looper by hand with idle or idleFor before asserting. The
 * remaining tests cover the seek bar, replay button attributes, the option list adapter, the ad
 * break notice, the text banner ad and CompositeAdLoader.
 */
package com.naver.zentemex.ui

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.PipPlayerLayoutBinding
import android.widget.TextView
import app.ui.binding.VideoControlsBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.zentemex.ui.component.ReplayButton
import com.naver.zentemex.ui.component.advertise.AdBreakLayout
import com.naver.zentemex.ui.component.advertise.OuterTextBannerAdView
import com.naver.zentemex.ui.component.viewgroup.BottomOverlayLayout
import com.naver.zentemex.ui.component.viewgroup.StateLayout
import com.naver.zentemex.ui.component.viewgroup.VisibilityLayout
import com.naver.zentemex.videoadvertise.AdEvent.AdEventType
import com.naver.zentemex.videoadvertise.AdEventImpl
import com.naver.zentemex.videoadvertise.AdPlayer
import com.naver.zentemex.videoadvertise.CompositeAdLoader
import com.naver.zentemex.videoadvertise.NonLinearAdMeta
import com.naver.zentemex.MediaApi
import com.naver.zentemex.analytics.AnalyticsPerMediaTest
import com.naver.zentemex.player.Player.PlayerState
import com.naver.zentemex.ui.listener.PlayerEvent
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.ui.option.DefaultDialogDelegate
import com.naver.zentemex.ui.option.OptionDisplayName
import com.naver.zentemex.ui.option.OptionItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The viewer's PIP player layout, rooted at ZenteMexView, fed from a playing player. */
@RunWith(RobolectricTestRunner::class)
class ZenteMexViewTest {

    @Test
    fun playerStateReachesTheButtonAndATapReachesThePlayer() {
        // prepare runs before each play, and play returns once its predicate sees the PLAYING
        // state.
        AnalyticsPerMediaTest.prepare()
        val player = AnalyticsPerMediaTest.play("g19", MediaApi(), video = AnalyticsPerMediaTest.webm(frames = 150)) { it.state == PlayerState.PLAYING }
        val binding = PipPlayerLayoutBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        val events = mutableListOf<Int>()
        binding.root.addPlayerListener(object : PlayerListener {
            override fun onPlayerEvent(event: PlayerEvent) { events += event.type }
        })
        binding.root.bind(player)
        // After bind, the looper must run before the button reflects PLAYING as selected.
        shadowOf(Looper.getMainLooper()).idle()
        val button = binding.playControlButton
        assertTrue(button.isSelected)

        // A click pauses the player and sends the listener a single event of type -11.
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlayerState.PAUSED, player.state)
        assertFalse(button.isSelected)
        assertEquals(listOf(-11), events)

        // After unbind, play() no longer reaches the button, so it stays unselected.
        binding.root.unbind()
        player.play()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("an unbound view no longer follows the player", button.isSelected)
    }

    @Test
    fun endOfPlaybackShowsTheReplayViewToTheHost() {
        AnalyticsPerMediaTest.prepare()
        val player = AnalyticsPerMediaTest.play("g19end", MediaApi()) { it.state == PlayerState.PLAYING }
        val view = PipPlayerLayoutBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())).root
        var replays = 0
        view.addPlayerListener(object : PlayerListener {
            override fun onReplay() { replays++ }
        })
        view.bind(player)
        // Advances the looper 10 ms at a time, up to 3000 steps (30 s of looper time), until the
        // player finishes; the final idle runs whatever FINISHED posted.
        repeat(3000) { if (player.state != PlayerState.FINISHED) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)) }
        shadowOf(Looper.getMainLooper()).idle()
        // The end screen offers the replay view and the host's onReplay is called exactly once.
        assertEquals(EndScreenAction.REPLAY_VIEW, view.uiContext.endScreenAction.value)
        assertEquals(1, replays)
    }

    /** The views of a layout taken off the player view follow neither its controls nor its player. */
    @Test
    fun viewsOfALayoutTakenOffThePlayerViewNoLongerFollowIt() {
        AnalyticsPerMediaTest.prepare()
        val player = AnalyticsPerMediaTest.play("g19off", MediaApi()) { it.state == PlayerState.PLAYING }
        val context = RuntimeEnvironment.getApplication()
        // A BottomOverlayLayout is added before bind, so the view has its overlay when the player
        // is bound.
        val view = ZenteMexView(context).also { BottomOverlayLayout(context).also(it::addView); it.bind(player) }
        val layout = FrameLayout(context)
        val shownWhilePlaying = StateLayout(context).apply { playerStateValue = 0b100000 }.also(layout::addView)
        val banner = OuterTextBannerAdView(context).also(layout::addView)
        val replay = ReplayButton(context).also(layout::addView)
        val shownWithControls = VisibilityLayout(context).also(layout::addView)
        view.registerAttachLayout(layout)
        // The layout is registered and removed at once; its four views are then set by hand, and
        // the assertions check that neither a pause nor the end of playback changes them.
        view.unregisterAttachLayout(layout)
        banner.visibility = View.VISIBLE
        replay.visibility = View.VISIBLE
        shownWithControls.visibility = View.GONE
        player.pause()
        shadowOf(Looper.getMainLooper()).idle()
        // The view itself still follows the player: after the pause its uiContext reports
        // seekable.
        assertTrue(view.uiContext.seekable.value)
        assertEquals(View.VISIBLE, replay.visibility)
        assertEquals(View.GONE, shownWithControls.visibility)
        // Seeking to 100 ms before the end lets the loop below reach FINISHED quickly.
        player.seekTo(player.duration - 100)
        player.play()
        repeat(3000) { if (player.state != PlayerState.FINISHED) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)) }
        assertEquals(PlayerState.FINISHED, player.state)
        // The StateLayout and the banner keep the visibility they had before the finish.
        assertEquals(View.VISIBLE, shownWhilePlaying.visibility)
        assertEquals(View.VISIBLE, banner.visibility)
    }

    /** A drag of the viewer's seek bar seeks the player. */
    @Test
    fun seekBarDragSeeksThePlayer() {
        AnalyticsPerMediaTest.prepare()
        val player = AnalyticsPerMediaTest.play("g19seek", MediaApi()) { it.state == PlayerState.PLAYING }
        player.pause()
        val view = ZenteMexView(RuntimeEnvironment.getApplication())
        // Inflated with attachToRoot true, so the seek bar is inside the view before bind.
        val bar = VideoControlsBinding.inflate(LayoutInflater.from(view.context), view, true).seekBar
        view.bind(player)
        view.uiContext.infoVisible.value = true
        // An exact 1000x40 measure and layout give the bar a width over which touch x positions
        // are mapped.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 1000, 40)
        shadowOf(Looper.getMainLooper()).idle()

        val t = SystemClock.uptimeMillis()
        // The centre of the track between its paddings; with no padding this is 500 px, which maps
        // to half the duration.
        val middle = bar.paddingLeft + (1000f - bar.paddingLeft - bar.paddingRight) * 0.5f
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex()) {
            // Down, move and up at the same x, 50 ms apart, form one drag.
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, middle, 20f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The position must be within 50 ms of half the duration.
        assertEquals(player.duration / 2.0, player.currentPosition.toDouble(), 50.0)
    }

    /** A replay button takes its paddings and drawables from the layout that declares it. */
    @Test
    fun replayButtonUsesThePaddingItsLayoutGives() {
        // Type "0" with smallPadding "20px" gives a compound drawable padding of 20 px.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.type, "0").addAttribute(R.attr.smallPadding, "20px").build()
        assertEquals(20, ReplayButton(RuntimeEnvironment.getApplication(), attrs).compoundDrawablePadding)
    }

    /** The option list shows each menu in place of the one shown before it. */
    @Test
    fun optionListShowsOnlyTheNewestMenu() {
        val context = RuntimeEnvironment.getApplication()
        // OptionItemAdapter is an inner class, so it is created through a DefaultDialogDelegate
        // over the view's uiContext.
        val adapter = DefaultDialogDelegate(ZenteMexView(context).uiContext).OptionItemAdapter()
        val list = RecyclerView(context).also { it.layoutManager = LinearLayoutManager(context); it.adapter = adapter }
        // Three items are laid out first, then one; after the second layout only one child
        // remains.
        for (names in listOf(listOf("a", "b", "c"), listOf("x"))) {
            adapter.setItems(names.map { OptionItem(OptionDisplayName(it), false) })
            list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 500, 1000)
        }
        assertEquals(1, list.childCount)
    }

    /**
     * With no ad loader the content plays with no ad; what an ad gives the ad UI shows: the
     * notice before an ad break locks the controls until 2 s after it ends, and a loaded text
     * banner ad shows its text and reports its click-through link to the host.
     */
    @Test
    fun adBreakNoticeAndTextBannerShowWhatTheAdGivesThem() {
        AnalyticsPerMediaTest.prepare()
        val player = AnalyticsPerMediaTest.play("g20ui", MediaApi(), video = AnalyticsPerMediaTest.webm(frames = 150)) { it.state == PlayerState.PLAYING }
        val context = RuntimeEnvironment.getApplication()
        // The view is made the content of a started activity, so it is attached to a window.
        val view = ZenteMexView(context).also { Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(it) }
        val adBreak = AdBreakLayout(context).also(view::addView)
        val banner = OuterTextBannerAdView(context).also(view::addView)
        val events = mutableListOf<Pair<Int, Any?>>()
        view.addPlayerListener(object : PlayerListener {
            override fun onPlayerEvent(event: PlayerEvent) { events += event.type to event.payload }
        })
        val link = "https://ad.example/landing"
        // The ad is set before bind, with an offset of 500 ms.
        view.uiContext.adComponent.currentAd = NonLinearAdMeta(extraInfo = "ad text", apiFramework = "AMS.SMRText", clickThrough = link, offset = 500)
        view.bind(player)
        // No ad loader is set, so the content plays without an ad.
        assertFalse(player.isPlayingAd)

        // The ad the view was bound with shows once the player's position passes its offset.
        val shown = mutableListOf<Pair<Int, String>>()
        // Each time loaded turns true, the banner's visibility and shown text are recorded.
        view.uiContext.adComponent.loaded.subscribe(onChange = { if (it) shown += banner.visibility to banner.findViewById<TextView>(R.id.adTextOuter).text.toString() })
        // Seeking to 1000 passes the 500 ms offset, so the banner shows once with the ad's text.
        player.seekTo(1000)
        assertEquals(listOf(View.VISIBLE to "ad text"), shown)
        banner.findViewById<View>(R.id.adClickOuter).performClick()
        // A click on the banner sends the host an event of type -9 carrying the click-through
        // link.
        assertEquals(-9 to link, events.last())

        adBreak.onAdEvent(AdEventImpl(AdEventType.SHOW_AD_BREAK_NOTICE))
        assertEquals(View.VISIBLE, adBreak.visibility)
        assertTrue(view.uiContext.controlsLocked.value)
        adBreak.onAdEvent(AdEventImpl(AdEventType.HIDE_AD_BREAK_NOTICE))
        // 1900 ms after the hide the notice is still shown; 200 ms later (2100 ms in all) it is
        // gone and the controls unlock, which bounds the 2 s delay on both sides.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1900))
        assertEquals(View.VISIBLE, adBreak.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        assertEquals(View.GONE, adBreak.visibility)
        assertFalse(view.uiContext.controlsLocked.value)
    }

    /** A composite ad loader is playing while one of its loaders plays, whether the ad is muted or not. */
    @Test
    fun compositeAdLoaderIsPlayingWhileItsLoaderPlaysMutedOrNot() {
        var playing = true
        val type = AdPlayer::class.java
        // A dynamic proxy stands in for an AdPlayer: isPlaying reads the local flag and equals
        // compares by identity.
        val loader = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, m, args ->
            when (m.name) { "isPlaying" -> playing; "equals" -> proxy === args[0]; else -> null }
        }
        val composite = CompositeAdLoader(type.cast(loader))
        composite.setMuted(false)
        // Unmuted, the composite reports playing while its loader does.
        assertTrue(composite.isPlaying)
        playing = false
        composite.setMuted(true)
        // Muted, it reports not playing once the loader stops, so muting does not decide the
        // result.
        assertFalse(composite.isPlaying)
    }
}
