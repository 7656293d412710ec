package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail;

import org.jetbrains.annotations.NotNull;

/**
 * Callbacks from the product detail view for closing, retrying and reporting an error message that
 * must not be null.
 */
public interface ProductDetailListener {
    void onClose();
    void onRetry();
    void showError(@NotNull String message);
}
