/*
 * Configures the ZenteMex library for this viewer under a fixed service name, with no extra
 * request headers, players built by CalreDexPlayerFactory, and logging tied to a private flag that
 * starts false.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex

import android.app.Application
import com.naver.zentemex.ZenteMex
import com.naver.zentemex.player.Player

internal class CalreDexPlayerConfig(application: Application, appId: Int = 22032) :
    ZenteMex(application, appId, "SELECTIVE") {

    private var subtitleEnabled = false

    override fun getHeaders(): Map<String, String>? = null

    override fun getPlayerFactory(): Player.PlayerFactory = CalreDexPlayerFactory()

    override fun isLoggingEnabled(): Boolean {
        return subtitleEnabled
    }
}
