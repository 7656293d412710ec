/*
 * Shows a product list inside a modal sheet. When its view is created, it looks up the nearest
 * ancestor AlarmHostFragment and gets a view model scoped to that ancestor. It then passes the
 * binding, itself and that view model to CalreDexViewerJalvoVanProductListViewController. As a
 * ModalWebViewHost it gives the sheet its list view and sends header right-icon clicks to the view
 * model's cart handler. The binding exists only between onCreateView and onDestroyView.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.binding.LiveViewerTooltipBinding
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.AlarmHostFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalParentFragment
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewHeaderType
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewHost
import com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel.JalvoVanProductViewModel

internal class JalvoVanProductListFragment : Fragment(), ModalWebViewHost {

    private var modalWebView: ModalParentFragment? = null

    private var _binding: LiveViewerTooltipBinding? = null

    /**
     * Stays null when no AlarmHostFragment ancestor exists, so header cart clicks then do nothing.
     */
    private var productViewModel: JalvoVanProductViewModel? = null

    /**
     * Throws if read outside the onCreateView to onDestroyView window.
     */
    private val binding: LiveViewerTooltipBinding
        get() = _binding!!

    private fun initProductList() {
        // Walks upward from the direct parent. With no AlarmHostFragment anywhere, it returns
        // before building the controller and the list is left empty.
        val alarmHost = generateSequence(parentFragment) { it.parentFragment }.filterIsInstance<AlarmHostFragment>().firstOrNull() ?: return
        // The view model is shared with the parent host fragment
        val productViewModel by alarmHost.viewModels<JalvoVanProductViewModel>()
        // Passing productViewModel reads the lazy delegate, so the view model is fetched or
        // created here from the host's store.
        CalreDexViewerJalvoVanProductListViewController(binding, this, productViewModel)
        this.productViewModel = productViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Passes false for attaching because the fragment manager adds the returned root itself.
        return LiveViewerTooltipBinding.inflate(inflater, container, false).also { _binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is dropped, and productViewModel survives view recreation.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, because initProductList needs the binding.
        initProductList()
    }

    /** The list the modal sheet scrolls with; null while the view does not exist. */
    override fun getRootView(): View? = _binding?.itemList

    override fun getFragment(): Fragment = this

    /** The modal header's right icon is the cart. */
    override fun onClickRightSubMenu(headerType: ModalWebViewHeaderType) {
        productViewModel?.onClickProductCart()
    }

    companion object {

        fun newInstance(
            viewerRequestInfo: CalreDexViewerRequestInfo,
            modalParentFragment: ModalParentFragment?,
        ): JalvoVanProductListFragment = JalvoVanProductListFragment().apply {
            // bundleOf throws IllegalArgumentException if the request info is neither Parcelable
            // nor Serializable.
            arguments = bundleOf("liveViewerRequestInfo" to viewerRequestInfo)

            // The modal parent is kept in a field, not in the arguments bundle.
            this.setModalParentFragment(modalParentFragment)
        }
    }

    override fun setModalParentFragment(modalParentFragment: ModalParentFragment?) {
        modalWebView = modalParentFragment
    }
}
