/*
 * Connects CustomAlertDialog's view-creation step to the report dialog: when the alert dialog
 * builds its view, createView passes that view to the report dialog's bindView.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.report

import android.view.View

import androidx.fragment.app.DialogFragment

import com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.CustomAlertDialog

/**
 * Alert-dialog view-creation hook that hands the inflated dialog view to the report dialog so it
 * can bind its own widgets.
 */
class ReportDialogViewCreateAction(private val reportDialog: CalreDexViewerReportDialog) : CustomAlertDialog.ViewCreateAction() {
    override fun createView(dialogView: View, dialog: DialogFragment) {
        // The DialogFragment argument is not used; only the view is passed on.
        reportDialog.bindView(dialogView)
    }
}
