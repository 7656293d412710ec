/*
 * Base view holder for option lists, where each subclass fills its row from the item at a given
 * position in a shared list.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseOptionViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {

    abstract fun bind(
        holder: BaseOptionViewHolder,
        position: Int,
        items: List<CalreDexViewerOptionItem>
    )
}
