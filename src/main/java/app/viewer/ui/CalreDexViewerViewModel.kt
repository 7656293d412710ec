/*
 * Viewer view model that keeps the latest clip result and derives UI streams from it, such as
 * status, lounge flag, subtitle, clickability, title and description. setJalvoVanResult is the
 * entry point: it stores the result in the SDK config manager, publishes it, then notifies the
 * tabList entries that implement ViewerCallback. Search keywords follow the same
 * publish-then-notify path. It also holds page selection, bottom product visibility and a toggle
 * flag, which it exposes through the CalreDexDataStore overrides.
 */
package app.viewer.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.calredex.jalvovan.JalvoVanResult
import app.calredex.jalvovan.JalvoVanStatus
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.base.LiveViewerViewModel

class CalreDexViewerViewModel(viewerRequestInfo: CalreDexViewerRequestInfo) :
    LiveViewerViewModel(viewerRequestInfo), CalreDexDataStore {

    /**
     * This is the only writable clip source. Every clip-derived stream maps from it, so one
     * assignment reaches all of their observers.
     */
    private val clipResultSource = MutableLiveData<JalvoVanResult?>()
    private val clipResult: LiveData<JalvoVanResult?> = clipResultSource

    private val liveClipResult: LiveData<JalvoVanResult?>
        get() = clipResult

    private val liveItems: LiveData<JalvoVanStatus?> =
        Transformations.map(liveClipResult) { it?.status }

    val liveFlag: LiveData<Boolean?> =
        Transformations.map(liveClipResult) { it?.lounge }

    val liveSubtitle: LiveData<String?> =
        Transformations.map(liveClipResult) { it?.getSubtitle() }

    /**
     * distinctUntilChanged emits only when the value differs from the last one. Repeated results
     * with the same clickability, title or description do not re-notify observers.
     */
    val liveEnabled: LiveData<Boolean?> =
        Transformations.distinctUntilChanged(Transformations.map(liveClipResult) { it?.isClickable })

    val title: LiveData<String?> =
        Transformations.distinctUntilChanged(Transformations.map(liveClipResult) { it?.title })

    val description: LiveData<String?> =
        Transformations.distinctUntilChanged(Transformations.map(liveClipResult) { it?.description })

    /**
     * The config manager is updated first, then LiveData, then callbacks. The LiveData value
     * setter must run on the main thread. A null result is stored and published but is not sent to
     * callbacks.
     */
    override fun setJalvoVanResult(jalvoVanResult: JalvoVanResult?) {
        CalreDexViewerSdkConfigsManager.setJalvoVanResult(jalvoVanResult)
        clipResultSource.value = jalvoVanResult
        // tabList comes from the base class, and entries that do not implement ViewerCallback are
        // skipped.
        for(listener in tabList) {
            (listener as? ViewerCallback)?.apply { jalvoVanResult?.let { onClipResult(it) } }
        }
    }
    /**
     * No sources are added to this mediator here, so setFlag is its only input.
     */
    private val flagSource = MediatorLiveData<Boolean?>()

    private val liveVisible: LiveData<Boolean?> =
        Transformations.distinctUntilChanged(flagSource)

    fun setFlag(flag: Boolean) {
        flagSource.value = flag
    }

    private val searchKeywordSource = MutableLiveData<String>()
    /**
     * Exposes the raw keyword with no distinct filter, so repeating the same keyword emits again.
     */
    val liveMessage: LiveData<String> = searchKeywordSource


    /**
     * Unlike clip results, every keyword is forwarded to the callbacks.
     */
    fun setSearchKeyword(keyword: String) {
        searchKeywordSource.value = keyword
        for(listener in tabList) {
            (listener as? ViewerCallback)?.apply { onSearchKeyword(keyword) }
        }
    }

    override fun getJalvoVanResult(): LiveData<JalvoVanResult?> = liveClipResult

    override fun getJalvoVanStatus(): LiveData<JalvoVanStatus?> = liveItems

    private val pageSelected = MutableLiveData<Boolean>()
    /**
     * Has no value until setPageSelected is first called.
     */
    override fun isPageSelected(): LiveData<Boolean> = pageSelected

    override fun setPageSelected(selected: Boolean) {
        pageSelected.value = selected
    }

    /** The heads-up layer shows the clip's channel image. */
    override fun getLayerImageUrl(): LiveData<String?> = Transformations.map(liveClipResult) { it?.channelImageUrl }

    // The tabs hear the alarm state as their loading change.
    override fun setAlarmVisible(visible: Boolean) = setViewerVisible(visible)

    /** A mediator, so the product view model can add the sources it is computed from. */
    private val bottomProductVisible = MediatorLiveData<Boolean>()
    override fun getBottomProductVisible(): LiveData<Boolean> = bottomProductVisible

    /**
     * A direct set and any source added to the mediator write the same value, and the latest write
     * wins.
     */
    override fun setBottomProductVisible(visible: Boolean) {
        bottomProductVisible.value = visible
    }

    /**
     * Calling setFlag(true) twice emits only once here, because the toggle passes only changes.
     */
    override fun getToggle(): LiveData<Boolean?> = liveVisible
}
