/*
 * Holds the playback and UI state of a live viewer. Most flags sit in a MutableLiveData that is
 * exposed through a distinctUntilChanged view, while start time, seek position, resolution, the
 * screen-on flag and the prior player state are plain fields read synchronously. Most setters
 * write their LiveData and then pass the value to every LiveViewerListener in the shared tab list,
 * so observers and listeners see the same change. Listeners join with addTab and are dropped
 * together by clearTabs or release. Setters assign LiveData.value directly, so they must run on
 * the main thread.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged

import app.calredex.CalreDexInitConfigurationResult
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.LatencyMode
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerUserResult

abstract class LiveViewerViewModel(private val viewerRequestInfo: CalreDexViewerRequestInfo) :
    ViewerBaseListener, ViewerBaseActions, ViewerBaseControls {

    /**
     * Stays null until setResolution is called, and getResolution returns it unchanged.
     */
    private var resolution: Pair<Int, Int>? = null

    private var startTime: Long = 0L
    /**
     * Written by setKeepScreenOn and read back by isLive. It is never published through LiveData.
     */
    private var keepScreenOn: Boolean = false
    /**
     * Stored by seekTo and returned by getDuration.
     */
    private var seekTo: Long = 0L
    /**
     * Holds the player state from before the latest setPlaybackState call. It starts as IDLE.
     */
    private var state: Player.PlayerState = Player.PlayerState.IDLE

    /**
     * This one has no distinct filter, so every setTabVisible call emits, even with a repeated
     * value.
     */
    private val _keepScreenOn = MutableLiveData<Boolean>()
    override fun getKeepScreenOn(): LiveData<Boolean> = _keepScreenOn

    private val _playerEvent = MutableLiveData<LatencyMode>()
    /**
     * Observers see a value only when it differs from the last one, so setting the same
     * LatencyMode twice gives a single emission.
     */
    private val playerEvent: LiveData<LatencyMode> = _playerEvent.distinctUntilChanged()
    override fun getPlayerEvent(): LiveData<LatencyMode> = playerEvent

    private val _playerState = MutableLiveData<Player.PlayerState>()
    override fun getPlaybackEvents(): LiveData<Player.PlayerState> = _playerState

    private val _errorState = MutableLiveData<Boolean>()
    private val errorState: LiveData<Boolean> = _errorState.distinctUntilChanged()
    override fun getErrorState(): LiveData<Boolean> = errorState

    private val _screenOnState = MutableLiveData<Boolean>()
    private val screenOnState: LiveData<Boolean> = _screenOnState.distinctUntilChanged()
    /**
     * Carries the value that setBuffering writes.
     */
    override fun getBuffering(): LiveData<Boolean> = screenOnState

    private val _playerInfo = MutableLiveData<CalreDexInitConfigurationResult?>()
    override fun getCaptionState(): LiveData<CalreDexInitConfigurationResult?> = _playerInfo

    private val _chatVisibility = MutableLiveData<Boolean>()
    private val chatVisibility: LiveData<Boolean> = _chatVisibility.distinctUntilChanged()
    override fun getChatVisibility(): LiveData<Boolean> = chatVisibility

    private val _chatEnabled = MutableLiveData<Boolean>()
    private val chatEnabled: LiveData<Boolean> = _chatEnabled.distinctUntilChanged()
    override fun getChatEnabled(): LiveData<Boolean> = chatEnabled

    private val _currentItem = MutableLiveData<CalreDexViewerUserResult>()
    override fun getChannelInfo(): LiveData<CalreDexViewerUserResult> = _currentItem

    private val _eventState = MutableLiveData<Boolean>()
    private val eventState: LiveData<Boolean> = _eventState.distinctUntilChanged()
    override fun getEventState(): LiveData<Boolean> = eventState

    private val _muted = MutableLiveData<Boolean>()
    private val muted: LiveData<Boolean> = _muted.distinctUntilChanged()
    /**
     * Carries the pip argument of setPipAndFullscreen.
     */
    override fun isSeeking(): LiveData<Boolean> = muted

    private val _isLoading = MutableLiveData<Boolean>()
    private val loading: LiveData<Boolean> = _isLoading.distinctUntilChanged()
    override fun getLoading(): LiveData<Boolean> = loading

    private val _landscape = MutableLiveData<Boolean>()
    private val landscape: LiveData<Boolean> = _landscape.distinctUntilChanged()
    override fun getLandscape(): LiveData<Boolean> = landscape

    private val _subtitleVisible = MutableLiveData<Boolean>()
    private val subtitleVisible: LiveData<Boolean> = _subtitleVisible.distinctUntilChanged()
    override fun getSubtitleVisible(): LiveData<Boolean> = subtitleVisible

    private val _muteState = MutableLiveData<Boolean>()
    private val muteState: LiveData<Boolean> = _muteState.distinctUntilChanged()
    override fun getMuteState(): LiveData<Boolean> = muteState

    private val _pipMode = MutableLiveData<Boolean>()
    private val pipMode: LiveData<Boolean> = _pipMode.distinctUntilChanged()
    override fun getPipMode(): LiveData<Boolean> = pipMode

    private val _controlsVisible = MutableLiveData<Boolean>()
    private val controlsVisible: LiveData<Boolean> = _controlsVisible.distinctUntilChanged()
    override fun getControlsVisible(): LiveData<Boolean> = controlsVisible

    private val _pause = MutableLiveData<Boolean>()
    private val pause: LiveData<Boolean> = _pause.distinctUntilChanged()
    /**
     * Carries the value that setChatEnabled and setFullscreen write.
     */
    override fun getFullscreen(): LiveData<Boolean> = pause

    private val _isBuffering = MutableLiveData<Boolean>()
    private val buffering: LiveData<Boolean> = _isBuffering.distinctUntilChanged()
    /**
     * getLoadingOverlay and getReady return this same LiveData, so observers of either one see
     * every setReady value.
     */
    override fun getLoadingOverlay(): LiveData<Boolean> = buffering
    override fun getReady(): LiveData<Boolean> = buffering

    override fun getRequestInfo(): CalreDexViewerRequestInfo = viewerRequestInfo

    override fun setPlaybackState(value: Player.PlayerState) {
        // Keeps the state that was current before this change
        state = _playerState.value ?: Player.PlayerState.IDLE
        _playerState.value = value
    }

    /**
     * After set(A) then set(B), this returns A, not B. After the first call it returns IDLE,
     * because the LiveData was still empty.
     */
    final override fun getPlaybackState(): Player.PlayerState {
        return state
    }

    /**
     * There is no equality check, so repeated calls with the same time notify listeners again each
     * time.
     */
    override fun setStartTime(startTime: Long) {
        this.startTime = startTime
        getTabList().forEach {
            it.onPositionChanged(startTime)
        }
    }

    override fun setCaptionInfo(info: CalreDexInitConfigurationResult?) {
        val previous = _playerInfo.value
        _playerInfo.value = info
        // The LiveData is always written, but listeners hear about it only when the value differs
        // by equals and the new value is non-null. Changing to null updates observers with no
        // callback.
        if (previous != info) {
            info?.let { getTabList().forEach { it.onPlayerChanged(info) } }
        }
    }

    override fun setViewerVisible(visible: Boolean) {
        _isLoading.value = visible
        getTabList().forEach { it.onLoadingChanged(visible) }
    }

    /**
     * Only observers are told about this. No listener callback fires.
     */
    override fun setPlayerEvent(value: LatencyMode) {
        _playerEvent.value = value
    }

    /**
     * Writes the value that getPipMode exposes and tells listeners through onFullscreenChanged.
     */
    override fun setSeeking(seeking: Boolean) {
        _pipMode.value = seeking
        getTabList().forEach { it.onFullscreenChanged(seeking) }
    }

    final override fun getStartTime(): Long {
        return startTime
    }

    /**
     * A null info is still stored and emitted to observers, but listeners are called only for a
     * non-null item.
     */
    override fun setChannelInfo(info: CalreDexViewerUserResult?) {
        _currentItem.value = info
        info?.let { getTabList().forEach { it.onCurrentItemChanged(info) } }
    }

    /**
     * Notifies listeners through onPausedChanged.
     */
    override fun setChatEnabled(enabled: Boolean) {
        _pause.value = enabled
        getTabList().forEach { it.onPausedChanged(enabled) }
    }

    /** The fullscreen state is the one getFullscreen reads, which setChatEnabled writes. */
    override fun setFullscreen(visible: Boolean) = setChatEnabled(visible)

    /** The PIP mode is the one getPipMode reads, which setSeeking writes. */
    override fun setPipMode(isPip: Boolean) = setSeeking(isPip)

    /**
     * After this, setters notify no one until addTab registers a listener again.
     */
    override fun clearTabs() {
        getTabList().clear()
    }

    /**
     * Writes the value that getControlsVisible exposes and passes it to onLikeChanged.
     */
    override fun setLive(live: Boolean) {
        _controlsVisible.value = live
        getTabList().forEach { it.onLikeChanged(live) }
    }

    override fun setBuffering(buffering: Boolean) {
        _screenOnState.value = buffering
        getTabList().forEach { it.onScreenOnChanged(buffering) }
    }

    /**
     * There is no duplicate check, so a listener added twice receives each callback twice.
     */
    override fun addTab(tab: LiveViewerListener) {
        getTabList().add(tab)
    }

    /**
     * Only records the position for getDuration. Nothing else is told.
     */
    override fun seekTo(position: Long) {
        this.seekTo = position
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        this.keepScreenOn = keepScreenOn
    }

    /**
     * Passes the value to listeners through onMutedChanged.
     */
    override fun setTabVisible(visible: Boolean) {
        _keepScreenOn.value = visible
        getTabList().forEach { it.onMutedChanged(visible) }
    }

    override fun setLoading(loading: Boolean) {
        // This compares against the raw current value. The first call with false still passes,
        // because null != false, so it emits and notifies; later calls with an unchanged value are
        // skipped entirely.
        if (_eventState.value != loading) {
            _eventState.value = loading
            getTabList().forEach { it.onBlockedChanged(loading) }
        }
    }

    final override fun isLive(): Boolean {
        return keepScreenOn
    }

    final override fun getResolution(): Pair<Int, Int>? {
        return resolution
    }

    /**
     * Updates observers only. No listener callback fires.
     */
    override fun setLandscape(landscape: Boolean) {
        _landscape.value = landscape
    }

    override fun setResolution(value: Pair<Int, Int>?) {
        resolution = value
    }

    /**
     * Writes the value that getChatEnabled exposes and calls onDimmedChanged.
     */
    override fun setCoupon(coupon: Boolean) {
        _chatEnabled.value = coupon
        getTabList().forEach { it.onDimmedChanged(coupon) }
    }

    /**
     * Writes the value that getChatVisibility exposes and calls onChatVisibilityChanged.
     */
    override fun setMuted(muted: Boolean) {
        _chatVisibility.value = muted
        getTabList().forEach { it.onChatVisibilityChanged(muted) }
    }

    /**
     * Notifies listeners through onReplayChanged.
     */
    override fun setMuteState(muted: Boolean) {
        _muteState.value = muted
        getTabList().forEach { it.onReplayChanged(muted) }
    }

    /**
     * Notifies listeners through onControlsVisibilityChanged.
     */
    override fun setSubtitleVisible(visible: Boolean) {
        _subtitleVisible.value = visible
        getTabList().forEach { it.onControlsVisibilityChanged(visible) }
    }

    override fun setPipAndFullscreen(pip: Boolean, fullscreen: Boolean) {
        _muted.value = pip
        // The pip value is always stored, but listeners get onSoundChanged only when fullscreen is
        // true. For example, (true, false) updates isSeeking observers and calls no listener.
        if (fullscreen) {getTabList().forEach { it.onSoundChanged(pip) }}
    }

    override fun setReady(ready: Boolean) {
        // One write here reaches both getLoadingOverlay and getReady. No listener is called.
        _isBuffering.value = ready
    }

    override fun setErrorState(error: Boolean) {
        _errorState.value = error
    }

    /**
     * Changes no state. It only tells every listener to refresh, and refresh delegates here.
     */
    override fun reload() {
        getTabList().forEach { it.onDataRefreshed() }
    }

    override fun refresh() = reload()

    /**
     * Drops the listeners only. All LiveData values and plain fields keep their current contents.
     */
    override fun release() = clearTabs()

    final override fun getDuration(): Long {
        return seekTo
    }

    /**
     * Returns the list itself rather than a copy, and setters iterate it directly. A listener must
     * not add or clear tabs from inside a callback, or the iteration fails with
     * ConcurrentModificationException.
     */
    override fun getTabList(): ArrayList<LiveViewerListener> = tabList.value

    /**
     * The list is created on the first getTabList call. Kotlin's default lazy makes that creation
     * synchronized.
     */
    private val tabList: Lazy<ArrayList<LiveViewerListener>> =
        lazy { ArrayList<LiveViewerListener>() }
}
