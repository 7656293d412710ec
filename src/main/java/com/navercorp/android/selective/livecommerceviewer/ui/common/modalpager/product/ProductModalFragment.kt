/*
 * The request info travels in the fragment arguments. Once the view exists, the fragment finds the
 * nearest enclosing AlarmHostFragment and builds a live or replay controller from its view
 * binding, itself, and a product view model scoped to that host.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalpager.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ProductModalBinding
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.live.view.CalreDexViewerLiveProductModalViewController
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.LiveProductViewModel
import com.navercorp.android.selective.livecommerceviewer.ui.replay.view.CalreDexViewerReplayProductModalViewController
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayProductViewModel

/**
 * The product tab of the modal pager: the page's product list, run by the controller of the
 * page's broadcast type with the product view model of the page that holds the pager.
 */
internal class ProductModalFragment : Fragment() {

    companion object {
        private const val KEY_REQUEST_INFO = "viewerRequestInfo"

        /**
         * Use this factory; without the request info, onViewCreated returns without wiring
         * anything.
         */
        fun newInstance(requestInfo: CalreDexViewerRequestInfo): ProductModalFragment =
            ProductModalFragment().apply { arguments = bundleOf(KEY_REQUEST_INFO to requestInfo) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProductModalBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val requestInfo = arguments?.getParcelable<CalreDexViewerRequestInfo>(KEY_REQUEST_INFO) ?: return
        // Walks up the parent fragments, nearest first; if no AlarmHostFragment is above, the view
        // is left unbound. ViewModelProvider(host) returns the host's own instance, so this page
        // shares product data with anything else that asks the host.
        val host = generateSequence(parentFragment) { it.parentFragment }
            .firstOrNull { it is AlarmHostFragment } as? AlarmHostFragment ?: return
        // isLive picks both the controller and the view model class, so the host must be able to
        // create whichever one is asked for.
        if (requestInfo.isLive) {
            CalreDexViewerLiveProductModalViewController(
                ProductModalBinding.bind(view),
                this,
                ViewModelProvider(host)[LiveProductViewModel::class.java]
            )
        } else {
            CalreDexViewerReplayProductModalViewController(ProductModalBinding.bind(view), this, ViewModelProvider(host)[CalreDexViewerReplayProductViewModel::class.java])
        }
    }
}
