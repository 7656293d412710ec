/*
 * Binds a short clip's description text and related-live banner to
 * CalreDexViewerJalvoVanViewModel. The view model's description, fold state and banner visibility
 * drive the views, and a tap on the description goes back to the view model. The view never
 * toggles the fold itself; foldAndUnfoldDescription and setRelatedLiveVisibility are its view-side
 * setters.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel.CalreDexViewerJalvoVanViewModel

/**
 * The short clip's description, folded to [FOLDED_MAX_LINES] lines until tapped open, and the
 * banner of the live broadcast the clip was cut from.
 */
class CalreDexViewerJalvoVanViewController(
    fragment: AlarmHostFragment,
    private val descriptionView: TextView,
    private val relatedLiveView: View
) {
    companion object {
        private const val FOLDED_MAX_LINES = 2
    }

    /**
     * Scoped to the fragment, so other code that uses the same fragment's viewModels() gets the
     * same instance.
     */
    val likeViewModel: CalreDexViewerJalvoVanViewModel by fragment.viewModels()

    init {
        // viewLifecycleOwner throws when the fragment has no view, so this controller must be
        // built after the fragment's view is created.
        val owner = fragment.viewLifecycleOwner
        likeViewModel.description.observe(owner) { text ->
            descriptionView.text = text
            // Read back once laid out, so the view model knows what the view shows.
            descriptionView.post(TextUpdateRunnable(descriptionView, this, descriptionView))
        }
        likeViewModel.isDescriptionFolded.observeLiveData(owner, FoldStateAdapter(this))
        likeViewModel.isRelatedLiveVisible.observeLiveData(owner, RelatedVisibilityAdapter(this))
        descriptionView.setOnClickListener { likeViewModel.onDescriptionClick() }
    }

    fun foldAndUnfoldDescription(folded: Boolean) {
        // Folded shows two lines that end in an ellipsis; unfolded removes both the line limit and
        // the ellipsis.
        descriptionView.maxLines = if (folded) FOLDED_MAX_LINES else Int.MAX_VALUE
        descriptionView.ellipsize = if (folded) TextUtils.TruncateAt.END else null
    }

    fun setRelatedLiveVisibility(visible: Boolean) {
        relatedLiveView.setVisible(visible)
    }
}
