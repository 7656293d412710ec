package com.naver.zentemex.player.upstream

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.naver.zentemex.player.Player

/**
 * @suppress
 */
fun httpDataSourceFactory(
    userAgent: String = Player.player.userAgent ?: Player.PLAYER_NAME,
    listener: TransferListener? = null,
    connectTimeout: Int = 8000,
    readTimeout: Int = 8000
): HttpDataSource.Factory =
    DefaultHttpDataSource.Factory()
        .setUserAgent(userAgent)
        .setTransferListener(listener)
        .setConnectTimeoutMs(connectTimeout)
        .setReadTimeoutMs(readTimeout)
        .setAllowCrossProtocolRedirects(true)
        .let { CookieDataSource.CookieDataSourceFactory(it) }
