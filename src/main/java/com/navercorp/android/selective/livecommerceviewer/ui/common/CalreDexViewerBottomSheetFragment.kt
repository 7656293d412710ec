/*
 * Provides a base bottom-sheet dialog fragment with a shared container layout that each subclass
 * fills with its own layout from getLayoutResId. onCreateView inflates the container and keeps its
 * binding until onDestroyView. onViewCreated then opens the sheet fully expanded, makes the sheet
 * background transparent when the dialog shows, and inflates the subclass layout into the
 * container's content view.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.ContentPanelBinding
import logging.ViewerLogger
import resources.R
import com.google.android.material.R as SheetR

abstract class CalreDexViewerBottomSheetFragment : BottomSheetDialogFragment() {

    private var rootBinding: ContentPanelBinding? = null

    /**
     * Throws when called before onCreateView or after onDestroyView, because the binding is only
     * held between those two callbacks.
     */
    protected fun requireRootBinding(): ContentPanelBinding {
        return rootBinding!!
    }

    companion object {
        private val logTag: String = CalreDexViewerBottomSheetFragment::class.java.simpleName
    }

    abstract fun getLayoutResId(): Int

    private fun setupDialog() {
        dialog?.apply {
            // The listener runs when the dialog is shown, so the sheet view is looked up by id at
            // that point.
            setOnShowListener {
                clearDialogBackground(this, it)
            }
            (this as? BottomSheetDialog)?.apply {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed, dragging the sheet down dismisses it instead of stopping at
                // a collapsed height.
                behavior.skipCollapsed = true
            }
        }

        rootBinding?.content?.apply {
            // Clearing first keeps repeated setup from stacking several copies of the subclass
            // layout.
            removeAllViews()
            // The parent is passed only to resolve layout params; attachToRoot is false, so the
            // view is added explicitly.
            addView(LayoutInflater.from(this.context).inflate(getLayoutResId(), this, false))
        }
    }

    private fun clearDialogBackground(dialog: Dialog, it: DialogInterface?) {
        dialog.findViewById<View>(SheetR.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
    }

    fun dismissSafely() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Throwable) {
            // Any Throwable from dismissing is logged and not rethrown, so callers need no try
            // block.
            ViewerLogger.logError(logTag, "CalreDexViewerBottomSheetFragment > hide() ==> ${e.message}", e)
        }
    }

    /**
     * Final, so subclasses supply only a layout resource and the shared container is always the
     * root view.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ContentPanelBinding.inflate(inflater, container, false)
        this.rootBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.rootBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so rootBinding is already set when the content is inflated.
        setupDialog()
    }

    override fun getTheme(): Int {
        return R.style.bottom_sheet_dialog_theme
    }
}
