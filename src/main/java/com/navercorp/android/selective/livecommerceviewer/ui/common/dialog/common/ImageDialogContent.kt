/*
 * Shows a single drawable as a dialog section, inflating the image layout through the shared
 * default and setting the drawable during bind.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import resources.R

class ImageDialogContent(
    @DrawableRes private val imageResId: Int,
) : DialogContent {
    override val layoutId: Int = R.layout.dialog_image_content

    override fun bind(
        rootView: View,
        inflater: LayoutInflater,
    ) {
        // A resource id of 0 is never a valid Android resource, so in that case the layout's own
        // image is left unchanged.
        if (imageResId != 0) {
            rootView.findViewById<ImageView>(R.id.iv_image)?.setImageResource(imageResId)
        }
    }

    override fun inflate(
        inflater: LayoutInflater,
        group: ViewGroup,
    ): View? = DialogContent.DialogContentDefaults.inflate(this, inflater, group)

    override fun collectInto(list: MutableList<DialogContent>) = DialogContent.DialogContentDefaults.collectInto(this, list)
}
