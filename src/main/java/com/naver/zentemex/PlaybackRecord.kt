/*
 * Keeps a bounded, process-wide history of playback events and broadcasts each new one to
 * subscribers. Each record subclass captures one kind of event, stamps its creation time and holds
 * its player only weakly. register() passes the record to the shared companion list, where
 * trimming, appending, logging and emitting all happen under one lock. getRecordsFor copies out
 * the matching records under that same lock.
 */
package com.naver.zentemex

import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.LinkedList

sealed class PlaybackRecord(player: Player) {
    val playerRef = WeakReference(player)
    val createdAt = System.currentTimeMillis()

    fun register() {
        addRecord(this)
    }

    override fun toString(): String {
        return """${javaClass.simpleName} player=${playerRef.get()}"""
    }

    class OpenRecord(player: Player) : PlaybackRecord(player)

    class CloseRecord(player: Player) : PlaybackRecord(player)

    class SourceRecord(player: Player, val source: MediaItem) : PlaybackRecord(player) {
        override fun toString(): String {
            return """${super.toString()}, source=${source.javaClass.name}"""
        }
    }

    class MediaRecord(player: Player, val media: Media) : PlaybackRecord(player)
    class MediaStreamRecord(player: Player, val mediaStream: MediaStream, val label: String? = null) : PlaybackRecord(player)

    class ErrorRecord(player: Player, val errorCode: String, val message: String, val errorLocation: String) : PlaybackRecord(player)

    companion object {
        private const val TAG = "PlaybackRecord"

        private val lock = Any()
        private val subject = PublishSubject.create<PlaybackRecord>()
        private val records = LinkedList<PlaybackRecord>()

        /**
         * A PublishSubject only delivers records added after subscribing, so use getRecordsFor to
         * get earlier history.
         */
        fun observe(): Observable<PlaybackRecord> {
            return subject
        }

        fun addRecord(record: PlaybackRecord) {
            synchronized(lock) {
                // Trimming happens before the add, so the list peaks at 51: at size 51 one record
                // is removed, leaving 50, and the add makes it 51 again.
                while (50 < records.size) {
                    val removed = records.removeFirst()
                    Logger2.log(TAG, "record removed: $removed")
                }
                records.add(record)
                Logger2.log(TAG, "record added: $record")
                subject.onNext(record)
            }
        }

        @JvmStatic
        fun getRecordsFor(player: Player): List<PlaybackRecord> {
            val result = mutableListOf<PlaybackRecord>()
            synchronized(lock) {
                records.forEach { record ->
                    if (record.playerRef.get() == player) {
                        result.add(record)
                    }
                }
            }
            return result
        }
    }
}
