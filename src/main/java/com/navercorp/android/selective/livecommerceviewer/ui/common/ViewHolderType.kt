/*
 * Maps each option row kind to a factory that inflates its layout into the matching view holder.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import resources.R

/**
 * Each factory inflates with attachToRoot false, so the parent only supplies the context and
 * layout params and does not receive the view.
 */
enum class ViewHolderType(val factory: (parent: ViewGroup) -> BaseOptionViewHolder) {
    TYPE_HEADER(
        factory = { parent ->
            OptionHeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.option_header, parent, false)
            )
        }),
    TYPE_ITEM(
        factory = { parent ->
            OptionItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.option_item, parent, false)
            )
        })
}
