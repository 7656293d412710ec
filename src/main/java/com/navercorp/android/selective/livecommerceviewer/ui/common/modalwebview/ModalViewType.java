package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview;

/**
 * 모달 WebView의 표시 타입을 정의하는 열거형
 */
public enum ModalViewType {
    /** 콘텐츠 크기에 맞게 높이 조절 */
    WrapContentViewType(4),
    /** 화면의 절반 높이 */
    HalfViewType(4),
    /** 고정된 절반 높이 - 크기 조절 불가능 */
    FixedHalfViewType(4),
    /** 확장된 높이 */
    ExpandedViewType(6),
    /** 전체 화면 높이 */
    FullViewType(3);

    /**
     * Stored per constant: 4 for the wrap, half and fixed half types, 6 for expanded, 3 for full.
     */
    private final int heightRatio;

    ModalViewType(int heightRatio) {
        this.heightRatio = heightRatio;
    }

    /**
     * 타입에 지정된 값을 반환
     *
     * @return 지정된 값
     */
    public final int getHeightRatio() {
        return heightRatio;
    }

    /**
     * 해당 타입이 크기 조절 가능한지 확인
     *
     * @return 크기 조절 가능 여부
     */
    public final boolean isResizable() {
        // Only FixedHalfViewType refuses resizing; every other type, including FullViewType,
        // reports true.
        return this != FixedHalfViewType;
    }
}
