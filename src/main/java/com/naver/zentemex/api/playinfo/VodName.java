package com.naver.zentemex.api.playinfo;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\b\u00c0\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006", d2 = {"Lcom/naver/zentemex/api/playinfo/VodName;", "", "()V", "PLAY_API2", "", "PLAY_API3", "support_release"}, k = 1, mv = {1, 4, 2})
public final class VodName {
    @NotNull
    public static final String PLAY_API2 = "com.naver.vod2";
    @NotNull
    public static final String PLAY_API3 = "com.naver.vod3";
    private VodName() {
        super();
    }

    @NotNull
    public static final VodName INSTANCE = new VodName();
}
