/*
 * Plays a three-second VOD whose play-API answer lists META policies. It checks that the banner
 * overlay's event reaches a PlayerEventListener only while the position is inside its range. Each
 * onMetadataChanged call records the current position together with the event ids, so that every
 * seek can be matched to what was delivered.
 */
package com.naver.zentemex.metadata

import com.naver.zentemex.PlayerPlaybackTest
import com.naver.zentemex.PlayerTestBase
import com.naver.zentemex.VideoSource
import com.naver.zentemex.player.Player.PlayerState
import com.naver.zentemex.player.PlayerEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MetaPlatformLoadTest : PlayerTestBase() {

    /** The META policy of a VOD from the play API starts its overlay, which reaches the listener in its time range. */
    @Test
    fun timedOverlayReachesItsListenerAtItsTime() {
        val tracks = """{"tracks":[{"trackId":"t","trackType":"overlay","components":[{"componentId":"c","componentType":"banner",
            "serviceId":"s","version":"1","visible":true,"events":[{"eventId":"e1","criteria":"mediaTime",
            "method":{"range":{"startTime":500,"endTime":1200}}}]}]}]}"""
        server.putVideo("m22", "overlay", server.putMedia("m22.wav", PlayerPlaybackTest.wav(seconds = 3), "audio/wav"), 0, 0, 3.0)
        server.putMetaPolicy("m22", "banner", server.putMedia("m22-banner.json", tracks.toByteArray(), "application/json"))
        server.putMetaPolicy("m22", "other", server.putMedia("m22-other.json", tracks.toByteArray(), "application/json"))
        val seen = mutableListOf<Pair<Long, List<String>>>()
        // The source takes only banner components, which decides which META policy is fetched.
        val player = obtainPlayer("g22").apply { metadata = MetaPlatformSource("banner") }
        player.addObserver(object : PlayerEventListener {
            override fun onMetadataChanged(metadata: List<Metadata>) {
                seen += player.currentPosition to metadata.flatMap { (it as MetaPlatformMetadata).events.map { e -> e.eventId } }
            }
        })
        player.playSource(VideoSource("m22", inKey = "k"))
        // Paused at once so that only the seeks move the position.
        player.pause()
        runUntil { player.state == PlayerState.PAUSED && seen.isNotEmpty() }
        // The event's range is 500 to 1200 ms. A seek to 1000 falls inside and delivers e1; a seek
        // to 2500 falls after it and delivers an empty list, each at exactly the seek position.
        for ((position, events) in listOf(1000L to listOf("e1"), 2500L to listOf())) {
            player.seekTo(position)
            runUntil { seen.last().second == events }
            assertEquals(position, seen.last().first)
        }
        // The banner policy is fetched once, even across two seeks.
        assertEquals(1, requested("m22-banner.json"))
        // A policy of a component type the source does not take is never fetched.
        assertEquals(0, requested("m22-other.json"))
    }
}
