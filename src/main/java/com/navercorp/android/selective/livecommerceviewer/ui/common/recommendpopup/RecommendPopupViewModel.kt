/*
 * Keeps the popup and viewer type given by setRecommendPopup and, when asked, publishes the popup
 * through showRecommendPopup at most once per viewer type, as recorded in SlSessionPreferences.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.recommendpopup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.recommend.CalreDexViewerRecommendPopupListResult
import com.navercorp.android.selective.livecommerceviewer.tools.preference.SlSessionPreferences

/**
 * Holds the recommend popup of the viewer and shows it in place of closing, once a day per viewer type.
 */
class RecommendPopupViewModel : ViewModel() {

    private var viewerType: String = ""
    private var recommendPopup: CalreDexViewerRecommendPopupListResult? = null

    private val _showRecommendPopup = MutableLiveData<CalreDexViewerRecommendPopupListResult>()
    val showRecommendPopup: LiveData<CalreDexViewerRecommendPopupListResult> = _showRecommendPopup

    /**
     * Replaces any earlier popup and type; a null popup makes every later request return false.
     */
    fun setRecommendPopup(viewerType: String, popup: CalreDexViewerRecommendPopupListResult?) {
        this.viewerType = viewerType
        recommendPopup = popup
    }

    /** True when the popup is shown instead of closing; false when there is none to show today. */
    fun requestRecommendPopup(): Boolean {
        val popup = recommendPopup?.takeIf { it.isComplete() } ?: return false
        if (SlSessionPreferences.isViewerTypeShown(viewerType)) return false
        // Marked as shown before publishing, so a second call for the same type returns false even
        // before any observer reacts.
        SlSessionPreferences.setViewerTypeShown(viewerType, true)
        // setValue must run on the main thread, so this method must too; LiveData keeps the value,
        // so an observer that starts later still receives it.
        _showRecommendPopup.value = popup
        return true
    }
}
