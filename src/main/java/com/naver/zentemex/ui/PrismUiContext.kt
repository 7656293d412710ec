/*
 * Holds the observable UI state of a player view and keeps it in step with whichever Player is
 * attached. Assigning player moves the event listener to the new player and runs the detach and
 * attach steps. On attach, an observer on playerState resets the UI on LOADING, copies media
 * fields on LOADED and picks the end-screen action on FINISHED. Registered UI listeners receive
 * the events that follow from these steps. Fields marked ViewField can be copied by reflection
 * into the player's extras map and read back later into this or another context, walking from the
 * runtime class up to PrismUiContext.
 */
package com.naver.zentemex.ui

import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.live.LiveStatusModel
import android.graphics.drawable.Drawable
import android.net.Uri
import com.naver.zentemex.MediaSourceInfo
import com.naver.zentemex.LiveThumbnail
import com.naver.zentemex.Media
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.player.LatencyMode
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.ui.listener.PlayerListenerSet
import com.naver.zentemex.ui.component.advertise.AdStateController

import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.util.concurrent.TimeUnit

@Suppress("MemberVisibilityCanBePrivate")
open class PrismUiContext {

    var player: Player? = null
        set(player) {
            // Assigning the same player again does nothing, so its listener is not added twice and
            // attach hooks do not rerun.
            if (field == player) return

            // The detach runs before the field is reassigned, so onPlayerDetached in a subclass
            // still sees the old player through this property.
            field?.run {
                removeObserver(playerListener)
                detachPlayer()
            }
            field = player
            // attachPlayer runs after the field is set, so its reads of player, media and adBreak
            // refer to the new player.
            player?.let {
                it.addObserver(playerListener)
                attachPlayer()
            }

            // With no player the state falls back to IDLE, and the value is assigned only when it
            // differs.
            val st = player?.state ?: Player.PlayerState.IDLE
            if (playerState.value != st) playerState.value = st
        }

    /**
     * The last media copied into the UI fields, compared in updateFromMedia to skip repeats;
     * resetUi and detachPlayer set it to null so the next load fills the fields again.
     */
    private var currentMedia: Media? = null

    @ViewField
    var overlayShown = false
    var lowLatency = false

    @ViewField
    var dimension: MediaDimension? = null

    val playerState = CallbackObservableValue.create(Player.PlayerState.IDLE)
    open val scaleMode = CallbackObservableValue.create(0)
    open val duration = CallbackObservableValue.create(0)
    open val position = CallbackObservableValue.create(0)
    open val repeatModeState = CallbackObservableValue.create(RepeatMode.ALL)
    val adSkipped = CallbackObservableValue.create(false)
    val autoPlay = CallbackObservableValue.create(true)

    @ViewField
    val controlsLocked = CallbackObservableValue.create(false)
    val controlsVisible = CallbackObservableValue.create(false)
    val liveLoaded = CallbackObservableValue.create(false)
    val subtitlesEnabled = CallbackObservableValue.create(false)
    val replayEnabled = CallbackObservableValue.create(false)
    val sizeRange = CallbackObservableValue.create(Pair(0, 0), false)
    val endScreenAction = CallbackObservableValue.create(EndScreenAction.REPLAY_VIEW, false)
    val retryCount = CallbackObservableValue.create(0, false)
    val nextVideoMeta = CallbackObservableValue.create(PlayerDefaults.defaultNextVideoMeta)
    var hideDelayMs: Long = 300

    @ViewField
    var repeatMode: RepeatMode? = null
    var autoReplay = false
    val playbackRate = CallbackObservableValue.create(0.5f)
    var chromeVisible: CallbackObservableValue<Boolean> = CallbackObservableValue.create(false)
    var adVisible: CallbackObservableValue<Boolean> = CallbackObservableValue.create(false)
    var speedFactor: CallbackObservableValue<Float> = CallbackObservableValue.create(0f)
    var lockEnabled: CallbackObservableValue<Boolean> = CallbackObservableValue.create(false)
    var ready: CallbackObservableValue<Boolean> = CallbackObservableValue.create(false)
    var pipEnabled: CallbackObservableValue<Boolean> = CallbackObservableValue.create(false)
    val castState: CallbackObservableValue<CastEvent> = CallbackObservableValue.create(CastEvent.Idle, false)

    val adEnabled = CallbackObservableValue.create(false)

    /** True while the control overlay is shown, so the seek bar and controls can be used. */
    val seekable = CallbackObservableValue.create(false)
    val isSwitchEndingVisible = CallbackObservableValue.create(false)
    val videoSize = CallbackObservableValue.create(Pair(0, 0), false)
    var animationEnabled = true

    @ViewField
    var nextBlocked = false

    @ViewField
    var adComponent = AdStateController()

    val uiEventListeners = PlayerListenerSet()


    @ViewField
    val title = CallbackObservableValue.create("")

    @ViewField
    val coverImage = CallbackObservableValue.create(Uri.EMPTY)

    @ViewField
    val spriteList = CallbackObservableValue.create(listOf(PlayerDefaults.defaultSource))

    @ViewField
    val liveThumbnails = CallbackObservableValue.create(emptyList<LiveThumbnail>())

    @ViewField
    val playerId = CallbackObservableValue.create("")

    @ViewField
    val infoVisible = CallbackObservableValue.create(true)

    @ViewField
    val liveEnabled = CallbackObservableValue.create(false)

    @ViewField
    val errorShown = CallbackObservableValue.create(false)

    @ViewField
    val liveStatus = CallbackObservableValue.create(PlayerDefaults.defaultLiveStatus, false)

    @ViewField
    val subtitleText = CallbackObservableValue.create("")

    @ViewField
    val isLive = CallbackObservableValue.create(false)

    @ViewField
    val isAd = CallbackObservableValue.create(false)

    @ViewField
    val seekLocked = CallbackObservableValue.create(false)

    @ViewField
    val nextVisible = CallbackObservableValue.create(false)

    @ViewField
    val screenType = CallbackObservableValue.create(ContentKind.CONTENT)

    @ViewField
    val posterDrawable = CallbackObservableValue.create<WeakReference<Drawable>>(WeakReference(PlayerDefaults.placeholderDrawable))

    @ViewField
    val relatedItemList = CallbackObservableValue.create(PlayerDefaults.defaultRelatedItemList)

    @ViewField
    var progressVisible: CallbackObservableValue<Boolean> = CallbackObservableValue.create(true)

    @ViewField
    var fullscreenEnabled: CallbackObservableValue<Boolean> = CallbackObservableValue.create(true)

    @ViewField
    var adBadgeVisible: CallbackObservableValue<Boolean> = CallbackObservableValue.create(true)

    @ViewField
    var shareVisible: CallbackObservableValue<Boolean> = CallbackObservableValue.create(true)

    var settingsVisible: CallbackObservableValue<Boolean> = CallbackObservableValue.create(false)

    /**
     * Six hours, which is 21,600,000 ms.
     */
    var liveSeekWindowMs: Long = TimeUnit.HOURS.toMillis(6)
    var gestureEnabled = true

    /**
     * Forwards player events into the observables, so views watch this context and not the player.
     */
    private val playerListener = object : PlayerEventListener {
        override fun onStateChanged(state: Player.PlayerState) {
            if (playerState.value != state) {
                playerState.value = state
            }
        }

        override fun onVideoSizeChanged(width: Int, height: Int, rotation: Int, pixelRatio: Float) {
            videoSize.value = width to height
        }

        override fun onLiveStatusChanged(status: LiveStatus, previousStatus: LiveStatus?) {
            val media = player?.media
            // The model takes the media id, or "" with no media, plus the cover image and the
            // wall-clock time of the change.
            liveStatus.value = LiveStatusModel(media?.mediaMeta?.id ?: "", status, media?.mediaResource?.coverImage, System.currentTimeMillis())
        }
    }

    /**
     * Exits early when there is no player or media, or when the media equals the one last applied,
     * so repeated LOADED events do not rewrite unchanged fields.
     */
    private fun updateFromMedia() {
        val currentMedia = player?.media ?: return
        if (this.currentMedia == currentMedia) return
        this.currentMedia = currentMedia

        isLive.value = currentMedia.isLive
        isAd.value = currentMedia.isAd
        // When true, playNextOrReplay exits at once, so no end-screen action is chosen.
        nextVisible.value = currentMedia.isEndScreenDisabled

        title.value = currentMedia.mediaMeta.title ?: ""
        coverImage.value = currentMedia.mediaResource.coverImage ?: Uri.EMPTY

        // With no concatenated parts, the sprite list falls back to the media's own sprite, then to
        // the default; the list is never left empty.
        if (currentMedia.concatenatedMedia.isNullOrEmpty()) {
            currentMedia.mediaResource.sprite?.let {
                spriteList.value = listOf(it)
            } ?: run {
                spriteList.value = listOf(PlayerDefaults.defaultSource)
            }
        } else {
            val sources = ArrayList<MediaSourceInfo>()
            currentMedia.concatenatedMedia!!.forEach { part ->
                part.mediaResource.sprite?.let { mediaSource ->
                    sources.add(mediaSource)
                }
            }
            val sourceList = sources.toMutableList()
            // Parts without a sprite are dropped; if all are dropped, the default source
            // keeps the list non-empty.
            if (sourceList.isEmpty()) {
                sourceList.add(PlayerDefaults.defaultSource)
            }
            spriteList.value = sourceList
        }

        liveThumbnails.value = currentMedia.mediaResource.liveThumbnails

        playerId.value = player?.source?.id ?: ""

        // Must be set before updateInfoVisible below, which reads it.
        lowLatency = player?.latencyMode == LatencyMode.LOW_LATENCY

        liveEnabled.value = currentMedia.isLiveChatEnabled

        updateInfoVisible()
        // A copy-protected media turns overlayShown on.
        overlayShown = currentMedia.mediaDimension.copyProtected
    }

    /**
     * Puts the media-derived fields back to their defaults and releases the ad component; runs
     * when the player enters LOADING.
     */
    private fun resetUi() {
        replayEnabled.value = false
        nextBlocked = false
        repeatMode = null
        adComponent.release()
        isLive.value = false
        isAd.value = false
        nextVisible.value = false

        title.value = ""
        coverImage.value = Uri.EMPTY
        spriteList.value = listOf(PlayerDefaults.defaultSource)
        liveEnabled.value = false
        infoVisible.value = true
        overlayShown = false
        currentMedia = null
    }

    /**
     * Visits only fields declared on the given class, not inherited ones. Any throwable from
     * making a field accessible, or from the block itself, is swallowed, so that field is skipped
     * without notice.
     */
    private fun forEachAnnotatedField(clazz: Class<*>?, block: (Field) -> Unit) {
        clazz?.let {
            it.declaredFields?.forEach { f ->
                if (f.getAnnotation(ViewField::class.java) != null) {
                    try {
                        f.isAccessible = true
                        block.invoke(f)
                    } catch (ignored: Throwable) {
                    }
                }
            }
        }
    }

    /**
     * If the player is already past IDLE and LOADING, no LOADED event will arrive for the current
     * media, so the fields are filled here.
     */
    private fun attachPlayer() {
        replayEnabled.value = false
        val readyStates = arrayOf(Player.PlayerState.IDLE, Player.PlayerState.LOADING)
        if (player?.state !in readyStates) {
            updateFromMedia()
        }
        playerState.observe { st ->
            when (st) {
                Player.PlayerState.FINISHED -> {
                    adComponent.release()
                    // repeatModeState is copied into repeatMode before the decision, so
                    // playNextOrReplay uses the latest chosen mode.
                    if (repeatMode != repeatModeState.value) repeatMode = repeatModeState.value

                    playNextOrReplay()
                }
                Player.PlayerState.LOADING -> {
                    this.resetUi()
                }
                Player.PlayerState.LOADED -> {
                    updateFromMedia()
                }
                else -> {}
            }
        }

        // adEnabled is true only for a linear ad break; with no player or no ad break it is false.
        adEnabled.value = player?.adBreak?.isLinear ?: false
        updateAdComponent()

        onPlayerAttached()
    }

    /**
     * Calls clear on every observable that properties collected, including playerState, then
     * releases the ad component and forgets the last media.
     */
    private fun detachPlayer() {
        for (property in properties) {
            property.second.clear()
        }

        releaseAdComponent()
        currentMedia = null

        onPlayerDetached()
    }

    open fun playNextOrReplay() {
        // No end-screen action is taken when the end screen is disabled for the media or the media
        // is live.
        if (nextVisible.value || isLive.value) return

        // Auto-advance needs ALL repeat mode, no block flag, and a next video in the next-video
        // meta; otherwise ONE replays and anything else, including null, shows the replay view.
        if (repeatMode == RepeatMode.ALL && !nextBlocked && nextVideoMeta.value.hasContent()) {
            // 다음 영상 자동 재생
            endScreenAction.value = EndScreenAction.NEXT_VIDEO
            notifyUiEventListeners { onNextVideo() }
        } else if (RepeatMode.ONE == repeatMode) {
            // replayEnabled stays true until attachPlayer or resetUi turns it off, so this branch
            // notifies listeners once per finish.
            if (replayEnabled.value) return

            replayEnabled.value = true
            notifyUiEventListeners { onHideControls() }
        } else {
            endScreenAction.value = EndScreenAction.REPLAY_VIEW
            // 다시보기 화면만 보여준채 대기
            notifyUiEventListeners { onReplay() }
        }
    }

    fun removeUiEventListener(uiEventListener: PlayerListener) {
        uiEventListeners.remove(uiEventListener)
    }

    fun addUiEventListener(uiEventListener: PlayerListener) {
        // A listener already in the set is not added again.
        if (uiEventListeners.contains(uiEventListener)) return
        uiEventListeners.add(uiEventListener)
    }

    fun notifyUiEventListeners(callback: PlayerListener.() -> Unit) {
        uiEventListeners.forEachListener(callback)
    }

    /**
     * Stores the ViewField values under their field names in the player's extras, so
     * restoreSharedProperties can read them back later.
     */
    fun saveSharedProperties(player: Player) {
        val objectMap = LinkedHashMap<String, Any?>()
        saveToMap(this::class.java, objectMap)

        putSharedProperties(player, objectMap)
    }

    private fun saveToMap(clazz: Class<*>?, properties: MutableMap<String, Any?>) {
        clazz ?: return
        forEachAnnotatedField(clazz) { f ->
            val value = f.get(this)
            // An observable is stored by its current value, not the instance, so a restore writes
            // into the target's own observable and its observers fire.
            properties[f.name] = if (value is CallbackObservableValue<*>) value.currentValue else value
        }
        // Recursion stops after PrismUiContext or at a class whose parent is Object. For a
        // subclass MyContext, MyContext is visited first, then PrismUiContext, and a same-named
        // parent field overwrites the child's entry.
        if (clazz == PrismUiContext::class.java ||
                clazz.superclass == Any::class.java) {
            return
        }
        saveToMap(clazz.superclass, properties)
    }

    /**
     * Unlike the ViewField walk, this takes every declared field whose value is a
     * CallbackObservableValue, private ones included, from the runtime class upward.
     */
    private fun collectProperties(clazz: Class<*>?, properties: MutableList<Pair<String, CallbackObservableValue<*>>>): List<Pair<String, CallbackObservableValue<*>>> {
        clazz ?: return properties
        clazz.declaredFields?.forEach {
            try {
                it.isAccessible = true
                val view = it.get(this)
                if (view is CallbackObservableValue<*>) {
                    properties.add(Pair(it.name, view))
                }
            } catch (ignored: Throwable) {
            }
        }
        if (clazz == PrismUiContext::class.java ||
                clazz.superclass == Any::class.java) {
            return properties
        }
        return collectProperties(clazz.superclass, properties)
    }

    /**
     * A null map removes the stored entry instead of storing null.
     */
    private fun putSharedProperties(player: Player, map: Map<String, Any?>?) {
        if (map == null) {
            player.extras.remove("PrismUiContext.SharedProperties")
        } else {
            player.extras["PrismUiContext.SharedProperties"] = map
        }
    }

    private fun releaseAdComponent() = adComponent.release()

    @Suppress("UNCHECKED_CAST")
    private fun getSharedPropertiesMap(player: Player): Map<String, Any?>? {
        val stored = player.extras["PrismUiContext.SharedProperties"]
        return if (stored is Map<*, *>) {
            stored as Map<String, Any?>
        } else null
    }

    protected open fun onPlayerAttached() {}

    /**
     * Does nothing when the player holds no saved map; keys that no field here matches are
     * ignored.
     */
    fun restoreSharedProperties(player: Player) {
        getSharedPropertiesMap(player)?.let {
            restoreFromMap(this::class.java, it)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun restoreFromMap(clazz: Class<*>?, properties: Map<String, Any?>) {
        clazz ?: return
        forEachAnnotatedField(clazz) { f ->
            if (properties.containsKey(f.name)) {
                val propertyState = properties[f.name]
                // The check is on the declared field type, so a field declared as a subtype of
                // CallbackObservableValue takes the f.set path and gets the raw value.
                if (f.type == CallbackObservableValue::class.java) {
                    val targetState = f.get(this) as? CallbackObservableValue<Any?>
                    // A stored null calls clear on the observable instead of setting its value to
                    // null.
                    if (propertyState == null) {
                        targetState?.clear()
                    } else {
                        targetState?.value = propertyState
                    }

                } else {
                    // A plain field is overwritten; if the stored value has the wrong type the
                    // exception is swallowed by forEachAnnotatedField and the field keeps its old
                    // value.
                    f.set(this, propertyState)
                }
            }
        }
        if (clazz == PrismUiContext::class.java ||
                clazz.superclass == Any::class.java) {
            return
        }
        restoreFromMap(clazz.superclass, properties)
    }

    protected open fun onPlayerDetached() {}

    /**
     * Restarts the ad only when one is pending and the media is not an out-stream ad; a missing
     * media or meta counts as not out-stream.
     */
    private fun updateAdComponent() {
        player ?: return
        // Restarts the pending ad with a copy of its meta
        if (adComponent.currentAd != null && player?.media?.mediaMeta?.isOutStreamAd != true) {
            adComponent.start(player!!, adComponent.currentAd!!.copy())
        }
    }

    fun updateInfoVisible() {
        val media = player?.media ?: return
        // For example, a live media in low-latency mode hides the info; otherwise visibility
        // follows media.isVingo.
        infoVisible.value = if (lowLatency && media.isLive) false else media.isVingo
    }

    /**
     * True when live chat is off; when it is on, this reports whether the player is prepared, and
     * false with no player.
     */
    open val isLiveAvailable: Boolean
        get() = if (liveEnabled.currentValue) player?.isPrepared ?: false else true

    /**
     * Computed once on first access, so if one of the var observables is replaced afterwards, the
     * list still holds the old instance.
     */
    val properties: List<Pair<String, CallbackObservableValue<*>>> by lazy { collectProperties(this::class.java, mutableListOf()) }

    fun hasPlayer(): Boolean = player != null

    /**
     * Same as notifyUiEventListeners, taking the listener as a parameter instead of a receiver.
     */
    fun dispatchUiEvent(event: (PlayerListener) -> Unit) = notifyUiEventListeners(event)

    fun isAnimationEnabled(): Boolean = animationEnabled

}

/** Flags a media's loader sets in its extras: the end screen off, the live chat on. */
private val Media.isEndScreenDisabled: Boolean
    get() = extras["Media.endScreenDisabled"] as? Boolean ?: false

/**
 * A missing key or a value that is not a Boolean reads as false, the same as for the end-screen
 * flag.
 */
private val Media.isLiveChatEnabled: Boolean
    get() = extras["Media.liveChatEnabled"] as? Boolean ?: false
