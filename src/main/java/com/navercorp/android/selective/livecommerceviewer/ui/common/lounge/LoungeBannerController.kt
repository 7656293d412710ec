/*
 * Binds a lounge banner to a fragment's view lifecycle. The loungeJoined stream shows or hides the
 * banner, and loungeResponse sets its title and click action. The stub is inflated lazily on the
 * first use of the binding, and only once. With a null view model nothing is observed and the stub
 * is never inflated. A click passes the shown name back through setLoungeName.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.lounge

import android.view.ViewStub
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.ItemTwoTextBinding
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexLoungeResult
import com.navercorp.android.selective.livecommerceviewer.tools.extension.observeLiveData
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setDelayedClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibleOrGone
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment

internal class LoungeBannerController(
    fragment: AlarmHostFragment,
    loungeBannerViewStub: ViewStub,
    private val viewModel: LoungeDataSource?,
) {

    /**
     * Read at construction, so the controller must be created after the fragment's view exists;
     * Fragment.viewLifecycleOwner throws otherwise.
     */
    private val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner

    /**
     * A ViewStub can be inflated only once, so lazy makes sure inflate() runs once; either
     * observer may be the first to use the binding.
     */
    private val loungeBannerViewBinding: ItemTwoTextBinding by lazy {
        ItemTwoTextBinding.bind(loungeBannerViewStub.inflate())
    }

    init {
        observeLounge()
    }

    private fun observeLounge() {
        viewModel?.let { viewInfoViewModel ->
            viewInfoViewModel.loungeJoined.observeLiveData(viewLifecycleOwner) { loungeJoined ->
                setLoungeBannerVisibility(loungeJoined)
            }
            viewInfoViewModel.loungeResponse.observeLiveData(viewLifecycleOwner) { loungeResult ->
                setLoungeBanner(loungeResult)
            }
        }
    }

    private fun setLoungeBanner(loungeResult: CalreDexLoungeResult) {
        // With a null name it returns early, so the earlier title and click listener stay in
        // place.
        val loungeName = loungeResult.name ?: return
        loungeBannerViewBinding.titleText.text = loungeName
        // Each new result replaces the listener, so a click sends the most recently shown name.
        loungeBannerViewBinding.root.setDelayedClickListener {
            viewModel?.setLoungeName(loungeName)
        }
    }

    private fun setLoungeBannerVisibility(isVisible: Boolean) {
        loungeBannerViewBinding.root.setVisibleOrGone(isVisible)
    }

}
