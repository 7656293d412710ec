/*
 * Tests Focus and the shared Player, using PlayerTestBase's watch, obtainPlayer, runUntil and
 * server helpers. In setPriorities, the id listed first ranks higher: subscribing it takes the
 * player from the current holder, and releasing it hands the player back. Each holder's callback
 * hears true when it gains the player and false when it loses it. A separate test shows that
 * audio-focus loss pauses the player and abandons focus until play is called again.
 */
package com.naver.zentemex

import android.media.AudioManager
import com.naver.zentemex.player.Focus
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.Player.PlayerState
import com.naver.zentemex.utils.Cancellable
import com.navercorp.android.selective.livecommerceviewer.zentemex.loadCalreDex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Shared-player focus between views and audio focus. */
@RunWith(RobolectricTestRunner::class)
class PlayerFocusTest : PlayerTestBase() {
    @Test
    fun theSharedPlayerMovesToTheViewOfFirstPriorityAndBack() {
        val seen = mutableListOf<String>()
        Focus.setPriorities("g12", 1200, 1210)
        val viewer = Focus.subscribeFocus(1210) { _, focused, _ -> seen += "viewer $focused" }
        val player = watch(viewer.player!!, release = false)
        player.playSource(UriSource(server.putMedia("g12.wav", PlayerPlaybackTest.wav(seconds = 10), "audio/wav")))

        val pip = Focus.subscribeFocus(1200) { _, focused, _ -> seen += "pip $focused" }
        // Subscribing 1200, which setPriorities ranks first, moves the already playing player away
        // from the viewer. The viewer's player becomes null, and playback keeps going.
        assertSame(player, pip.player)
        assertEquals(listOf(null, PlayerState.PLAYING), listOf(viewer.player, player.state))
        pip.release()
        assertSame(player, viewer.player)
        // Releasing the last holder leaves the player IDLE.
        viewer.release()
        assertEquals(listOf("viewer true", "viewer false", "pip true", "pip false", "viewer true", "viewer false"), seen)
        assertEquals(PlayerState.IDLE, player.state)
    }

    @Test
    fun audioFocusLossPausesTheViewersPlayerUntilItPlaysAgain() {
        // The player keeps the context of the application it was installed with.
        val audio = shadowOf(Player.player.context.getSystemService(AudioManager::class.java))
        val player = obtainPlayer("g12a")
        player.loadCalreDex(UriSource(server.putMedia("g12a.wav", PlayerPlaybackTest.wav(seconds = 10), "audio/wav")))
        runUntil { player.state == PlayerState.PLAYING }

        // A transient loss, delivered through the listener of the last request, pauses playback
        // and abandons the request. Only play() resumes it.
        audio.lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        runUntil { player.state == PlayerState.PAUSED }
        assertNotNull(audio.lastAbandonedAudioFocusRequest)
        player.play()
        runUntil { player.state == PlayerState.PLAYING }
    }

    /** A subscriber may cancel its subscription from its own callback while the focus moves. */
    @Test
    fun aSubscriberMayCancelItselfWhenTheFocusMoves() {
        val seen = mutableListOf<String>()
        Focus.setPriorities("g12c", 1220, 1230)
        val viewer = Focus.subscribeFocus(1230) { _, focused, _ -> seen += "viewer $focused" }
        watch(viewer.player!!, release = false)
        lateinit var once: Cancellable
        // lateinit lets the callback cancel its own subscription. It hears the viewer's loss once
        // and then drops out, while the other callbacks still fire in the same order as in the
        // first test.
        once = viewer.subscribe(true) { _, focused, _ -> seen += "once $focused"; once.cancel() }
        val pip = Focus.subscribeFocus(1220) { _, focused, _ -> seen += "pip $focused" }
        pip.release()
        viewer.release()
        assertEquals(listOf("viewer true", "viewer false", "once false", "pip true", "pip false", "viewer true", "viewer false"), seen)
    }
}
