/*
 * Shows one product's option sheet inside a modal. newInstance stores the modal, product key,
 * request info and page opener in fields. onCreateView builds the view model from the key and
 * request info and hands the binding to a view controller. The controller reports back through the
 * three ProductDetailListener calls, which all lead out of the fragment: closing dismisses the
 * whole modal, onRetry pops the top back-stack entry of the parent fragment manager, and a URL
 * goes to the opener.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FragmentLiveBinding
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerRequestInfo
import com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview.ModalWebViewDialog

/**
 * A product's option sheet, shown in the product modal's container: [CalreDexViewerProductDetailViewController]
 * binds it to [ProductDetailViewModel]. Back returns to the product list, a login request closes the
 * modal, and a page it opens (cart, gift, purchase) goes to [openProduct].
 */
internal class ProductDetailFragment : Fragment(), ProductDetailListener {

    private var parent: ModalWebViewDialog? = null
    private lateinit var productKey: String
    private lateinit var requestInfo: CalreDexViewerRequestInfo
    private var openProduct: ((String) -> Unit)? = null

    /**
     * Created lazily on first access in onCreateView, so newInstance must set productKey and
     * requestInfo before the view is created; the view model lives as long as this fragment.
     */
    private val productDetailViewModel: ProductDetailViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ProductDetailViewModel(requestInfo, productKey) as T
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLiveBinding.inflate(inflater, container, false)
        CalreDexViewerProductDetailViewController(binding, viewLifecycleOwner, productDetailViewModel, this)
        return binding.root
    }

    override fun onClose() {
        // Allowing state loss lets the modal close even after its state has been saved.
        parent?.dismissAllowingStateLoss()
    }

    override fun onRetry() {
        parentFragmentManager.popBackStack()
    }

    override fun openUrl(url: String) {
        openProduct?.invoke(url)
    }

    companion object {
        fun newInstance(
            parent: ModalWebViewDialog,
            productKey: String,
            requestInfo: CalreDexViewerRequestInfo,
            openProduct: (String) -> Unit,
        ): ProductDetailFragment = ProductDetailFragment().also {
            it.parent = parent
            it.productKey = productKey
            it.requestInfo = requestInfo
            it.openProduct = openProduct
        }
    }
}
