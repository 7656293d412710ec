package com.navercorp.android.selective.livecommerceviewer.productmodule;

public final class ProductModuleConstants {

    /**
     * Name under which the product module is identified.
     */
    @ya.d_2
    public static final String MODULE_NAME = "ProductModule";
}
