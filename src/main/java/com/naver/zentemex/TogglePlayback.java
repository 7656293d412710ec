package com.naver.zentemex;

/**
 * 활성화 상태를 가지는 기능
 */

public interface TogglePlayback extends StateSource{

    /**
     * 현재 활성화 상태
     *
     * @return 활성화 상태
     */
    boolean isEnabled();

    /**
     * 활성화 상태 변경 요청
     *
     * @param enabled 활성화 상태
     */
    void setEnabled(boolean enabled);
}
