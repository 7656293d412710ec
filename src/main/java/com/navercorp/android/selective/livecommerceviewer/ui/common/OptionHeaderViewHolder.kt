/*
 * Shows the title of the option item at the bound position in the header text view.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.view.View
import android.widget.TextView
import resources.R

class OptionHeaderViewHolder(
    view: View
) : BaseOptionViewHolder(view) {

    val optionHeaderText: TextView = view.findViewById<TextView>(R.id.tv_option_header)

    override fun bind(
        holder: BaseOptionViewHolder,
        position: Int,
        items: List<CalreDexViewerOptionItem>
    ) {
        // If the position is out of range, the method returns and the previous text stays.
        val item = items.getOrNull(position) ?: return
        optionHeaderText.text = item.title
    }
}
