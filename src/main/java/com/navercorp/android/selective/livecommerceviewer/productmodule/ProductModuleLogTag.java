/*
 * Supplies a log tag, the simple class name of CalreDexProductView, computed once when this class
 * loads and returned unchanged.
 */
package com.navercorp.android.selective.livecommerceviewer.productmodule;

import com.navercorp.android.selective.livecommerceviewer.ui.common.product.CalreDexProductView;

public final class ProductModuleLogTag {

    private static final String TAG = CalreDexProductView.class.getSimpleName();

    public static final String getTag() {
        return TAG;
    }
}
