/*
 * Binds one option row: the title with an optional trailing icon, an optional description and a
 * selection check icon. The row height is resized depending on whether a description exists.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkUiConfigsManager
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setLayoutHeight
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible
import com.navercorp.android.selective.livecommerceviewer.tools.extension.toPx
import resources.R

class OptionItemViewHolder(view: View) : BaseOptionViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.tv_option_title)
    private val descriptionView: TextView = view.findViewById(R.id.tv_option_description)
    val selectedIcon: ImageView = view.findViewById(R.id.iv_option_selected)

    override fun bind(
        holder: BaseOptionViewHolder,
        position: Int,
        items: List<CalreDexViewerOptionItem>
    ) {
        // A position outside the list leaves the row as an earlier bind left it.
        items.getOrNull(position)?.run {
            titleView.text = title
            // An absent icon gives 0 here, which clears the end drawable, and drawablePadding is 0
            // as well.
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, imageResIdValue, 0)
            titleView.compoundDrawablePadding = drawablePadding

            val descriptionTextValue = description
            val existDescription = descriptionTextValue.isNotEmpty()

            descriptionView.text = descriptionTextValue
            descriptionView.setVisible(existDescription)
            // A row with a description is 72 high and a row without one is 52, both converted by
            // toPx. The height is set on the passed holder's itemView.
            holder.itemView.setLayoutHeight((if (existDescription) 72 else 52).toPx())
            selectedIcon.setVisible(selected)
            // The check icon resource is read from the UI config on every bind.
            selectedIcon.setImageResource(CalreDexViewerSdkUiConfigsManager.getOptionSelectResId())
            itemView.isSelected = selected
        }
    }
}
