package com.naver.zentemex.player

import com.naver.zentemex.MediaItem
import com.naver.zentemex.PlayerBinder

/**
 * Implements Player by passing every call straight to delegate, so behavior, threading and null
 * handling are whatever the delegate does. Subclass or wrap this to intercept only a few members
 * while the rest keep forwarding.
 */
class ForwardingPlayer(
    private val delegate: Player
) : Player by delegate {

    /**
     * With no argument, a new ZenteMexImpl becomes the delegate; this wrapper is then its only
     * holder and release() is the only way to free it.
     */
    constructor() : this(ZenteMexImpl())

    /**
     * The Boolean result comes from the delegate, so duplicate-add behavior follows its listener
     * collection.
     */
    override fun addObserver(listener: PlayerEventListener): Boolean = delegate.addObserver(listener)

    /**
     * Each call returns whatever binder the delegate creates; this wrapper keeps no reference to
     * sessions it hands out.
     */
    override fun createSession(source: MediaItem): PlayerBinder = delegate.createSession(source)

    /**
     * Seek results are not checked against canSeekTo here; any range or live-edge limits are
     * enforced only by the delegate.
     */
    override fun seekTo(position: Long): Boolean = delegate.seekTo(position)

    /**
     * Reports the failure through the delegate; this wrapper does not record the cause, so
     * error reflects only what the delegate stores.
     */
    override fun error(err: Throwable) = delegate.error(err)

    /**
     * The override block is handed to the delegate unchanged and is not invoked here; when and
     * whether it runs against the PlayerBinder is decided by the delegate.
     */
    override fun loadSourceWithOverride(source: MediaItem, override: (PlayerBinder) -> Unit) = delegate.loadSourceWithOverride(source, override)

    /**
     * Releasing goes to the delegate, so a delegate shared with other wrappers or callers is
     * released for all of them.
     */
    override fun release() = delegate.release()
}
