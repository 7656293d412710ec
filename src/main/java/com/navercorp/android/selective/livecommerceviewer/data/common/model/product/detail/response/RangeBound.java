package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response;

/**
 * 범위 경계를 나타내는 열거형 타입 (최소/최대)
 */
public enum RangeBound {
    /** 범위의 최소값 */
    MIN,
    
    /** 범위의 최대값 */
    MAX
}
