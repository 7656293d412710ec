/*
 * Builds the replay's highlight (index) list and tracks which entry is selected, whether the index
 * is shown, and where playback should jump when the request names an index. A MediatorLiveData
 * rebuilds the item list from four sources: the replay info, the orientation taken from the video
 * size, the selection, and the stored visibility flag. The rebuild runs only while the index is
 * visible. A second mediator, indexPosition, combines play start with the replay info to emit a
 * one-time seek time. Screen, block and visibility callbacks hide the index and clear or restore
 * the selection.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.recyclerview.widget.DiffUtil
import app.live.button.LiveButton
import app.viewer.state.DataStoreOwner
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isTrue
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.ui.listener.PlayerListener
import com.navercorp.android.selective.livecommerceviewer.zentemex.getAspectRatio
import com.navercorp.android.selective.livecommerceviewer.tools.DurationFormatter
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotBlank
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.replay.view.highlight.HighlightLiveItem
import com.navercorp.android.selective.livecommerceviewer.ui.replay.view.highlight.HighlightSquareItem
import replaymodel.ReplayOrientation
import shopping.live.replay.CalreDexViewerReplayHighlightDisplayInfo

class ReplayHighlightViewModel(
    override val dataStore: DataStoreOwner,
) : CalreDexViewerReplayBaseViewModel(), PlayerListener, PlayerEventListener {
    /**
     * Null until the first video size arrives, and currentOrientation treats that as portrait.
     */
    private val landscape = MutableLiveData<Boolean>()
    /**
     * Holds the tapped entry, or null when nothing is selected. Every item passes its display info
     * back through updateSelectedHighlight.
     */
    private val selectedHighlight = MutableLiveData<CalreDexViewerReplayHighlightDisplayInfo?>()
    /**
     * Written only by refreshHighlightItems and onScreenOnChanged. Callers see it through
     * highlightItemList.
     */
    private val highlightItems = MediatorLiveData<List<BindingItem<*>>>()
    /**
     * Suppresses re-emission when a rebuild produces an equal list, for example when visibility
     * toggles without any data change.
     */
    private val highlightItemList = highlightItems.distinctUntilChanged()

    /**
     * False when the replay info or its index list is null, or when the list is empty.
     */
    val hasHighlights: LiveData<Boolean> = replayExtraLive.map { replayIndices ->
        replayIndices?.replayIndices?.isNotEmpty() == true
    }

    /**
     * The selected entry's indexTime in milliseconds, or null when nothing is selected or the
     * entry has no time.
     */
    val selectedTimestamp: LiveData<Long?> = selectedHighlight.map { detail ->
        detail?.result?.indexTime?.let { DurationFormatter.parseDurationMillis(it) }
    }

    /**
     * Holds the visibility saved when playback is blocked, and is read back on unblock. It is
     * separate from the visibility kept in the data store.
     */
    private var indexVisible = false

    /**
     * Gets a value once playback starts and keeps it, so updateIndexPosition can tell whether play
     * has begun by checking for non-null.
     */
    private val playStarted = MutableLiveData<Unit>()
    /**
     * Emits at most once the start time, in milliseconds, of the entry named by the request's
     * index parameter.
     */
    val indexPosition = MediatorLiveData<Long>()

    /**
     * Both mediators get their sources here, before anything can observe them.
     */
    init {
        bindViewer()
        registerSources()
        observeIndexPosition()
    }

    /**
     * Returns an empty list when there is no replay info or no index list. Each entry becomes a
     * HighlightLiveItem in portrait or a HighlightSquareItem in landscape. For example, three
     * entries in landscape with the second one selected give three square items, and only the
     * second has isSelected true.
     */
    private fun buildHighlightItems(): List<BindingItem<*>> {
        // Selection is matched by result id, so an entry stays selected across rebuilds even
        // though new display-info objects are created each time.
        val current = selectedHighlight.value?.result?.id
        val items = mutableListOf<BindingItem<*>>()
        val replay = replayExtra
            ?: return items
        val orientation = currentOrientation()
        replay.replayIndices?.forEach {
            val displayInfo = CalreDexViewerReplayHighlightDisplayInfo(
                result = it,
                isSelected = current == it.id,
                isEncodedThumbnail = it.thumbnailImage.isNotBlank()
            )
            val item = when (orientation) {
                ReplayOrientation.PORTRAIT -> HighlightLiveItem(
                    highlightInfo = displayInfo,
                    onClickItem = ::updateSelectedHighlight
                )

                ReplayOrientation.LANDSCAPE -> HighlightSquareItem(
                    highlightInfo = displayInfo,
                    onClickItem = ::updateSelectedHighlight
                )
            }
            items.add(item)
        }
        return items
    }

    private fun currentOrientation(): ReplayOrientation {
        return if (landscape.value == true) ReplayOrientation.LANDSCAPE else ReplayOrientation.PORTRAIT
    }

    /**
     * Each callback ignores the value it receives and rebuilds from the current value of all four
     * sources, so a change in any one of them refreshes the whole list.
     */
    private fun registerSources() {
        highlightItems.addSource(replayExtraLive) {
            refreshHighlightItems(highlightItems)
        }
        highlightItems.addSource(landscape) {
            refreshHighlightItems(highlightItems)
        }
        highlightItems.addSource(selectedHighlight) {
            refreshHighlightItems(highlightItems)
        }
        highlightItems.addSource(dataStore.isReplayIndexVisibleData) {
            refreshHighlightItems(highlightItems)
        }
    }

    /**
     * While the index is hidden, updates from every source are dropped, so the list keeps its last
     * value. A replay-info or orientation change made while hidden only appears once the
     * visibility source fires again.
     */
    private fun refreshHighlightItems(target: MediatorLiveData<List<BindingItem<*>>>) {
        if (!dataStore.isReplayIndexVisibleData.value.isTrue()) return
        target.value = buildHighlightItems()
    }

    /**
     * The callback follows the orientation at the time it is called. If the orientation changes
     * later, the adapter keeps the old callback while the items switch type.
     */
    fun createDiffCallback(): DiffUtil.ItemCallback<BindingItem<*>> {
        return when (currentOrientation()) {
            ReplayOrientation.PORTRAIT -> HighlightLiveItem.DIFF_CALLBACK
            ReplayOrientation.LANDSCAPE -> HighlightSquareItem.DIFF_CALLBACK
        }
    }

    fun getHighlightItems(): LiveData<List<BindingItem<*>>> = highlightItemList

    /**
     * For example, a url ending in ?index=2 gives position 2. A value of index=abc, or no index
     * parameter at all, registers nothing.
     */
    private fun observeIndexPosition() {
        // Sources are registered only when the request carries an index position. Without one,
        // indexPosition never emits.
        Uri.parse(getRequestInfo().url).getQueryParameter("index")?.toIntOrNull()?.let { position ->
            indexPosition.run {
                addSource(playStarted) {
                    updateIndexPosition(position, indexPosition)
                }
                addSource(replayExtraLive) {
                    updateIndexPosition(position, indexPosition)
                }
            }
        }
    }

    /**
     * Applies the requested index position only once playback has started and replay info is
     * present, and only when 0 <= position < size. Otherwise it leaves the current value
     * untouched.
     */
    private fun updateIndexPosition(position: Int, target: MediatorLiveData<Long>) {
        // Example: with three entries and position 2, the third entry's indexTime is emitted.
        // Position 3 or -1 leaves indexPosition unchanged and keeps both sources registered, so a
        // later emission from either one tries again.
        val replay = replayExtra
        replay?.replayIndices?.let {
            // 영상 재생 시작 후
            if (playStarted.value == null) return@let null
            // 인덱스 위치 "0" 이상
            if (position < 0) return@let null
            // 인덱스 위치는 최대 인덱스 범위 이하
            if (position >= it.size) return@let null

            target.value = DurationFormatter.parseDurationMillis(it[position].indexTime)

            // Clears the "index" request value after the first successful apply, so later
            // emissions from either source do not seek back to the requested index.
            getRequestInfo().consumeNotificationQuery("index")
            target.removeSource(playStarted)
            target.removeSource(replayExtraLive)
        }
    }

    /**
     * Hiding also clears the selection, so a reopened index starts with nothing selected. The data
     * store is written only on an actual change.
     */
    private fun setIndexVisible(value: Boolean) {
        if (value.not()) {
            updateSelectedHighlight(null)
        }

        if (dataStore.isReplayIndexVisibleData.value.isTrue() != value) {
            dataStore.setReplayIndexVisible(value)
        }
    }

    /**
     * Flips the stored visibility. The same button event is logged in both directions.
     */
    fun toggleIndexVisible() {
        EventLogger.log(LiveButton.LIVE_LIVE_REPLAY_INDEX_ON)
        setIndexVisible(dataStore.isReplayIndexVisibleData.value.isTrue().not())
    }

    private fun updateLandscapeState(width: Int?, height: Int?) {
        // Landscape only when the aspect ratio is strictly above 1. For example, 1920x1080 is
        // landscape, while a square 1080x1080 stays portrait.
        landscape.value = getAspectRatio(width, height) > 1.0f
    }

    private fun setIndexVisibleFlag(value: Boolean) {
        indexVisible = value
    }

    /**
     * Also serves as the click callback of every item. Passing null clears the selection, which
     * rebuilds the list with nothing selected while the index is visible.
     */
    private fun updateSelectedHighlight(info: CalreDexViewerReplayHighlightDisplayInfo?) {
        selectedHighlight.value = info
    }

    /**
     * The list is set directly on the mediator, skipping the visibility check in
     * refreshHighlightItems, so it empties whether or not the index is shown. The base handler
     * runs first.
     */
    override fun onScreenOnChanged(value: Boolean) {
        super.onScreenOnChanged(value)

        // 상태 값 정리
        if (value.not()) {
            // When the screen turns off, the cleared list and flag mean no stored visibility
            // survives into a later unblock.
            highlightItems.value = mutableListOf()
            setIndexVisibleFlag(false)
        }
    }

    /**
     * When blocked, the current visibility is stored in the flag before the index is hidden, so
     * unblocking can restore it. On unblock, the flag is reset after the restore so a second
     * unblock does nothing.
     */
    override fun onBlockedChanged(value: Boolean) {
        if (value) {
            updateSelectedHighlight(null)
            setIndexVisibleFlag(dataStore.isReplayIndexVisibleData.value.isTrue())
            setIndexVisible(false)
        } else {
            if (indexVisible) {
                setIndexVisible(true)
                setIndexVisibleFlag(false)
            }
        }
    }

    /**
     * Any visibility change, true or false, hides the index, and this also clears the selection.
     */
    override fun onVisibilityChanged(value: Boolean) {
        setIndexVisible(false)
    }

    // region PlayerEventListener
    override fun onPlayStarted() {
        // Every start sets the same Unit value again. updateIndexPosition only checks for
        // non-null, so only the first start matters to it.
        playStarted.value = Unit
    }

    /**
     * Only width and height decide the orientation. The rotation degree and the pixel ratio are
     * not used.
     */
    override fun onVideoSizeChanged(width: Int, height: Int, degree: Int, pixelRatio: Float) {
        updateLandscapeState(width, height)
    }
    // endregion PlayerEventListener
}
