/*
 * Holds one public constant, the string "ProductModule", naming this module.
 */
package com.navercorp.android.selective.livecommerceviewer.productmodule;

public final class ProductModuleConstants {

    @org.jetbrains.annotations.NotNull
    public static final String MODULE_NAME = "ProductModule";
}
