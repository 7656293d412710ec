/*
 * Exposes the recommended live item adapter factory as a singleton function object, so calling
 * RecommendLiveItemAdapterFactory() is the same as calling invoke().
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItemAdapter

/**
 * Each call builds a new adapter keyed to the CalreDexViewerRecommendLiveItem diff callback, so adapters are
 * never shared between lists.
 */
object RecommendLiveItemAdapterFactory : () -> BindingItemAdapter {
    override fun invoke(): BindingItemAdapter {
        return BindingItemAdapter(CalreDexViewerRecommendLiveItem.diffCallback)
    }
}
