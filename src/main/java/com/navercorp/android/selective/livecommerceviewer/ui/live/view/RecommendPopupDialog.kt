/*
 * Shows the recommend popup held by the parent fragment's view model and lists its broadcasts. It
 * also decides what a dismissal means. Picking a broadcast switches the live through the SDK
 * manager. Any other dismissal closes the current live, unless the activity is only changing
 * configuration.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.ui.common.recommendpopup.CalreDexViewerRecommendPopupItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recommendpopup.RecommendPopupViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItemAdapter
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveViewModel
import viewerresources.R

/**
 * The broadcasts recommended when the live is closed: picking one moves the viewer to it; closing
 * the popup closes the live. Shown on the page's child fragment manager, it reads the popup and
 * the live from the page's view models.
 */
class RecommendPopupDialog : DialogFragment() {

    companion object {
        val TAG: String = RecommendPopupDialog::class.java.simpleName
    }

    /**
     * Set before dismiss, so onDismiss knows a broadcast was picked and does not close the live.
     */
    private var isMovingToBroadcast = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.live_recommend_popup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no popup value the dialog dismisses at once, and through onDismiss this closes the
        // live.
        val popup = ViewModelProvider(requireParentFragment())[RecommendPopupViewModel::class.java]
            .showRecommendPopup.value ?: return dismissAllowingStateLoss()
        view.findViewById<TextView>(R.id.recommend_popup_label).text = popup.label
        view.findViewById<TextView>(R.id.recommend_popup_sub_label).text = popup.subLabel
        // The close button dismisses, so it closes the live in the same way.
        view.findViewById<View>(R.id.recommend_popup_close).setOnClickListener { dismiss() }
        val adapter = BindingItemAdapter(CalreDexViewerRecommendPopupItem.diffCallback)
        view.findViewById<RecyclerView>(R.id.recommend_popup_list).also {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
        // A null broadcast list shows an empty list; each item calls back with itself.
        adapter.submitList(popup.recommendPopupBroadcasts.orEmpty().map { result ->
            CalreDexViewerRecommendPopupItem(result) { item -> onBroadcastClicked(item as CalreDexViewerRecommendPopupItem) }
        })
    }

    private fun onBroadcastClicked(item: CalreDexViewerRecommendPopupItem) {
        // An item without a link does nothing, and the popup stays open.
        val linkUrl = item.linkUrl() ?: return
        isMovingToBroadcast = true
        // Dismisses before changing the live, with the flag already set.
        dismiss()
        CalreDexViewerSdkManager.changeLive(linkUrl)
    }

    /** Leaving the popup without picking a broadcast finishes the close it stood in for. */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A rotation or other configuration change dismisses and rebuilds the dialog, and that
        // must not close the live.
        if (!isMovingToBroadcast && !requireActivity().isChangingConfigurations) {
            ViewModelProvider(requireParentFragment())[CalreDexViewerLiveViewModel::class.java].closeLive()
        }
    }
}
