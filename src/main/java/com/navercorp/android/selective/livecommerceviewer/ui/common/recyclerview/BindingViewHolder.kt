package com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding을 사용하는 ViewHolder 구현
 */
class BindingViewHolder(
    val binding: ViewBinding
): RecyclerView.ViewHolder(binding.root)
