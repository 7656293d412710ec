package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail;

import org.jetbrains.annotations.NotNull;

/**
 * Callbacks from the product detail view for closing, retrying and opening a page (cart, gift or
 * purchase) whose URL must not be null.
 */
public interface ProductDetailListener {
    void onClose();
    void onRetry();
    void openUrl(@NotNull String url);
}
