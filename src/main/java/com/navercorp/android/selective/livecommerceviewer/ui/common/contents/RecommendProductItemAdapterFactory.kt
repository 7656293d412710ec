/*
 * Serves adapters for recommended product items through a singleton implementing () ->
 * BindingItemAdapter, so callers pass the object instead of writing a lambda.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItemAdapter

/**
 * Each call returns a fresh adapter whose diffing follows CalreDexViewerRecommendProductItem's callback.
 */
object RecommendProductItemAdapterFactory : () -> BindingItemAdapter {
    override fun invoke(): BindingItemAdapter {
        return BindingItemAdapter(CalreDexViewerRecommendProductItem.diffCallback)
    }
}
