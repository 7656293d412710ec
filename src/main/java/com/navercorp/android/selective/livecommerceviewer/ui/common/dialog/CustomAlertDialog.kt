/*
 * Keeps the layout id and the cancelable flag in the fragment arguments, and the view-filling
 * ViewCreateAction in a plain field. Build it with newInstance or create, because onCreate and
 * onCreateView read the arguments with requireArguments, which throws if none were set. The newest
 * instance's dismiss is exposed through getCloseListener until that instance is destroyed.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.resources.ResourceIds

/**
 * A dialog showing one layout; the view of the layout is handed to [ViewCreateAction] to be filled.
 */
class CustomAlertDialog : DialogFragment() {

    abstract class ViewCreateAction {
        abstract fun createView(dialogView: View, dialog: DialogFragment)
    }

    companion object {
        private const val TAG = "CustomAlertDialog"
        private const val KEY_LAYOUT_RES_ID = "layoutResId"
        private const val KEY_CANCELABLE = "cancelable"

        /** Closes the dialog created last, while it exists. */
        private var closeListener: (() -> Unit)? = null

        fun getCloseListener(): (() -> Unit)? = closeListener

        fun newInstance(@LayoutRes layoutResId: Int, cancelable: Boolean, action: ViewCreateAction): CustomAlertDialog =
            CustomAlertDialog().apply {
                arguments = bundleOf(KEY_LAYOUT_RES_ID to layoutResId, KEY_CANCELABLE to cancelable)
                // Unlike the arguments, the action is held only in this field; if it is null when
                // the view is created, the dialog dismisses itself instead of showing an unfilled
                // layout.
                viewCreateAction = action
            }

        /**
         * Shortcut that is always cancelable and passes only the view to the callback, ignoring
         * the dialog argument.
         */
        fun create(@LayoutRes customLayoutResId: Int, viewCreatedCallback: (View) -> Unit): CustomAlertDialog =
            newInstance(customLayoutResId, true, object : ViewCreateAction() {
                override fun createView(dialogView: View, dialog: DialogFragment) = viewCreatedCallback(dialogView)
            })
    }

    private var viewCreateAction: ViewCreateAction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = requireArguments().getBoolean(KEY_CANCELABLE)
        closeListener = { dismissAllowingStateLoss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt(KEY_LAYOUT_RES_ID), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewCreateAction?.createView(view, this) ?: dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        closeListener = null
        super.onDestroy()
    }

    /** Shows the dialog unless it is already shown. */
    fun showDialog(fragmentManager: FragmentManager) {
        // Checks isAdded, so calling again on an instance already attached to a fragment manager
        // does nothing.
        if (!isAdded) show(fragmentManager, TAG)
    }

    override fun getTheme() = ResourceIds.StringIds2.DialogTheme
}
