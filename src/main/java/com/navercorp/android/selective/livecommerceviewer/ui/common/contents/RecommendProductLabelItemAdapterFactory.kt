/*
 * Produces recommended product label item adapters; the object is itself a () ->
 * BindingItemAdapter and can be used directly wherever such a function is required.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItemAdapter

/**
 * Each call returns a fresh adapter whose diffing follows CalreDexViewerRecommendProductLabelItem's callback.
 */
object RecommendProductLabelItemAdapterFactory : () -> BindingItemAdapter {
    override fun invoke(): BindingItemAdapter {
        return BindingItemAdapter(CalreDexViewerRecommendProductLabelItem.diffCallback)
    }
}
