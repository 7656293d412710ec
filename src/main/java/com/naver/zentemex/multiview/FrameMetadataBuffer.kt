/*
 * Keeps a short, newest-first history of track ids with their timestamps, shared between threads
 * under one lock. Entry objects come from a shared pool of at most 20 and go back to it when they
 * are cleared or trimmed. addFrame records only track switches, and findTrackAt then answers which
 * track was current at a given time.
 */
package com.naver.zentemex.multiview

import java.util.LinkedList

internal class FrameMetadataBuffer(
    private val capacity: Int = 20
) {

    private companion object {
        private const val MAX_POOL_SIZE = 20

        // Shared pool of recycled entries.
        val freeEntries = LinkedList<BufferEntry>()

        /**
         * Reuses a pooled entry when one is free and overwrites both of its fields, so no stale
         * values carry over.
         */
        fun obtain(id: String, timestampUs: Long): BufferEntry = synchronized(freeEntries) {
            if (freeEntries.isEmpty()) BufferEntry(id, timestampUs)
            else freeEntries.poll()!!.apply {
                this.id = id
                this.timestampUs = timestampUs
            }
        }

        fun BufferEntry.recycle() = synchronized(freeEntries) {
            if (freeEntries.size < MAX_POOL_SIZE) {
                freeEntries.add(this)
            }
        }
    }

    // Newest entry first.
    private val entries = LinkedList<BufferEntry>()
    private val lock = Any()


    fun clear() {
        synchronized(lock) {
            entries.forEach { it.recycle() }
            entries.clear()
        }
    }

    fun findTrackId(predicate: (trackId: String, timestampUs: Long) -> Boolean) =
        synchronized(lock) { entries.firstOrNull { predicate(it.id, it.timestampUs) }?.id }

    /**
     * Returns false only when the newest entry already has this id. Adding (A,10), (A,20) and
     * (B,30) stores B30 and A10, so findTrackAt(25) returns A.
     */
    fun addFrame(id: String, timestampUs: Long): Boolean = synchronized(lock) {
        when {
            entries.isEmpty() -> Unit
            // A timestamp older than the newest entry, such as after a seek back, discards the
            // whole history before the new entry is stored.
            entries.first().timestampUs > timestampUs -> {
                entries.forEach { it.recycle() }
                entries.clear()
            }
        }
        when {
            entries.isEmpty() -> Unit
            entries.first().id == id -> return false
        }
        entries.add(0, obtain(id, timestampUs))
        while (entries.size > capacity) {
            entries.removeLast().recycle()
        }
        return true
    }

    fun findTrackAt(positionUs: Long) = findTrackId { _, timestampUs ->
        timestampUs <= positionUs
    }

    private class BufferEntry(var id: String, var timestampUs: Long)
}
