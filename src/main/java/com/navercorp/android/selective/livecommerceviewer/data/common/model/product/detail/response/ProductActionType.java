package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response;

import app.resources.ResourceIds;
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil;
import org.jetbrains.annotations.NotNull;

/**
 * 상품 조작 타입을 정의하는 열거형 타입
 */
public enum ProductActionType {
    /** 구매 액션 */
    PURCHASE(ResourceUtil.getString(ResourceIds.IdsPrimary.product_action_purchase)),
    
    /** 장바구니 담기 액션 */
    CART(ResourceUtil.getString(ResourceIds.IdsPrimary.product_action_cart)),
    
    /** 선물하기 액션 */
    GIFT(ResourceUtil.getString(ResourceIds.IdsPrimary.product_action_gift)),
    /** 조회하기 액션 */
    LOOKUP(ResourceUtil.getString(ResourceIds.IdsPrimary.product_action_lookup)),

    /**
     * Like the other constants, this label is read from string resources once, when the enum class
     * is first loaded.
     */
    LOG_EYE(ResourceUtil.getString(ResourceIds.IdsPrimary.product_action_log_eye));

    /**
     * 각 액션 타입에 해당하는 표시 문자열
     */
    @NotNull
    private final String label;

    /**
     * ProductActionType 객체를 생성합니다.
     * @param label 해당 액션 타입의 표시 텍스트
     */
    ProductActionType(String label) {
        // Labels are fixed at class load, so a resource or locale change made later is not
        // reflected until the process restarts.
        this.label = label;
    }

    /**
     * 액션 타입의 표시 텍스트를 반환합니다.
     * @return 해당 액션 타입에 대한 표시 문자열
     */
    @NotNull
    public final String getLabel() {
        return label;
    }
}
