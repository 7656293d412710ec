/*
 * Computes the nudge's View visibility from page, drawer and UI state. A controller turns that
 * visibility, together with manual updates, into a Boolean stream. The merged value becomes true
 * the first time the computed visibility is VISIBLE, and stays latched until resetNudgeShown. It
 * becomes false when a manual value of true arrives. showEvents is a separate trigger fired by
 * requestShow.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotTrue

/**
 * The nudge's visibility, by the replay's rule that the live page shares. The nudge is INVISIBLE
 * while the drawer is slid, so it keeps its space. It is GONE when the other conditions fail. The
 * lazy condition is evaluated only when the drawer is not slid.
 */
fun nudgeVisibilityOf(
    isDrawerSlided: Boolean,
    isSelectedPage: Boolean,
    isDrawerOpened: Boolean,
    isControllerVisible: Boolean,
    isLandscape: Boolean,
    isChatInputShowing: Boolean,
    isProductListShowing: Boolean
): Int {
    val isNudgeVisible by lazy {
        isSelectedPage && !isDrawerOpened && !isControllerVisible && !isLandscape &&
            isChatInputShowing.isNotTrue() &&
            isProductListShowing.isNotTrue() &&
            CalreDexViewerSdkUiConfigsManager.isContentLayerRightEnable()
    }
    // For example, a slid drawer gives INVISIBLE even on the selected page. A selected page that
    // is not slid but is in landscape gives GONE.
    return if (isDrawerSlided) {
        View.INVISIBLE
    } else if (isNudgeVisible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

class NudgeVisibilityController(
    private val nudgeVisibility: LiveData<Int>
) {
    /**
     * Latch: once set, later VISIBLE values do not emit true again until resetNudgeShown clears
     * it.
     */
    private var nudgeShown = false

    private val manualVisibility = MutableLiveData<Boolean>()
    /**
     * Repeated equal manual values are dropped, so calling updateVisibility(true) twice hides the
     * nudge only once.
     */
    val distinctManualVisibility = manualVisibility.distinctUntilChanged()
    private val mergedVisibility = MediatorLiveData<Boolean>()
    val distinctMergedVisibility = mergedVisibility.distinctUntilChanged()
    private val showTrigger = MutableLiveData<Unit>()
    val showEvents: LiveData<Unit> get() = showTrigger

    init {
        bindSources()
    }

    private fun bindSources() {
        // As a MediatorLiveData, these sources are only followed while the merged stream has an
        // active observer, for example through distinctMergedVisibility.
        mergedVisibility.addSource(nudgeVisibility) { onNudgeVisibilityChanged(it) }
        mergedVisibility.addSource(distinctManualVisibility) { onManualVisibilityChanged(it) }
    }

    private fun onNudgeVisibilityChanged(visibility: Int?) {
        // This reads the source's current value, and only the first VISIBLE after creation or a
        // reset emits true.
        if (nudgeVisibility.value == View.VISIBLE && !nudgeShown) {
            nudgeShown = true
            setMergedVisibility(true)
        }
    }

    private fun onManualVisibilityChanged(visibility: Boolean?) {
        // A false or null manual value leaves the merged value unchanged, so manual updates can
        // only hide the nudge.
        if (visibility == true) {
            setMergedVisibility(false)
        }
    }

    private fun setManualVisibility(visibility: Boolean) {
        manualVisibility.value = visibility
    }

    private fun setMergedVisibility(visibility: Boolean) {
        // LiveData.setValue must be called on the main thread.
        mergedVisibility.value = visibility
    }

    fun updateVisibility(visibility: Boolean) {
        setManualVisibility(visibility)
    }

    fun resetNudgeShown() {
        nudgeShown = false
    }

    fun requestShow() {
        // Every call sets the value again, so observers get each request even though the value is
        // always Unit.
        showTrigger.value = Unit
    }
}
