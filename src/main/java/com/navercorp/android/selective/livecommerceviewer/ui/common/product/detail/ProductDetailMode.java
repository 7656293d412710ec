package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail;

/**
 * 상품 상세 페이지 노출 모드
 */
enum ProductDetailMode {
    /**
     * 일반 상품 노출
     */
    NORMAL,

    /**
     * 심플 상품 노출
     */
    SIMPLE,
}
