/*
 * Caches views looked up by id in an insertion-ordered map, so repeated lookups of the same id
 * skip findViewById until clearFindViewByIdCache empties the map.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CalreDexViewerOsPipRootActivity extends CalreDexViewerRootActivity {
    // id 별로 찾은 View 캐시
    @NotNull
    public Map<Integer, View> findViewCache;

    public CalreDexViewerOsPipRootActivity() {
        super();
        findViewCache = new LinkedHashMap<>();
    }

    @Override
    public void clearFindViewByIdCache() {
        findViewCache.clear();
    }

    @Override
    @Nullable
    public View findCachedViewById(int id) {
        Map<Integer, View> map = findViewCache;
        View view = map.get(id);
        // On a miss, the view is looked up in the layout and stored only if found, so an id with
        // no view is searched again on every call.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
