/*
 * Base for ExoPlayer download services that share one download manager and never use a scheduler.
 * Each constructor forwards its arguments to DownloadService and then rejects a notification id of
 * 0, which DownloadService treats as running without a foreground notification, so subclasses
 * always run with one.
 */
package com.naver.zentemex.offline

import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Scheduler

abstract class PrismDownloadService : DownloadService {

    protected constructor(foregroundNotificationId: Int) : super(foregroundNotificationId) {
        validateNotificationId(foregroundNotificationId)
    }

    protected constructor(
        foregroundNotificationId: Int,
        foregroundNotificationUpdateInterval: Long
    ) : super(
        foregroundNotificationId,
        foregroundNotificationUpdateInterval
    ) {
        validateNotificationId(foregroundNotificationId)
    }

    protected constructor(
        foregroundNotificationId: Int,
        foregroundNotificationUpdateInterval: Long,
        channelId: String?,
        channelNameResourceId: Int,
        channelDescriptionResourceId: Int
    ) : super(
        foregroundNotificationId,
        foregroundNotificationUpdateInterval,
        channelId,
        channelNameResourceId,
        channelDescriptionResourceId
    ) {
        validateNotificationId(foregroundNotificationId)
    }

    protected override fun getDownloadManager(): com.google.android.exoplayer2.offline.DownloadManager {
        // Every subclass returns the instance held by the package-level DownloadManager object, so
        // all services drive the same downloads.
        return DownloadManager.downloadManager
    }

    /**
     * Final and null, so no subclass can register a scheduler to restart downloads when
     * requirements are met while the service is stopped.
     */
    protected final override fun getScheduler(): Scheduler? {
        return null
    }

    companion object {
        private const val FOREGROUND_NOTIFICATION_ID = 2230
        const val DOWNLOAD_NOTIFICATION_ID = FOREGROUND_NOTIFICATION_ID + 1
        const val CHANNEL_ID = "zentemex_download_channel"
    }

    private fun validateNotificationId(id: Int) {
        require(id != 0) { "Invalid foreground notification id: $id" }
    }
}
