/*
 * Holds the player's private settings in one SharedPreferences file, read through a caching,
 * asynchronous string map that is opened lazily on first access. On opening, the stored version is
 * compared with VERSION; migration runs before the new version is written, so it runs once per
 * version change. A device uuid and a 32-byte cache key are created on first read and persisted.
 * Integer settings are stored as strings.
 */
package com.naver.zentemex

import android.content.Context
import android.util.Base64
import com.naver.zentemex.player.Player
import com.naver.zentemex.utils.MapStore
import java.security.SecureRandom
import java.util.UUID

internal class PlayerPreferences(context: Context) {
     private val context = context.applicationContext ?:  Player.player.context

    private fun openStore(): MapStore<String, String> {
        val rawPrefs =
            context.getSharedPreferences(
                "com.naver.zentemex.pref",
                Context.MODE_PRIVATE
            )
        val asyncMap = AsyncPreferenceMap(PreferenceMapAdapter(rawPrefs))
        val store =
            CachingStringMap(asyncMap)
        val old = store[KEY_VERSION]
        if (old != VERSION) {
            migratePreferences(context, store, VERSION, old)
            store[KEY_VERSION] = VERSION
        }
        return store
    }

    private val store by lazy {
        openStore()
    }

    internal val uuid: String by lazy {
        getString(KEY_UUID) ?: UUID.randomUUID().toString().apply {
            setString(KEY_UUID, this)
        }
    }

    internal val secretKey: ByteArray by lazy {
        getString(KEY_CACHE_SECRET_KEY)?.run {
            // An empty stored string counts as missing, so a new key is generated and saved.
            if (this.isEmpty()) {
                null
            } else {
                Base64.decode(this, Base64.DEFAULT)
            }
        } ?: ByteArray(32).apply {
            // The key is encoded with NO_WRAP and decoded with DEFAULT, which also accepts
            // unwrapped text.
            SecureRandom().nextBytes(this)
            setString(
                KEY_CACHE_SECRET_KEY,
                Base64.encodeToString(this, Base64.NO_WRAP)
            )
        }
    }

    internal var cacheVersion
        get() = getString(KEY_CACHE_VERSION)?.toIntOrNull() ?: 0
        set(value) = setString(KEY_CACHE_VERSION, value.toString())

    internal var playerGroup
        get() = getString(KEY_PLAYER_GROUP)?.toIntOrNull()
        set(value) {
            // A null or negative value removes the entry. For example, -1 clears it and 3 stores
            // "3".
            val svalue = value?.takeIf { it >= 0 }?.toString()
            setString(KEY_PLAYER_GROUP, svalue)
        }

    fun getString(key: String): String? = store[key]

    fun setString(key: String, value: String?) {
        store[key] = value
    }

    internal fun clear() =
        store.sync()

    companion object {
        private const val KEY_UUID = "uuid"
        private const val KEY_VERSION = "version"
        private const val KEY_PLAYER_GROUP = "playerGroup.2"
        private const val KEY_CACHE_SECRET_KEY = "cacheSecretKey"
        private const val KEY_CACHE_VERSION = "cacheVersion"
        private const val VERSION = "2"
    }
}
