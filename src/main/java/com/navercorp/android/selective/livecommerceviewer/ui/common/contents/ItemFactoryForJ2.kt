package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItemAdapter

/**
 * Each call returns a fresh adapter whose diffing follows RecommendProductItem's callback.
 */
object ItemFactoryForJ2 : () -> BindingItemAdapter {
    override fun invoke(): BindingItemAdapter {
        return BindingItemAdapter(RecommendProductItem.DIFF_CALLBACK)
    }
}
