/*
 * Fills a dialog row from a nullable title and one Long amount. bind expects a root view built
 * from layoutId, sets two editable fields from that amount and hides an info section.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getSecondsOfMinute
import com.navercorp.android.selective.livecommerceviewer.tools.extension.hide
import com.navercorp.android.selective.livecommerceviewer.tools.extension.millisToMinutes
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import app.resources.ResourceIds

open class AmountDialogItem(private val title: String?, private val amount: Long) : ExtendedDialogContent {

    override val layoutId = ResourceIds.Layout.commonDialogItem

    /**
     * Each lookup goes through ?.apply, so a view id that is missing from the inflated root is
     * skipped without error.
     */
    override fun bind(rootView: View, inflater: LayoutInflater) {
        rootView.findViewById<TextView>(ResourceIds.Id.titleText)?.apply {
            // A null title calls setVisible(false) and also sets null text.
            setVisible(title != null)
            text = title
        }

        // Both fields come from the same amount, and each shows its extension's result converted
        // to a string.
        rootView.findViewById<EditText>(ResourceIds.Id.minutesInput)?.apply {
            setText("${amount.millisToMinutes()}")
        }

        rootView.findViewById<EditText>(ResourceIds.Id.secondsInput)?.apply {
            setText("${amount.getSecondsOfMinute()}")
        }

        // The info section is hidden on every bind, whatever the amount.
        rootView.findViewById<LinearLayout>(ResourceIds.Id.infoLayout)?.apply {
            hide()
        }
    }
}
