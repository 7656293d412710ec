/*
 * Binds a title and an optional subtitle into the common item layout. Each TextView's visibility
 * depends on whether its string is null.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import app.resources.ResourceIds

open class TitleDialogItem(
    private val title: String?,
    private val subtitle: String? = null
) : ExtendedDialogContent {
    override val layoutId = ResourceIds.Layout.commonDialogItem

    /**
     * Missing view ids are skipped through ?.apply.
     */
    override fun bind(rootView: View, inflater: LayoutInflater) {
        rootView.findViewById<TextView>(ResourceIds.Id.titleText)?.apply {
            setVisible(title != null)
            text = title
        }
        // The subtitle defaults to null, so TitleDialogItem("Share") calls setVisible(false) on
        // the subtitle view.
        rootView.findViewById<TextView>(ResourceIds.Id.subtitleText)?.apply {
            setVisible(subtitle != null)
            text = subtitle
        }
    }
}
