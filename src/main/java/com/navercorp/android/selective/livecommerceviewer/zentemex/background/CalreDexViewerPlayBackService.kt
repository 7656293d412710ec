/*
 * Relays each system volume-change broadcast to all playback sessions and creates sessions through
 * a companion-held factory shared by every instance of the service. The receiver is registered in
 * onCreate and unregistered in onDestroy, so it is active only while the service exists.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.naver.zentemex.service.PlaybackService

class CalreDexViewerPlayBackService : PlaybackService() {

    companion object {
        /**
         * 세션 팩토리
         */
        val sessionFactory: PlaybackService.Session.SessionFactory = PlaybackServiceFactory()

        const val PLAYBACK_SESSION_ID = 100
    }

    /**
     * Each volume change broadcast sends message PLAYBACK_SESSION_ID to every session; the intent
     * contents are ignored.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // 볼륨 변경 시 모든 세션에 알림
            PlaybackService.sendMessageToAll(
                this@CalreDexViewerPlayBackService,
                PLAYBACK_SESSION_ID
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The filter matches only this one action, so no other broadcast reaches the receiver.
        val filter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        registerReceiver(broadcastReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the receiver is not left registered after
        // the service is gone.
        unregisterReceiver(broadcastReceiver)
    }

    override fun createSession(sessionId: Int, extras: Bundle?): PlaybackService.Session {
        // A null result from the factory is turned into an exception that names the requested id,
        // so this method never returns null.
        return sessionFactory.create(this, sessionId, extras)
            ?: throw IllegalStateException("Unknown Session : $sessionId")
    }
}
