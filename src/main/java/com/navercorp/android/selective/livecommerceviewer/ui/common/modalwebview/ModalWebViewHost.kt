/*
 * Defines what the modal dialog needs from its content: the fragment to add, the view the sheet
 * drags with, and the link back to the dialog. Every header hook defaults to doing nothing.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Content shown inside the modal web view dialog: a web page, the product/coupon pager or the
 * short-clip product list. The header hooks are optional; content without a header style keeps
 * the defaults.
 */
internal interface ModalWebViewHost {
    /**
     * The dialog adds this fragment to its container and also passes it to the header controller.
     */
    fun getFragment(): Fragment

    /** The scrolling view the sheet drags with; null while the content has no view. */
    fun getRootView(): View?

    fun setModalParentFragment(modalParentFragment: ModalParentFragment?)

    /** Goes back inside the content; false when there is nothing to go back to. */
    fun goBack(): Boolean = false

    /**
     * This does nothing unless the content overrides it.
     */
    fun applyModalStyle(modalStyle: ModalWebViewHeaderType) = Unit

    fun resetModalStyle(headerType: ModalWebViewHeaderType) = Unit

    fun onClickRightSubMenu(headerType: ModalWebViewHeaderType) = Unit

    /** The header's back arrow: goes back inside the content. */
    fun navigateBack(url: String) {
        // The Boolean is dropped, so at the start of the history the arrow does nothing.
        goBack()
    }

    fun navigateForward(url: String) = Unit
}
