package com.naver.zentemex;

import com.naver.zentemex.player.PlayerSnapshot;

import org.jetbrains.annotations.Nullable;

/**
 * 외부로부터 연결된 렌더타겟
 *
 */

public interface RenderTarget extends StateSource {
    /**
     * 렌더타겟의 상태를 설정
     *
     * @param view 설정할 상태
     */
    void setView(@Nullable PlayerSnapshot view);

    /**
     * 렌더타겟의 현재 상태
     *
     * @return 현재 상태
     */
    @Nullable
    PlayerSnapshot getView();
}
