/*
 * Presents two optional AdPlayer instances as one: at construction it subscribes its own
 * forwarders to each loader's loaded and error events, then relays every event to the listeners
 * registered on it. Metadata, mute and release go to both loaders, while ad requests and video
 * quality go only to the primary and load options only to the secondary. When both constructor
 * arguments are equal, the second is skipped so it is not subscribed, configured or released
 * twice. release() unsubscribes the forwarders before releasing the loaders.
 */
package com.naver.zentemex.videoadvertise

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Delegating [AdPlayer]
 */
class CompositeAdLoader
@JvmOverloads
constructor(
    private val primaryLoader: AdPlayer? = null,
    private val secondaryLoader: AdPlayer? = null
) :
    AdPlayer {

    // Copy-on-write sets ignore duplicate listeners and iterate over a snapshot, so a listener may
    // remove itself while an event is being relayed.
    private var adLoadedListeners = CopyOnWriteArraySet<AdPlayer.Listener>()
    private var adErrorListeners = CopyOnWriteArraySet<AdException.AdExceptionListener>()

    private var muted: Boolean = false
    private var extras: Map<String, String>? = null

    // Only these forwarders are registered on the loaders, so listeners added here later still
    // receive events without touching the loaders.
    private val errorForwarder = object : AdException.AdExceptionListener {
        override fun onError(errorEvent: AdException) {
            adErrorListeners.forEach { it.onError(errorEvent) }
        }
    }

    private val loadedForwarder = object : AdPlayer.Listener {
        override fun onEvent(adsManagerLoadedEvent: AdSession) {
            adLoadedListeners.forEach { it.onEvent(adsManagerLoadedEvent) }
        }
    }

    init {
        registerListeners()
    }

    private fun registerListeners() {
        primaryLoader?.addListener(loadedForwarder)
        primaryLoader?.addEventListener(errorForwarder)
        // Equal loaders, including both null, get one subscription, so each event is relayed once,
        // not twice.
        if (primaryLoader != secondaryLoader) {
            secondaryLoader?.addListener(loadedForwarder)
            secondaryLoader?.addEventListener(errorForwarder)
        }
    }

    private fun unregisterListeners() {
        primaryLoader?.removeListener(loadedForwarder)
        primaryLoader?.removeEventListener(errorForwarder)
        if (primaryLoader != secondaryLoader) {
            secondaryLoader?.removeListener(loadedForwarder)
            secondaryLoader?.removeEventListener(errorForwarder)
        }
    }

    private inline fun runIfDistinct(action: () -> Unit) {
        if (primaryLoader != secondaryLoader) {
            action()
        }
    }

    override fun addEventListener(adErrorListener: AdException.AdExceptionListener) {
        adErrorListeners.add(adErrorListener)
    }

    override fun removeEventListener(adErrorListener: AdException.AdExceptionListener) {
        adErrorListeners.remove(adErrorListener)
    }

    // The getter returns the last value set here, not whatever the loaders currently hold.
    override var metadata: Map<String, String>?
        get() = extras
        set(metadata) {
            this.extras = metadata
            primaryLoader?.metadata = metadata
            runIfDistinct {
                secondaryLoader?.metadata = metadata
            }
        }

    override fun requestAds(adRequest: AdRequest) {
        primaryLoader?.requestAds(adRequest)
    }

    override fun setLoadOptions(streamDisplayContainer: StreamDisplayContainer) {
        secondaryLoader?.setLoadOptions(streamDisplayContainer)
    }

    override fun setMuted(muted: Boolean) {
        this.muted = muted
        primaryLoader?.setMuted(muted)
        runIfDistinct {
            secondaryLoader?.setMuted(muted)
        }
    }

    override fun setPriorVideoQuality(priorQuality: AdPlayer.PriorQuality) {
        primaryLoader?.setPriorVideoQuality(priorQuality)
    }

    override fun addListener(adLoadedListener: AdPlayer.Listener) {
        adLoadedListeners.add(adLoadedListener)
    }

    override fun removeListener(adLoadedListener: AdPlayer.Listener) {
        adLoadedListeners.remove(adLoadedListener)
    }

    override fun release() {
        // Unsubscribing first keeps anything the loaders emit while releasing from reaching this
        // object's listeners.
        unregisterListeners()
        primaryLoader?.release()
        runIfDistinct {
            secondaryLoader?.release()
        }
    }

    // Bitwise OR of both loaders' flags, with a missing loader giving 0; for example 0b01 and 0b10
    // give 0b11.
    override val flags: Int
        get() = (primaryLoader?.flags ?: 0) or (secondaryLoader?.flags ?: 0)
    override fun hasFlag(flag: Int): Boolean {
        return super.hasFlag(flag)
    }

    // True while either loader is playing; a missing loader counts as not playing.
    override val isPlaying: Boolean
        get() = primaryLoader?.isPlaying == true || secondaryLoader?.isPlaying == true

    @Deprecated("Use setPriorVideoQuality")
    override fun setPriorVideoResolution(i: Int) {
        super.setPriorVideoResolution(i)
    }
}
