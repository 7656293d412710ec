/*
 * Helpers that run an ExoPlayer DownloadHelper from a worker thread. awaitPrepared turns the
 * helper's callback-based prepare into a call that blocks until it finishes. selectAllTracks reads
 * the mapped track info, which exists only after preparation, so it must follow awaitPrepared.
 * Together they prepare a download and then widen its selection to every track of every period.
 */
package com.naver.zentemex.offline

import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.naver.zentemex.player.Player
import java.io.IOException
import java.util.concurrent.CountDownLatch

/**
 * Prepares the helper and blocks the calling thread until it is prepared; a prepare failure is
 * rethrown here. The callback runs on the looper the helper was made on, so this must not be called
 * from that looper's thread.
 */
@Throws(IOException::class, InterruptedException::class)
internal fun DownloadHelper.awaitPrepared() {
    val latch = CountDownLatch(1)
    // The callback thread writes this field and the waiting thread reads it; the latch's countDown
    // and await order the write before the read.
    var error: IOException? = null
    prepare(object : DownloadHelper.Callback {
        override fun onPrepared(helper: DownloadHelper) {
            latch.countDown()
        }

        override fun onPrepareError(helper: DownloadHelper, e: IOException) {
            error = e
            latch.countDown()
        }
    })
    // No timeout is given, so this waits until one of the two callbacks counts down.
    latch.await()
    error?.let { throw it }
}

/**
 * Replaces the default selection of every period with all tracks of every renderer, so the download
 * holds each rendition.
 */
internal fun DownloadHelper.selectAllTracks() {
    // The default selector parameters, built from the SDK player's context, are reused for every
    // override added below.
    val parameters = DownloadHelper.getDefaultTrackSelectorParameters(Player.player.context)
    for (periodIndex in 0 until periodCount) {
        val mappedTrackInfo = getMappedTrackInfo(periodIndex)
        // The period's default selection is dropped first, so only the overrides added below
        // remain.
        clearTrackSelections(periodIndex)
        for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
            val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
            // Each group gets one override that lists all of its indices; for example, a group of
            // 3 tracks gives indices 0, 1 and 2.
            val overrides = (0 until trackGroups.length).map { groupIndex ->
                DefaultTrackSelector.SelectionOverride(groupIndex, *IntArray(trackGroups[groupIndex].length) { it })
            }
            // A renderer with no track groups gets no selection at all.
            if (overrides.isNotEmpty()) {
                addTrackSelectionForSingleRenderer(periodIndex, rendererIndex, parameters, overrides)
            }
        }
    }
}
