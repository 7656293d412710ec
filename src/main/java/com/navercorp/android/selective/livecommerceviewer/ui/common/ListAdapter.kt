/*
 * Shows a header row followed by option rows in a RecyclerView and passes taps on option rows to
 * onItemClick. submitItems rebuilds the backing list as a header item made from the header text,
 * followed by the given items. getItemViewType returns the header type's ordinal at position 0 and
 * the item type's ordinal elsewhere, and onCreateViewHolder uses that ordinal to pick the factory.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.navercorp.android.selective.livecommerceviewer.tools.extension.setOnClick as setClickListener

internal class ListAdapter(
    private val onItemClick: (CalreDexViewerOptionItem) -> Unit,
) : RecyclerView.Adapter<BaseOptionViewHolder>() {

    private val items = mutableListOf<CalreDexViewerOptionItem>()

    override fun onBindViewHolder(
        holder: BaseOptionViewHolder,
        position: Int,
    ) = holder.bind(holder, position, items)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseOptionViewHolder {
        val viewHolder = ViewHolderType.entries[viewType].factory(parent)
        viewHolder.itemView.setClickListener { handleItemClick(viewHolder.position) }
        return viewHolder
    }

    private fun handleItemClick(position: Int) {
        // Position 0 is the header that submitItems inserts, so taps on it do nothing. getOrNull
        // also drops a stale position such as NO_POSITION (-1).
        if (position == 0) return
        val item = items.getOrNull(position) ?: return
        onItemClick.invoke(item)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(
        optionHeader: String,
        items: List<CalreDexViewerOptionItem>,
    ) {
        this.items.clear()
        this.items.add(0, CalreDexViewerOptionItem(title = optionHeader))
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ViewHolderType.TYPE_HEADER
            else -> ViewHolderType.TYPE_ITEM
        }.ordinal
    }
}
