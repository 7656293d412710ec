/*
 * Polls playback on the main thread and turns metadata tracks fetched over HTTP into the list of
 * Metadata handed to an observer. load keeps the allowed MetaPolicy entries as slots and starts an
 * interval that calls updateMetadata. Each tick first publishes from tracks already held, then
 * requests tracks for slots that have none, and publishes again once they arrive. A Stopwatch
 * driven by PlayerListener measures watch time, and the player position gives media time; these
 * are the two clocks events are matched against. stop undoes everything load set up.
 */
package com.naver.zentemex.metadata

import com.naver.zentemex.Media
import com.naver.zentemex.api.HttpResponse
import com.naver.zentemex.api.httpGet
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.utils.Stopwatch
import com.naver.zentemex.utils.io
import com.naver.zentemex.utils.plusAssign
import com.naver.zentemex.utils.toLowerCaseUs
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Loads metadata tracks for the [MetaPolicy] entries of a media whose component type is allowed,
 * and publishes the components whose events match the current playback position.
 */
class MetaPlatformSource(
    private val componentTypes: List<String>,
    private val updateIntervalMs: Long = 250L,
    private val clearStale: Boolean = true
) : MetadataLoader {
    constructor(vararg componentTypes: String) : this(componentTypes.toList())

    companion object {
        private const val TAG = "MetaPlatform"

        private val ACTIVE_STATES = setOf(
            Player.PlayerState.LOADED,
            Player.PlayerState.INITIAL_BUFFERING,
            Player.PlayerState.PLAYING,
            Player.PlayerState.PAUSED
        )

        // Placeholder copied when no track has a component of the slot's type, so the slot still
        // yields an entry with its type and no events.
        private val EMPTY_META = MetaComponent("", "", "", "", false, null, emptyList())
    }

    private var player: Player? = null
    /**
     * While true, reaching PLAYING does not start the watch-time stopwatch.
     */
    private var timelineChanging = false
    private var observer: ((List<Metadata>) -> Unit)? = null
    /**
     * Last published list; each new result is compared against it so the observer is called only
     * on change.
     */
    private val metadataList = mutableListOf<MetaPlatformMetadata>()
    /**
     * Non-null while a batch of track requests is in flight, which keeps fetchMissingMetadata from
     * starting a second batch.
     */
    private var updateSubscription: Disposable? = null
    private val playerListener = PlayerListener()
    private val disposables = CompositeDisposable()
    /**
     * Accumulates watch time and runs only while the player is PLAYING and the timeline isn't
     * changing.
     */
    private val throttler = Stopwatch()
    /**
     * The index of a slot in this list is the key used to write fetched tracks back to it.
     */
    private val slots = mutableListOf<MetaSlot>()

    override fun load(player: Player, media: Media, observer: (List<Metadata>) -> Unit) {
        Logger2.info(TAG, "start...")
        val types = StringBuilder()
        media.mediaApi.metaPolicies?.forEach { policy ->
            if (policy is MetaPolicy) {
                if (componentTypes.contains(policy.componentType)) {
                    types.append("`${policy.componentType}` ")
                    slots.add(
                        MetaSlot(
                            type = policy.componentType,
                            timeRange = Long.MIN_VALUE until Long.MAX_VALUE,
                            url = policy.url
                        )
                    )
                }
            }
        }
        // Player and observer are stored only past this check, so when nothing matches, stop
        // returns at once because player is still null.
        if (slots.isEmpty()) {
            Logger2.info(TAG, "start...fail: No such allowed MetaPolicy.")
            return
        }
        Logger2.info(TAG, "start: $types")
        this.player = player
        this.observer = observer
        // Starts from isPlayingAd because no onTimelineChanged event has arrived yet.
        this.timelineChanging = player.isPlayingAd
        player.addObserver(playerListener)

        // An initial delay of 0 runs the first update right away; keeping the subscription in
        // disposables lets stop end polling.
        disposables += Observable.interval(0L, updateIntervalMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                updateMetadata()
            }
    }

    override fun stop() {
        if (this.player == null) return
        Logger2.info(TAG, "stop")

        metadataList.clear()
        throttler.reset()
        disposables.clear()
        // Disposing an in-flight batch keeps its results from being written after the slots are
        // cleared.
        updateSubscription?.dispose()
        updateSubscription = null
        player?.removeObserver(playerListener)
        observer = null
        slots.clear()
        player = null
        timelineChanging = false
    }

    private fun hasPlayer() = player != null

    private fun updateMetadata() {
        if (!hasPlayer()) return
        val player = player ?: return
        // Polling does nothing while the player reports isPlayingAd or while its state is
        // outside ACTIVE_STATES, so metadata is neither refreshed nor fetched then.
        if (player.isPlayingAd || player.state !in ACTIVE_STATES) return
        // Despite its name this is the playback position, used as media time and to select slots.
        val bufferDuration = player.currentPosition
        refreshMetadata(bufferDuration)
        // Publishing from held tracks first means a slow fetch does not delay existing metadata;
        // the callback reads the position again because it may have moved while the requests ran.
        fetchMissingMetadata(bufferDuration) {
            refreshMetadata(player.currentPosition)
        }
    }

    private fun fetchMissingMetadata(bufferDuration: Long, callback: () -> Unit) {
        if (updateSubscription != null) return

        val metas = slots.mapIndexed { index, slot ->
            if (slot.timeRange.contains(bufferDuration) && slot.tracks.isEmpty()) {
                Logger2.debug(TAG, "should request metadata @${bufferDuration} #$index")
                slot.url.httpGet(logging = TAG)
                    .executeAsSingle()
                    .map(TrackParser)
                    .onErrorReturn(EmptyOnError)
                    .map(IndexedTracks(index))
            } else {
                null
            }
        }.filterNotNull()
        if (metas.isEmpty()) {
            return
        }
        // zip waits for every request; the combined array holds one index-to-tracks pair per
        // request.
        val updateTracks = Single.zip(metas, IdentityMapper)
        updateSubscription = updateTracks
            .io()
            .subscribe({
                updateSubscription = null
                // After stop the player is null, so late results are dropped and the callback does
                // not run.
                if (hasPlayer()) {
                    it.mapNotNull { result -> result as? Pair<Int, List<MetaTrack>> }.forEach { p ->
                        slots.getOrNull(p.first)?.run {
                            tracks.clear()
                            tracks.addAll(p.second)
                            Logger2.verbose(TAG, "META updated: `$type` $url, #${p.first} tracks: ${tracks.size}")
                        }
                    }
                    callback()
                }
            }, {
                // Clearing the guard lets a later tick retry.
                updateSubscription = null
                Logger2.warn(TAG, "Failed to update META")
            })
    }

    private fun refreshMetadata(bufferDuration: Long) {
        // When clearStale is false, tracks of slots whose range excludes the position are dropped,
        // so they are fetched again once the position is back in range.
        if (!clearStale) {
            slots.forEach { slot ->
                if (slot.timeRange.contains(bufferDuration).not()) {
                    slot.tracks.clear()
                }
            }
        }
        // Read once so every watch-time event is tested against the same value.
        val watchTime = throttler.elapsedMillis()
        val metaList = slots
            .filter {
                it.timeRange.contains(bufferDuration) && it.tracks.isNotEmpty()
            }
            .map { slot ->
                slot.tracks
                    .asSequence()
                    .mapNotNull {
                        // Takes the component of the slot's type from the first track that has
                        // one.
                        it.components.find { component ->
                            component.componentType == slot.type
                        }
                    }
                    .firstOrNull()
                    .let { component ->
                        MetaPlatformMetadata(
                            (component ?: EMPTY_META).copy(
                                componentType = slot.type,
                                events = component?.events?.filter {
                                    // Example: an event with criteria "MediaTime" and time
                                    // 1000..2000 is kept at position 1500 and dropped at 2500; an
                                    // unknown criteria is tested with Long.MIN_VALUE, so it
                                    // matches only a range that contains that value.
                                    it.time.contains(
                                        when (it.criteria.toLowerCaseUs()) {
                                            "mediatime" -> bufferDuration
                                            "watchtime" -> watchTime
                                            else -> Long.MIN_VALUE
                                        }
                                    )
                                } ?: emptyList()
                            )
                        )
                    }
            }

        // Republishes when the count differs or when any new entry's events differ from those of
        // the stored entry of the same type.
        if (metadataList.size != metaList.size || metaList.any { meta -> metadataList.find { it.type == meta.type }?.events != meta.events }) {
            metadataList.clear()
            metadataList.addAll(metaList)
            if (Logger2.isEnabled()) {
                metadataList.forEach {
                    Logger2.verbose(
                        TAG,
                        "metadata changed: `${it.componentType}`: ${it.events.joinToString(", ", transform = TrackLabelFn)}"
                    )
                }
            }
            // The observer gets metadataList itself, which is cleared and refilled on the next
            // change.
            observer?.invoke(metadataList)
        }
    }

    /**
     * Every timeRange built in load spans all Long values, so the range checks select every slot.
     */
    private class MetaSlot(
        val type: String,
        val timeRange: LongRange,
        val url: String
    ) {
        val tracks: MutableList<MetaTrack> = mutableListOf()
    }

    private inner class PlayerListener : PlayerEventListener {
        override fun onSeekStarted(position: Long, userAction: Boolean) {
            // A seek triggers an update at once instead of waiting for the next tick.
            updateMetadata()
        }

        override fun onStateChanged(state: Player.PlayerState) {
            // Any other state, or a changing timeline, pauses the stopwatch, so watch time grows
            // only during uninterrupted playback.
            if (state == Player.PlayerState.PLAYING && timelineChanging.not()) {
                throttler.start()
            } else {
                throttler.pause()
            }
        }

        override fun onTimelineChanged(changing: Boolean) {
            timelineChanging = changing
            if (changing) {
                throttler.pause()
            } else if (player?.state == Player.PlayerState.PLAYING) {
                throttler.start()
            }
        }
    }

    /**
     * Combiner for zip that returns the results array unchanged; the subscriber casts each element
     * back to a pair.
     */
    private object IdentityMapper : Function<Array<Any>, Array<Any>> {
        override fun apply(any: Array<Any>) = any
    }

    private object TrackParser : Function<HttpResponse, List<MetaTrack>> {
        override fun apply(response: HttpResponse): List<MetaTrack> {
            // The body must be a JSON object with a "tracks" array; otherwise JSONObject throws
            // and EmptyOnError supplies an empty list.
            return parseTracks(JSONObject(response.body).getJSONArray("tracks"))
        }
    }

    private object EmptyOnError : Function<Throwable, List<MetaTrack>> {
        override fun apply(throwable: Throwable) = listOf<MetaTrack>()
    }

    /**
     * Tags each response with its slot index so the results land in the right slot.
     */
    private class IndexedTracks(private val index: Int) : Function<List<MetaTrack>, Pair<Int, List<MetaTrack>>> {
        override fun apply(tracks: List<MetaTrack>) = index to tracks
    }

    private object TrackLabelFn : (MetaEvent) -> CharSequence {
        /**
         * Used only to label events in verbose logs.
         */
        override fun invoke(event: MetaEvent) = event.eventId
    }
}
