package com.naver.zentemex.ui

import android.os.Looper
import android.view.LayoutInflater
import app.ui.binding.PipPlayerLayoutBinding
import com.naver.zentemex.MediaApi
import com.naver.zentemex.analytics.AnalyticsPerMediaTest
import com.naver.zentemex.player.Player.PlayerState
import com.naver.zentemex.player.PlayerApi
import com.naver.zentemex.ui.listener.PlayerEvent
import com.naver.zentemex.ui.listener.PlayerListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** G19: the viewer's PIP player layout, rooted at ZenteMexView, fed from a playing player. */
@RunWith(RobolectricTestRunner::class)
class ZenteMexViewTest {

    @Test
    fun playerStateReachesTheButtonAndATapReachesThePlayer() {
        AnalyticsPerMediaTest.prepare()
        val player = AnalyticsPerMediaTest.play("g19", MediaApi(), repeat = PlayerApi.PlayerConstants.REPEAT_ALL) { it.state == PlayerState.PLAYING }
        val binding = PipPlayerLayoutBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        val events = mutableListOf<Int>()
        binding.root.addPlayerListener(object : PlayerListener {
            override fun onPlayerEvent(event: PlayerEvent) { events += event.type }
        })
        binding.root.bind(player)
        shadowOf(Looper.getMainLooper()).idle()
        val button = binding.playControlButton
        assertTrue(button.isSelected)

        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlayerState.PAUSED, player.state)
        assertFalse(button.isSelected)
        assertEquals(listOf(-11), events)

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
        repeat(3000) { if (player.state != PlayerState.FINISHED) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EndScreenAction.REPLAY_VIEW, view.uiContext.endScreenAction.value)
        assertEquals(1, replays)
    }
}
