package com.navercorp.android.selective.livecommerceviewer.productmodule;

public final class ProductModuleLogTag {

    /**
     * Fixed when the class loads, so renaming the module class changes every log tag.
     */
    private static final String TAG = CalreDexViewerShortFormProductModule.class.getSimpleName();

    public static final String getTag() {
        return TAG;
    }
}
