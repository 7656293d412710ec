/*
 * Shows a single title line in a dialog by putting the given text into the tv_title view when
 * bound; nothing happens if that view is absent.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.resources.ResourceIds

class TitleOption(
    private val title: String
) : ToggleDialogItem {
    override val layoutId: Int = ResourceIds.LayoutIds.dialog_content_title
    override fun bind(rootView: View, inflater: LayoutInflater) {
        rootView
            .findViewById<TextView>(ResourceIds.Id.tv_title)
            ?.text = title
    }
}
