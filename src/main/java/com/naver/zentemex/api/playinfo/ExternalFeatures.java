package com.naver.zentemex.api.playinfo;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u000f\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004R\u0018\u0010\u0002\u001a\u0004\u0018\u00010\u00038\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/naver/zentemex/api/playinfo/ExternalFeatures;", "", "loudnessNormalization", "Lcom/naver/zentemex/api/playinfo/ExternalFeature;", "(Lcom/naver/zentemex/api/playinfo/ExternalFeature;)V", "getLoudnessNormalization", "()Lcom/naver/zentemex/api/playinfo/ExternalFeature;", "support_release"}, k = 1, mv = {1, 4, 2})
public final class ExternalFeatures {
    @com.google.gson.annotations.Expose
    @Nullable
    private final ExternalFeature loudnessNormalization;

    @Nullable
    public final ExternalFeature getLoudnessNormalization() {
        return this.loudnessNormalization;
    }

    public ExternalFeatures(@Nullable ExternalFeature loudnessNormalization) {
        super();
        this.loudnessNormalization = loudnessNormalization;
    }
}
