/*
 * Collects playback settings, listeners, interceptors and callbacks through chained calls, then
 * applies them to one weakly held player when attach or attachAndRestore runs. Binding puts a
 * BinderSession around the player's current session, or around a fallback listener, while the
 * source is assigned, then restores the previous session and drops the player reference, so a
 * binder binds at most once. BinderSession passes each player event to the wrapped session first
 * and then to a binder callback. It registers the collected listeners when media loads and removes
 * them on reset. Its createLoader wraps the chosen loader in FilteredLoader, which applies the
 * filter and the feature changes to every loaded media, concatenated media included.
 */
package com.naver.zentemex

import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.player.MediaPlayerControl
import com.naver.zentemex.player.PlaybackParams
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.player.RecoveryHandler
import com.naver.zentemex.player.RequestInterceptor
import com.naver.zentemex.player.createInterceptor
import io.reactivex.Single
import java.lang.ref.WeakReference

class PlayerBinder(
    private val source: MediaItem,
    player: Player
) {
    /**
     * Held weakly so the binder does not keep the player alive; bindPlayer clears it after one
     * bind, after which player and boundPlayer return null and later attach calls do nothing.
     */
    private val playerRef = WeakReference(player)

    /** The bound player, or null once it has been collected. */
    val player: Player? get() = playerRef.get()
    /**
     * When set, this loader wins over the session's loader and the stateStore fallback in
     * createLoader.
     */
    private var loader: MediaLoader? = null
    /**
     * Runs on each loaded media before the feature sets are applied; with no filter the media
     * passes through unchanged.
     */
    private var filter: ((Media) -> Media)? = null
    /**
     * Insertion-ordered and free of duplicates; the same set object is handed to every
     * FilteredLoader, so features added after createLoader still reach later loads.
     */
    private val addedFeatures = LinkedHashSet<PlaybackFeature>()
    private val removedFeatures = LinkedHashSet<PlaybackFeature>()
    /**
     * These four lists are registered on the player in onMediaLoaded and removed in onPlayerReset,
     * each in list order.
     */
    private val playerListeners = ArrayList<PlayerEventListener>()
    private val analyticsListeners = ArrayList<AnalyticsListener>()
    private val playerInterceptors = ArrayList<RecoveryHandler>()
    private val mediaInterceptors = ArrayList<RequestInterceptor>()

    // Callback
    private var onError: ((Player, PlayerError) -> Unit)? = null
    private var onLoadError: ((Player, PlayerError) -> Unit)? = null
    private var onLoadPlayerState: ((Player, Media) -> Unit)? = null
    private var onFocusChanged: ((Player, Int, Int) -> Unit)? = null
    private var onSavePlayerState: ((Player, Media) -> Unit)? = null
    private var onStart: ((Player, Media) -> Unit)? = null
    private var onStop: ((Player) -> Unit)? = null
    private var onMediaReady: ((Media, PlaybackParams) -> Unit)? = null

    // Session preference
    private var reuseSession = false
    /**
     * Only enableAll sets reuseSession, keepFocus and keepLoaded, and it sets all three at once,
     * so the adEventListener branch in onMediaLoaded runs only after enableAll.
     */
    private var keepFocus = false
    private var keepLoaded = false
    /**
     * Set by detach and read only in onMediaLoaded, so it has effect only if detach is called
     * before media loads.
     */
    private var detached = false

    // Transition
    private var transition: MediaPlayerControl? = null

    /**
     * Each add method appends and each with method replaces the earlier value; all return this for
     * chaining, and nothing reaches the player until attach or attachAndRestore.
     */
    fun addFeature(feature: PlaybackFeature): PlayerBinder {
        addedFeatures.add(feature)
        return this
    }

    fun addAnalyticsListener(listener: AnalyticsListener): PlayerBinder {
        analyticsListeners.add(listener)
        return this
    }

    fun addMediaInterceptor(interceptor: RequestInterceptor): PlayerBinder {
        mediaInterceptors.add(interceptor)
        return this
    }

    fun addMediaInterceptorBlock(
        interceptor: (RequestInterceptor.Request, (RequestInterceptor.Request) -> RequestInterceptor.Response?) -> RequestInterceptor.Response?
    ): PlayerBinder {
        // The block receives the request and a function that passes a request on for a response;
        // createInterceptor adapts it into a RequestInterceptor kept in the same list as
        // addMediaInterceptor.
        mediaInterceptors.add(createInterceptor(interceptor))
        return this
    }

    fun addPlayerInterceptor(interceptor: RecoveryHandler): PlayerBinder {
        playerInterceptors += interceptor
        return this
    }

    fun addPlayerListener(listener: PlayerEventListener): PlayerBinder {
        playerListeners.add(listener)
        return this
    }

    fun withLoader(loader: MediaLoader): PlayerBinder {
        this.loader = loader
        return this
    }

    fun withFilter(filter: (Media) -> Media): PlayerBinder {
        this.filter = filter
        return this
    }

    fun withOnError(block: (Player, PlayerError) -> Unit): PlayerBinder {
        this.onError = block
        return this
    }

    fun withOnLoadError(block: (Player, PlayerError) -> Unit): PlayerBinder {
        this.onLoadError = block
        return this
    }

    fun withOnLoadPlayerState(block: (Player, Media) -> Unit): PlayerBinder {
        this.onLoadPlayerState = block
        return this
    }

    fun withOnFocusChanged(block: (Player, Int, Int) -> Unit): PlayerBinder {
        this.onFocusChanged = block
        return this
    }

    fun withOnSavePlayerState(block: (Player, Media) -> Unit): PlayerBinder {
        this.onSavePlayerState = block
        return this
    }

    fun withOnStart(block: (Player, Media) -> Unit): PlayerBinder {
        this.onStart = block
        return this
    }

    fun withOnStop(block: (Player) -> Unit): PlayerBinder {
        this.onStop = block
        return this
    }

    fun withOnMediaReady(block: (Media, PlaybackParams) -> Unit): PlayerBinder {
        this.onMediaReady = block
        return this
    }

    /**
     * Removals run before additions in FilteredLoader, so a feature given here and also to
     * addFeature ends up present. Example: features {A, B}, removed {A}, added {A} give {B, A}.
     */
    fun addRemovedFeature(feature: PlaybackFeature): PlayerBinder {
        removedFeatures.add(feature)
        return this
    }

    /**
     * Sets all three session flags, which makes onMediaLoaded clear the player's adEventListener.
     */
    fun enableAll(): PlayerBinder {
        reuseSession = true
        keepFocus = true
        keepLoaded = true
        return this
    }

    /**
     * Replaces any earlier transition; bindPlayer assigns it to the player before the session
     * swap.
     */
    fun withTransition(transition: MediaPlayerControl): PlayerBinder {
        this.transition = transition
        return this
    }


    /**
     * Returns a fresh BinderSession around the given listener on each call.
     */
    fun wrapSession(session: com.naver.zentemex.PlayerEventListener): com.naver.zentemex.PlayerEventListener {
        return BinderSession(session)
    }

    /**
     * Receives the binder callback name each BinderSession method maps to, not the player event
     * name; the body does nothing.
     */
    private fun logEvent(event: String) {
        // No-op logging hook
    }

    private fun bindPlayer(attach: Boolean): Unit {
        // Returns early when the player was collected or an earlier bind cleared the reference.
        val player = playerRef.get() ?: return
        val session = player.session
        // Fallback order: the player's own session, then a listener from the shared player's
        // drmSession for this source, then a new AnalyticsPlayerFactory.
        val interactor = session
            ?: Player.player.drmSession?.createListener(source)
            ?: AnalyticsPlayerFactory()

        val transition = this.transition
        // With no transition set, the player's existing transition is left as it is.
        if (transition != null) {
            player.transition = transition
        }

        // The wrapper is installed only while source is assigned; the previous session, which may
        // be null, is put back right after.
        player.session = wrapSession(interactor)
        player.source = source
        player.session = session

        // True only through attachAndRestore; attach binds without starting playback.
        if (attach) {
            player.play()
        }
        playerRef.clear()
    }

    fun attach() {
        bindPlayer(false)
    }

    /**
     * Does not unbind the player; it only marks the binder so the next onMediaLoaded clears the
     * player's audioFocusHandler.
     */
    fun detach(): PlayerBinder {
        detached = true
        return this
    }

    fun attachAndRestore() {
        bindPlayer(true)
    }

    /**
     * The JvmName keeps this function from clashing on the JVM with getPlayer, the getter
     * generated for the player property; both read the same weak reference.
     */
    @JvmName("boundPlayer")
    fun getPlayer(): Player? {
        return playerRef.get()
    }

    /**
     * Every override calls the wrapped session before the binder callback, so each callback runs
     * after the session has handled that event.
     */
    private inner class BinderSession(
        val session: com.naver.zentemex.PlayerEventListener
    ) : com.naver.zentemex.PlayerEventListener {
        /**
         * The order is session, onStart, then registration, so onStart runs before the binder's
         * listeners are attached to the player.
         */
        override fun onMediaLoaded(player: Player, media: Media) {
            logEvent("onStart")
            session.onMediaLoaded(player, media)
            onStart?.invoke(player, media)
            playerListeners.forEach { player.addObserver(it) }
            analyticsListeners.forEach { player.addAnalyticsListener(it) }
            playerInterceptors.forEach { player.addPlayerListener(it) }
            mediaInterceptors.forEach { player.addListener(it) }

            if (onMediaReady != null) {
                // Despite its name this local holds the player's PlaybackParams; onMediaReady is
                // skipped when they are null.
                val loader = player.playbackParams
                if (loader != null) {
                    onMediaReady?.invoke(media, loader)
                }
            }

            if (reuseSession) {
                if (keepFocus && keepLoaded) {
                    player.adEventListener = null
                }
            }

            if (detached) {
                player.audioFocusHandler = null
            }
        }

        /**
         * Undoes what onMediaLoaded registered, after the session and onStop have run.
         */
        override fun onPlayerReset(player: Player) {
            logEvent("onStop")
            session.onPlayerReset(player)
            onStop?.invoke(player)

            // Rollback injecting features
            playerListeners.forEach { player.removeObserver(it) }
            analyticsListeners.forEach { player.removeAnalyticsListener(it) }
            playerInterceptors.forEach { player.removePlayerListener(it) }
            mediaInterceptors.forEach { player.removeListener(it) }
        }

        /**
         * Size changes feed the onFocusChanged callback, with width and height as its two Int
         * arguments.
         */
        override fun onVideoSizeChanged(player: Player, width: Int, height: Int) {
            logEvent("onPlayerFocusChanged")
            session.onVideoSizeChanged(player, width, height)
            onFocusChanged?.invoke(player, width, height)
        }

        /**
         * Player errors go to onLoadError, while onPlayerErrorCleared feeds onError.
         */
        override fun onPlayerError(player: Player, error: PlayerError) {
            logEvent("onLoadError")
            session.onPlayerError(player, error)

            onLoadError?.invoke(player, error)
        }

        /**
         * Always returns a FilteredLoader, even with no filter and both feature sets empty, in
         * which case media passes through unchanged; the source parameter shadows the binder's
         * source.
         */
        override fun createLoader(player: Player, source: MediaItem): MediaLoader? {
            logEvent("onLoad")
            // Priority default -> com.naver.zentemex.PlayerEventListener -> fallback loader
            val loader = loader
                ?: session.createLoader(player, source)
                ?: Player.player.stateStore
            return FilteredLoader(
                loader,
                filter,
                addedFeatures,
                removedFeatures
            )
        }

        /**
         * onMediaPlayed maps to onSavePlayerState and onMediaReleased to onLoadPlayerState.
         */
        override fun onMediaPlayed(player: Player, media: Media) {
            logEvent("onSavePlayerState")
            session.onMediaPlayed(player, media)

            onSavePlayerState?.invoke(player, media)
        }

        override fun onMediaReleased(player: Player, media: Media) {
            logEvent("onLoadPlayerState")
            session.onMediaReleased(player, media)

            onLoadPlayerState?.invoke(player, media)
        }

        override fun onPlayerErrorCleared(player: Player, error: PlayerError) {
            logEvent("onError")
            session.onPlayerErrorCleared(player, error)

            onError?.invoke(player, error)
        }
    }

    /**
     * Wraps a loader so each media it emits goes through the filter and then the feature changes;
     * a loader error, or an exception thrown inside map, reaches the subscriber as the Single's
     * error.
     */
    private class FilteredLoader(
        val loader: MediaLoader,
        val filter: ((Media) -> Media)?,
        val addedFeatures: Set<PlaybackFeature>,
        val removedFeatures: Set<PlaybackFeature>
    ) : MediaLoader {
        override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
            return loader.load(source, param)
                .map { media ->
                    val filtered = filter?.invoke(media) ?: media

                    // Nothing to add or remove
                    if (addedFeatures.isEmpty() && removedFeatures.isEmpty()) {
                        filtered
                    } else {
                        // Remove/Add feature to media
                        with(filtered) {
                            // Builds a new media whose features are the old ones minus
                            // removedFeatures plus addedFeatures. Example: {A, B} with removed {B}
                            // and added {C} gives {A, C}.
                            val modifyFeatures: (Media) -> Media = {
                                it.toBuilder()
                                    .features(
                                        it.features.filter { !removedFeatures.contains(it) }
                                            .toMutableSet().apply {
                                                addAll(addedFeatures)
                                            })
                                    .build()
                            }

                            // With no concatenated media only the main media is rebuilt.
                            if (concatenatedMedia.isNullOrEmpty()) {
                                modifyFeatures(this)
                            } else {
                                // Each concatenated media gets the same feature change, and the
                                // rebuilt media then gets it too, so main and concatenated media
                                // share one feature set.
                                modifyFeatures(
                                    toBuilder()
                                        .concatenatedMedia(
                                            concatenatedMedia?.map(modifyFeatures) ?: emptyList()
                                        ).build()
                                )
                            }
                        }
                    }
                }
        }
    }
}
