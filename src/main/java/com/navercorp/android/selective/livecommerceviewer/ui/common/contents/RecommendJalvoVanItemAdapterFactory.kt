/*
 * Supplies recommended JalvoVan item adapters as a no-argument function object, so the singleton
 * itself can be passed wherever a () -> BindingItemAdapter is expected.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItemAdapter

/**
 * Each call returns a fresh adapter whose diffing follows
 * CalreDexViewerRecommendJalvoVanItem's callback.
 */
object RecommendJalvoVanItemAdapterFactory : () -> BindingItemAdapter {
    override fun invoke(): BindingItemAdapter {
        return BindingItemAdapter(CalreDexViewerRecommendJalvoVanItem.DIFF_CALLBACK)
    }
}
