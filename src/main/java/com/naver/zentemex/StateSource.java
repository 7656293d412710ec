package com.naver.zentemex;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * 미디어의 상태를 공개하는 기능
 *
 */
public interface StateSource {

    /**
     * Emits the current Media once through the Single rather than as an ongoing stream.
     */
    @NotNull
    Single<Media> observeState();
}
