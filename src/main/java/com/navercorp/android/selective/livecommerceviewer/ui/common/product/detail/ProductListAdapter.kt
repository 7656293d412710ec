/*
 * ListAdapter that shows display option groups. Each group is inflated into a ListItemBinding row
 * and bound by OptionGroupViewHolder. List changes are diffed with displayOptionGroupDiffCallback.
 * The two optional click callbacks reach every holder unchanged on each bind.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.product.option.CalreDexProductDetailDisplayOptionGroupInfo
import app.product.option.CalreDexProductDetailDisplayOptionItemInfo
import app.ui.binding.ListItemBinding

class ProductListAdapter(
    private val onItemClick: ((CalreDexProductDetailDisplayOptionItemInfo) -> Unit)? = null,
    private val onPositionClick: ((Int) -> Unit)? = null,
) : ListAdapter<CalreDexProductDetailDisplayOptionGroupInfo, OptionGroupViewHolder>(
    displayOptionGroupDiffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionGroupViewHolder {
        // attachToParent is false because RecyclerView adds the row itself, while passing the
        // parent still applies its layout params.
        val binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionGroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionGroupViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClick, onPositionClick)
    }

}
