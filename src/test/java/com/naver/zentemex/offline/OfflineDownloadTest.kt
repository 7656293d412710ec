/*
 * Checks offline downloads. A VOD goes through the host's download service into the offline cache
 * and then plays with no further media requests, and a file download resumes a partial file. The
 * first test must reach into the SDK's process-wide download manager, which outlives each
 * Robolectric environment. Before the download is queued, it names the host's service in manifest
 * meta-data, registers the requirements receiver again, and resumes the shared preload executor.
 */
package com.naver.zentemex.offline

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.naver.exoplayer.preloader.PreloadExecutor
import com.naver.zentemex.OfflineMediaSource
import com.naver.zentemex.PlayerPlaybackTest
import com.naver.zentemex.PlayerTestBase
import com.naver.zentemex.VideoSource
import com.naver.zentemex.offline.downloader.FileDownloader
import com.naver.zentemex.player.Player.PlayerState
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.google.android.exoplayer2.offline.DownloadManager as ExoDownloadManager

/** The host app's download service, named in its manifest meta-data. */
class HostDownloadService : PrismDownloadService(7) {
    /**
     * Only a small icon is set; the test never reads the notification's contents.
     */
    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
        NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(android.R.drawable.stat_sys_download).build()
}

@RunWith(RobolectricTestRunner::class)
class OfflineDownloadTest : PlayerTestBase() {

    /**
     * Subscribes on the io scheduler and returns a TestObserver, so a test can await the result or
     * poll its errors while it drives the looper.
     */
    private fun download(source: VideoSource, params: VideoDownloadParams) =
        DownloadManager.getDownloadMediaSingle(source, params).subscribeOn(Schedulers.io()).test()

    /** A VOD is downloaded through the host's download service into the offline cache, then plays from it alone. */
    @Test
    fun downloadedVodPlaysOffline() {
        // The SDK keeps the context of the application it was first installed with.
        val host = DownloadManager.context.applicationContext as android.app.Application
        // The SDK finds the host's service class under this meta-data key, which is set before any
        // download is started.
        shadowOf(host.packageManager).getInternalMutablePackageInfo(host.packageName).applicationInfo.metaData =
            Bundle().apply { putString("com.naver.zentemex.offline.DOWNLOAD_SERVICE_CLASS_NAME", HostDownloadService::class.java.name) }
        server.putVideo("d14", "download", server.putMedia("d14.wav", PlayerPlaybackTest.wav(seconds = 2), "audio/wav"), 0, 0, 2.0)

        // Too little free storage: the download is refused before the media is loaded.
        download(VideoSource("d14", inKey = "k"), VideoDownloadParams(minStorageSpacePercentage = 100)).await()
            .assertError(NotEnoughSpaceException::class.java)
        // The SDK's download manager outlives the test environment that made it (Robolectric drops its receivers
        // between tests): its requirement receiver is registered again, so that the requirements can be replaced.
        val watcher = ExoDownloadManager::class.java.getDeclaredField("requirementsWatcher").apply { isAccessible = true }
            .get(DownloadManager.downloadManager)
        host.registerReceiver(RequirementsWatcher::class.java.getDeclaredField("receiver").apply { isAccessible = true }
            .get(watcher) as BroadcastReceiver, IntentFilter())
        // Empty requirements let the download start without waiting on any device condition.
        DownloadManager.setRequirements(emptySet())
        // Downloads run on the preloader's executor, which a player of an earlier test may have left paused while it buffered.
        PreloadExecutor.sharedExecutor.resume()
        val queued = download(VideoSource("d14", inKey = "k"), VideoDownloadParams(0, downloadCoverImage = false, licenseRequired = false))
        var started: Intent? = null
        runUntil {
            // Drains the started-service intents until one names HostDownloadService, and keeps
            // that intent once found. A queued error also ends the wait, so that the assertion
            // below can report it.
            started = started ?: generateSequence { shadowOf(host).nextStartedService }.firstOrNull { it.component?.className == HostDownloadService::class.java.name }
            started != null || queued.errorCount() > 0
        }
        queued.assertNoErrors()
        // The service is built from that intent and its start command is run here, because nothing
        // else in the test runs it.
        Robolectric.buildService(HostDownloadService::class.java, started).create().startCommand(0, 1)
        runUntil { DownloadManager.readOnly["d14"]?.state == Download.STATE_COMPLETED }
        queued.assertValue("d14")

        val fetched = requested("d14.wav")
        val request = DownloadManager.readOnly["d14"]!!.request
        val player = obtainPlayer("g14")
        // The request's stored data rebuilds the DownloadMeta, so the player reads the cached
        // copy.
        player.playSource(OfflineMediaSource(request.toMediaItem(), DownloadMeta.parse(request.data)), until = PlayerState.FINISHED)
        // The two-second tone must report 2000 ms, within 50 ms.
        assertEquals(2000.0, player.duration.toDouble(), 50.0)
        // The media's request count is unchanged, which shows that playback came from the cache
        // alone.
        assertEquals(fetched, requested("d14.wav"))
    }

    /** A file download run again after a partial write goes on from where the file ends. */
    @Test
    fun aFileDownloadRunAgainResumesThePartialFile() {
        val bytes = PlayerPlaybackTest.wav(seconds = 1)
        val file = File(app.cacheDir, "d14f.wav").apply { delete() }
        val downloader = FileDownloader(Uri.parse(server.putMedia("d14f.wav", bytes, "audio/wav")), file)
        // What a run cut off by the network leaves behind.
        file.writeBytes(bytes.copyOf(1000))
        // The 1000 bytes already on disk are the source's own, so the finished file must still
        // equal the whole source byte for byte.
        downloader.download(null)
        assertArrayEquals(bytes, file.readBytes())
    }
}
