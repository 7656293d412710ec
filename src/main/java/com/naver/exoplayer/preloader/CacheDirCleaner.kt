/*
 * Deletes the cache folder once when the stored cache version is older than VERSION, then records
 * VERSION so later calls do nothing.
 */
package com.naver.exoplayer.preloader

import com.naver.zentemex.player.Player
import java.io.File

object CacheDirCleaner {

    fun cleanOldCache(cacheDir: File) {
        val currentCacheVersion = Player.player.contextHelper.cacheVersion
        if (currentCacheVersion < VERSION) {
            deleteDir(currentCacheVersion, cacheDir)
            Player.player.contextHelper.cacheVersion = VERSION
        }
    }

    /**
     * Only stored version 0 deletes anything.
     */
    private fun deleteDir(currentCacheVersion: Int, cacheDir: File) {
        when (currentCacheVersion) {
            0 -> cacheDir.deleteRecursively()
        }
    }

    private const val VERSION = 1

}
