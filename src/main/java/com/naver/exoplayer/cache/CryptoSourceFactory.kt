/*
 * Supplies data sources that read local files through AES decryption with the player's secret key,
 * turning encrypted cache data back into plain bytes.
 */
package com.naver.exoplayer.cache

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSource
import com.naver.zentemex.player.Player

internal object CryptoSourceFactory : DataSource.Factory {
    override fun createDataSource(): DataSource = AesCipherDataSource(
            Player.player.contextHelper.secretKey,
            FileDataSource()
    )
}
