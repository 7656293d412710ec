package com.naver.zentemex.api.strategy;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.naver.zentemex.annotation.Exclude;

import java.lang.annotation.Annotation;

import kotlin.Metadata;

import androidx.annotation.Nullable;

@Metadata(d1 = {"\u0000\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000b\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0000\u0018\u00002\u00020\u0001B\u0007¢\u0006\u0004\b\t\u0010\nJ\u0016\u0010\u0005\u001a\u00020\u00042\f\u0010\u0003\u001a\b\u0012\u0002\b\u0003\u0018\u00010\u0002H\u0016J\u0012\u0010\b\u001a\u00020\u00042\b\u0010\u0007\u001a\u0004\u0018\u00010\u0006H\u0016¨\u0006\u000b"}, d2 = {"Lcom/naver/zentemex/api/strategy/GsonExclusionStrategy;", "Lcom/google/gson/a;", "Ljava/lang/Class;", "clazz", "", "shouldSkipClass", "Lcom/google/gson/b;", "f", "shouldSkipField", "<init>", "()V", "support_release"}, k = 1, mv = {1, 4, 2})
public final class GsonExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipClass(@Nullable Class<?> cls) {
        return false;
    }

    @Override
    public boolean shouldSkipField(@Nullable FieldAttributes fieldAttributes) {
        Annotation annotation;
        Exclude exclude = null;
        if (!(fieldAttributes == null || (annotation = fieldAttributes.getAnnotation(Exclude.class)) == null)) {
            exclude = (Exclude) annotation;
        }
        if (exclude != null) {
            return true;
        }
        return false;
    }
}
