package com.navercorp.android.selective.livecommerceviewer.ui.common.product;

/**
 * 상품 정보 표시에 사용되는 시간 관련 상수 및 태그
 * 애니메이션 지속 시간과 자동 숨김 딜레이 등 상품 UI의 타이밍을 정의
 */
public final class ProductConstants {

    // 자동 숨김 딜레이 (10초)
    private static final long AUTO_HIDE_DELAY_MS = 10_000;

    // 상품 UI 애니메이션 지속 시간 (150ms)
    private static final long ANIMATION_DURATION_MS = 150;

    /**
     * Computed once when the class loads; renaming CalreDexProductView changes the tag.
     */
    private static final String TAG = CalreDexProductView.class.getSimpleName();

    public static final String getTag() {
        return TAG;
    }
}
