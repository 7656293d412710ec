package com.naver.zentemex

import com.naver.zentemex.scheduler.PlayerScheduler
import com.naver.zentemex.utils.HashMapStore
import com.naver.zentemex.utils.MapStore
import java.util.concurrent.atomic.AtomicBoolean

/**
 * [baseMap] 의 값을 메모리의 [HashMapStore] 로 옮겨서 get/set 을 메모리에서만 처리하는 MapStore 입니다.
 * [baseMap] 은 생성 시 [PlayerScheduler] 로 예약된 작업이나 첫 get/toList 에서 한 번만 읽고,
 * set 으로 바뀐 값은 [PlayerScheduler] 로 예약된 작업에서 [baseMap] 에 기록합니다.
 */
class AsyncPreferenceMap(private val baseMap: MapStore<String, String>) : MapStore<String, String> {

    companion object {
        /**
         * [set] 의 key 가 이 값이면 value 는 무시되고 메모리의 값을 바로 [baseMap] 에 기록합니다.
         */
        const val SYNC_KEY = "AsyncPreferenceMap.SYNC"
    }

    private val lock = Object()
    private val map = HashMapStore<String, String>()
    /**
     * Set before the copy finishes, so baseMap is read at most once, whichever of init, get or
     * toList comes first.
     */
    private var loaded = AtomicBoolean(false)
    /**
     * True while a write-back is queued. Many sets in a row share one scheduled sync.
     */
    private val syncScheduled = AtomicBoolean(false)

    init {
        PlayerScheduler.schedule { loadBaseMap("init") }
    }

    private fun loadBaseMap(reason: String) {
        synchronized(lock) {
            if (loaded.getAndSet(true)) return
            // putAll adds to map and does not clear it, so set loads first to keep its value
            // from being overwritten by the stored one.
            map.putAll(baseMap)
        }
    }

    private fun syncToBase(immediate: Boolean) {
        if (immediate) {
            synchronized(lock) {
                baseMap.putAll(map)
                // Cleared while still holding the lock, so a set after this point queues a fresh
                // write-back.
                syncScheduled.set(false)
            }
        } else {
            if (syncScheduled.compareAndSet(false, true)) {
                PlayerScheduler.schedule { syncToBase(true) }
            }
        }
    }

    override fun toList(): List<Pair<String, String>> {
        loadBaseMap("entries")
        return synchronized(lock) { map.toList() }
    }

    /**
     * Clears both stores at once, so a later load cannot bring back the removed values.
     */
    override fun clear() = synchronized(lock) {
        baseMap.clear()
        map.clear()
    }

    override fun get(key: String): String? {
        loadBaseMap("get")
        return synchronized(lock) { return map[key] }
    }

    override fun set(key: String, value: String?) {
        if (key == SYNC_KEY) {
            // Writes now on the calling thread and ignores value.
            syncToBase(true)
        } else {
            loadBaseMap("set")
            synchronized(lock) { map[key] = value }
            syncToBase(false)
        }
    }
}
