/*
 * Places a single title string into a dialog title layout, styled with the dialog header text
 * style and the configured header letter spacing.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.extension.applyTextStyle

/**
 * Reusable dialog title content.
 * Can be added to any UI interface via TitleDialogContent(title)
 */
class TitleDialogContent(private val title: String) : ClickableDialogItem {

    /**
     * If the layout has no title view, nothing is bound, and no click behavior is attached.
     */
    override fun bind(rootView: View, inflater: LayoutInflater) {
        rootView.findViewById<TextView>(ResourceIds.Id.tv_title)?.apply {
            text = title
            applyTextStyle(ResourceIds.TextStyle.dialog_header)
            letterSpacing = CalreDexViewerSdkUiConfigsManager.getDialogHeaderLetterSpacing()
        }
    }

    override val layoutId = ResourceIds.LayoutIds.dialog_title
}
