package com.naver.zentemex.ui;

import org.jetbrains.annotations.NotNull;

/**
 * Listeners are of type PrismUiContext; removal takes the same object that was added.
 */
public interface ListenerRegistry {
    /**
     * 이벤트 리스너를 등록한다.
     *
     * @param listener 등록할 이벤트 리스너
     */
    void addListener(@NotNull PrismUiContext listener);

    /**
     * 이벤트 리스너를 제거한다.
     *
     * @param listener 제거할 이벤트 리스너
     */
    void removeListener(@NotNull PrismUiContext listener);
}
