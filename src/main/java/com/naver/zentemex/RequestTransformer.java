/*
 * Rewrites a VodMediaItem request asynchronously and delivers the result through an RxJava Single.
 */
package com.naver.zentemex;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface RequestTransformer {

    @NotNull
    Single<VodMediaItem> transform(@NotNull VodMediaItem request);
}
