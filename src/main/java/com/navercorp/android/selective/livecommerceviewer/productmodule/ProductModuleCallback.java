package com.navercorp.android.selective.livecommerceviewer.productmodule;

/**
 * 상품 모듈 콜백
 */
public interface ProductModuleCallback {

    /**
     * 상품이 화면에 보여질 때 이벤트
     */
    void onShow();

    /**
     * 상품이 화면에 감춰질 때 이벤트
     */
    void onHide();

    /**
     * 상품을 선택했을때 이벤트
     *
     * @param productKey 선택한 상품의 키 값
     */
    void onProductSelected(@org.jetbrains.annotations.NotNull String productKey);

    /**
     * 상품을 해제했을 때 이벤트
     *
     * @param productKey 선택 해제한 상품의 키 값
     */
    void onProductRemoved(@org.jetbrains.annotations.NotNull String productKey);
}
